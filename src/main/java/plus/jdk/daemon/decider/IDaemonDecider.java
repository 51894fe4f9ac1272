package plus.jdk.daemon.decider;

/**
 * 守护进程启动决策器接口
 */
public interface IDaemonDecider {

    /**
     * 是否启动守护进程 | 用于配置开关
     *
     * @return boolean
     */
    boolean startUp();

}
