/*
 * When the context starts and plus.jdk.scheduled.enabled is true, finds each bean annotated
 * @Scheduled, asks its decider whether to run it, and schedules the accepted beans on one shared
 * scheduler by their cron expression. The scheduler field doubles as the running flag: start sets
 * it, and stop shuts it down and clears it.
 */
package plus.jdk.scheduled.global;

import lombok.RequiredArgsConstructor;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.ApplicationContext;
import org.springframework.context.SmartLifecycle;
import org.springframework.scheduling.concurrent.ThreadPoolTaskScheduler;
import org.springframework.scheduling.support.CronTrigger;

import plus.jdk.scheduled.annotation.Scheduled;
import plus.jdk.scheduled.config.ScheduledConfig;
import plus.jdk.scheduled.model.ScheduledDefinition;

/**
 * 定时调度生命周期: 启用时按 cron 调度决定器放行的 @Scheduled bean
 */
@RequiredArgsConstructor
@EnableConfigurationProperties(ScheduledConfig.class)
public class ScheduleLifecycle implements SmartLifecycle {

    /**
     * 上下文
     */
    private final ApplicationContext applicationContext;

    /**
     * 开关配置
     */
    private final ScheduledConfig scheduledConfig;

    /**
     * 调度器, 停止时为 null
     */
    private ThreadPoolTaskScheduler taskScheduler;

    /**
     * 上下文启动时调度
     */
    @Override
    public void start() {
        // The scheduler is created before the enabled check, so isRunning reports true even when
        // scheduling is off, and stop can still shut it down.
        taskScheduler = new ThreadPoolTaskScheduler();
        taskScheduler.initialize();
        if (!scheduledConfig.isEnabled()) {
            return;
        }
        applicationContext.getBeansWithAnnotation(Scheduled.class).forEach((name, bean) -> {
            ScheduledDefinition definition = new ScheduledDefinition(
                    applicationContext.findAnnotationOnBean(name, Scheduled.class), (IScheduled) bean);
            Scheduled scheduled = definition.getScheduled();
            // The decider class is instantiated and autowired anew for each bean rather than
            // looked up as an existing bean; a false result skips that bean.
            if (applicationContext.getAutowireCapableBeanFactory().createBean(scheduled.decider())
                    .startUp(definition.getBeanInstance(), scheduled)) {
                // An invalid cron expression makes CronTrigger throw, which ends start before the
                // remaining beans are scheduled.
                taskScheduler.schedule(definition.getBeanInstance(), new CronTrigger(scheduled.expr()));
            }
        });
    }

    /**
     * 上下文停止时停止调度
     */
    @Override
    public void stop() {
        taskScheduler.shutdown();
        taskScheduler = null;
    }

    /**
     * 是否运行中
     */
    @Override
    public boolean isRunning() {
        return taskScheduler != null;
    }
}
