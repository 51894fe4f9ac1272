/*
 * Pairs a @Daemon annotation with the IDaemon bean it marks; Lombok @Data generates the accessors.
 */
package plus.jdk.daemon.model;

import lombok.Data;
import plus.jdk.daemon.annotation.Daemon;

/**
 * 守护配置
 */
@Data
public class DaemonDefinition {

    /**
     * 注解信息
     */
    private Daemon daemon;

    /**
     * bean
     */
    private IDaemon beanInstance;

    public DaemonDefinition() {}

    /**
     * Stores both references as given, with no null check.
     */
    public DaemonDefinition(final Daemon daemon, final IDaemon beanInstance) {
        this.daemon = daemon;
        this.beanInstance = beanInstance;
    }
}
