/*
 * Decider that always allows startup, returning true with no checks.
 */
package plus.jdk.daemon.decider;

/**
 * 守护进程启动决策器 - 默认实现
 */
public class DefaultDaemonDecider implements IDaemonDecider {
    @Override
    public boolean startUp() {
        return true;
    }
}
