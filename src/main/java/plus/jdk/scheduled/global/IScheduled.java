package plus.jdk.scheduled.global;

/**
 * 定时任务接口, run 按 cron 表达式执行
 */
public interface IScheduled extends Runnable {
}
