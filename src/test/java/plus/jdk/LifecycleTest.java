/*
 * Boots a small application in throwaway contexts and checks three behaviours: a two-thread daemon
 * calls its hooks in order on each thread, a per-second scheduled bean keeps firing, and nothing
 * runs when the switches are off or a decider refuses. Each bean records what happened in
 * thread-safe fields, which the assertions poll with Awaitility.
 */
package plus.jdk;

import static org.assertj.core.api.Assertions.assertThat;
import static org.awaitility.Awaitility.await;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;
import org.springframework.context.annotation.Import;

import plus.jdk.daemon.annotation.Daemon;
import plus.jdk.daemon.decider.IDaemonDecider;
import plus.jdk.daemon.model.IDaemon;
import plus.jdk.scheduled.annotation.EnableScheduled;
import plus.jdk.scheduled.annotation.Scheduled;
import plus.jdk.scheduled.decider.IScheduledDecider;
import plus.jdk.scheduled.global.IScheduled;

/**
 * Both jobs, joined as a user's application joins them: the daemon by auto-configuration, the
 * scheduled job by @EnableScheduled
 */
class LifecycleTest {

    /**
     * Records its calls per thread
     */
    @Daemon(threadNum = 2)
    static class Worker implements IDaemon {
        final Map<String, String> calls = new ConcurrentHashMap<>();

        void record(final String call) {
            // Calls are keyed by thread name, so each daemon thread builds its own string; merge
            // concatenates, giving "before run after" for one thread.
            calls.merge(Thread.currentThread().getName(), call, String::concat);
        }

        @Override
        public void onBefore() {
            record("before ");
        }

        @Override
        public void doInDaemon() {
            record("run ");
        }

        @Override
        public void onAfter() {
            record("after");
        }
    }

    /**
     * Counts its runs
     */
    @Scheduled(expr = "* * * * * *")
    static class Ticking implements IScheduled {
        final AtomicInteger runs = new AtomicInteger();

        @Override
        public void run() {
            runs.incrementAndGet();
        }
    }

    /**
     * Refused by its own deciders
     */
    @Daemon(decider = Refused.class)
    @Scheduled(expr = "* * * * * *", decider = Refused.class)
    static class Refused implements IDaemon, IScheduled, IDaemonDecider, IScheduledDecider {
        /**
         * Volatile so that the test thread sees a write made on a daemon or scheduler thread.
         */
        volatile boolean ran;

        @Override
        public void run() {
            ran = true;
        }

        @Override
        public boolean startUp() {
            // Refused is its own decider, so DaemonLifecycle builds a fresh Refused, gets false
            // here, and starts no thread for this bean.
            return false;
        }

        @Override
        public boolean startUp(final IScheduled iScheduled, final Scheduled scheduled) {
            return false;
        }
    }

    /**
     * The application
     */
    @EnableScheduled
    @EnableAutoConfiguration
    @Import({Worker.class, Ticking.class, Refused.class})
    static class App {
    }

    /**
     * Each run builds a new context from App and closes it afterwards, so no state carries over
     * between tests.
     */
    final ApplicationContextRunner runner = new ApplicationContextRunner().withUserConfiguration(App.class);

    @Test
    void daemonRunsOnTwoThreadsBetweenBeforeAndAfter() {
        // Both values must equal the full string, so the assertion keeps failing until each of the
        // two threads has made all three calls.
        runner.withPropertyValues("plus.jdk.daemon.enabled=true").run(context -> await().untilAsserted(() ->
                assertThat(context.getBean(Worker.class).calls.values())
                        .containsExactly("before run after", "before run after")));
    }

    @Test
    void scheduledBeanRunsOnItsCron() {
        runner.withPropertyValues("plus.jdk.scheduled.enabled=true")
                .run(context -> await().until(() -> context.getBean(Ticking.class).runs.get() >= 2));
    }

    @Test
    void switchesAndDecidersKeepBeansFromRunning() {
        // With no properties set, during requires the condition to hold for the whole 1.5 seconds,
        // showing that both switches are off by default.
        runner.run(context -> await().during(Duration.ofMillis(1500)).until(() ->
                context.getBean(Worker.class).calls.isEmpty() && context.getBean(Ticking.class).runs.get() == 0));
        runner.withPropertyValues("plus.jdk.daemon.enabled=true", "plus.jdk.scheduled.enabled=true").run(context -> {
            // Two ticks prove the scheduler is live before Refused is checked, so a false ran is
            // not just a slow start.
            await().until(() -> context.getBean(Ticking.class).runs.get() >= 2);
            assertThat(context.getBean(Refused.class).ran).isFalse();
        });
    }
}
