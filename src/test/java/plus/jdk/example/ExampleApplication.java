/*
 * Runs a demo Spring Boot application. @EnableScheduled brings in the scheduled lifecycle, so
 * Clock prints the time on its cron. Greeter is a two-thread daemon whose hooks each print once
 * per thread when plus.jdk.daemon.enabled is on.
 */
package plus.jdk.example;

import java.time.LocalTime;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

import plus.jdk.daemon.annotation.Daemon;
import plus.jdk.daemon.model.IDaemon;
import plus.jdk.scheduled.annotation.EnableScheduled;
import plus.jdk.scheduled.annotation.Scheduled;
import plus.jdk.scheduled.global.IScheduled;

/**
 * 示例应用
 */
@EnableScheduled
@SpringBootApplication
public class ExampleApplication {

    /**
     * 启动, 直到被停止
     */
    public static void main(final String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    /**
     * 每秒打印一行
     */
    @Scheduled(expr = "* * * * * *")
    public static class Clock implements IScheduled {

        @Override
        public void run() {
            System.out.println("scheduled at " + LocalTime.now());
        }
    }

    /**
     * 两个线程, 每个生命周期方法打印一行
     */
    @Daemon(threadNum = 2)
    public static class Greeter implements IDaemon {

        @Override
        public void onBefore() {
            // The daemon lifecycle creates unnamed threads, so default names such as Thread-1 and
            // Thread-2 tell the two threads apart.
            System.out.println("daemon before on " + Thread.currentThread().getName());
        }

        @Override
        public void doInDaemon() {
            System.out.println("daemon runs on " + Thread.currentThread().getName());
        }

        @Override
        public void onAfter() {
            System.out.println("daemon after on " + Thread.currentThread().getName());
        }
    }
}
