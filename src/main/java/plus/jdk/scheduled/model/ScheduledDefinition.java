/*
 * Pairs a @Scheduled annotation with the bean it marks, so ScheduleLifecycle can hand both to the
 * decider and then the scheduler; Lombok @Data generates the accessors.
 */
package plus.jdk.scheduled.model;

import lombok.Data;
import plus.jdk.scheduled.annotation.Scheduled;
import plus.jdk.scheduled.global.IScheduled;

/**
 * 定时配置
 */
@Data
public class ScheduledDefinition {

    /**
     * 注解信息
     */
    private Scheduled scheduled;

    /**
     * bean
     */
    private IScheduled beanInstance;

    public ScheduledDefinition() {}

    public ScheduledDefinition(final Scheduled scheduled, final IScheduled beanInstance) {
        this.scheduled = scheduled;
        this.beanInstance = beanInstance;
    }
}
