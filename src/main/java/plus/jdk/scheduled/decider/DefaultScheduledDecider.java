/*
 * Decider that lets every @Scheduled bean be scheduled, ignoring both the bean and its annotation.
 */
package plus.jdk.scheduled.decider;

import plus.jdk.scheduled.annotation.Scheduled;
import plus.jdk.scheduled.global.IScheduled;

/**
 * 定时任务启动决策器 - 默认实现
 */
public class DefaultScheduledDecider implements IScheduledDecider{
    @Override
    public boolean startUp(final IScheduled iScheduled, final Scheduled scheduled) {
        return true;
    }
}
