/*
 * Starts daemon jobs when the Spring context starts. With the switch on, each @Daemon bean is
 * paired with its annotation, checked by a freshly built decider, and given threadNum plain
 * threads. Each thread calls onBefore, run and onAfter once, in that order. Stop only clears the
 * running flag; the threads are neither joined nor interrupted.
 */
package plus.jdk.daemon.global;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.ApplicationContext;
import org.springframework.context.SmartLifecycle;

import plus.jdk.daemon.annotation.Daemon;
import plus.jdk.daemon.config.DaemonConfig;
import plus.jdk.daemon.model.DaemonDefinition;
import plus.jdk.daemon.model.IDaemon;

/**
 * 守护生命周期 (自动配置): 启用时为决定器放行的 @Daemon bean 开启 threadNum 个线程
 */
@RequiredArgsConstructor
@EnableConfigurationProperties(DaemonConfig.class)
public class DaemonLifecycle implements SmartLifecycle {

    /**
     * 上下文
     */
    private final ApplicationContext applicationContext;

    /**
     * 开关配置
     */
    private final DaemonConfig daemonConfig;

    /**
     * 是否运行中
     */
    @Getter
    private boolean running;

    /**
     * 上下文启动时开启线程, 每个线程依次调用 onBefore, run, onAfter
     */
    @Override
    public void start() {
        running = true;
        // The flag is set before this check, so isRunning reports true even when daemons are
        // disabled.
        if (!daemonConfig.isEnabled()) {
            return;
        }
        applicationContext.getBeansWithAnnotation(Daemon.class).forEach((name, bean) -> {
            DaemonDefinition definition = new DaemonDefinition(
                    applicationContext.findAnnotationOnBean(name, Daemon.class), (IDaemon) bean);
            // Each daemon bean gets its own new, autowired decider instance, and a false startUp
            // skips only this bean.
            if (!applicationContext.getAutowireCapableBeanFactory()
                    .createBean(definition.getDaemon().decider()).startUp()) {
                return;
            }
            // A threadNum of zero or less starts no thread.
            for (int i = 0; i < definition.getDaemon().threadNum(); i++) {
                new Thread(() -> {
                    definition.getBeanInstance().onBefore();
                    definition.getBeanInstance().run();
                    definition.getBeanInstance().onAfter();
                }).start();
            }
        });
    }

    /**
     * 上下文停止时标记停止, 线程自行结束
     */
    @Override
    public void stop() {
        running = false;
    }
}
