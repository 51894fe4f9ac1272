package plus.jdk.scheduled.decider;

import plus.jdk.scheduled.annotation.Scheduled;
import plus.jdk.scheduled.global.IScheduled;

/**
 * 定时任务启动决策器接口
 */
public interface IScheduledDecider {

    /**
     * 是否启动守护定时任务
     *
     * @param iScheduled 定时任务实例
     * @param scheduled 注解信息
     * @return boolean
     */
    boolean startUp(final IScheduled iScheduled, final Scheduled scheduled);
}
