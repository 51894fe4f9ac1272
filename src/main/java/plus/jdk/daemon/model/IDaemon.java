package plus.jdk.daemon.model;

/**
 * 守护处理器接口
 */
public interface IDaemon extends Runnable {

    /**
     * 线程运行前 生命周期方法
     */
    default void onBefore(){

    }

    /**
     * 线程运行后 生命周期方法
     */
    default void onAfter(){

    }

    /**
     * 线程内运行 业务方法
     */
    default void doInDaemon(){

    }

    /**
     * runnable 接口实现
     */
    @Override
    default void run(){
        // Only the business method runs here; onBefore and onAfter are not called from run.
        this.doInDaemon();
    }
}
