package plus.jdk.daemon.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Bean;
import org.springframework.stereotype.Service;

import plus.jdk.daemon.decider.DefaultDaemonDecider;
import plus.jdk.daemon.decider.IDaemonDecider;

/**
 * 守护启动类
 */
@Bean
@Service
@Documented
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Daemon {

    /**
     * 开启线程数
     *
     * @return int
     */
    int threadNum() default 1;

    /**
     * 决定器
     *
     * @return IDaemonDecider 实现类
     */
    Class<? extends IDaemonDecider> decider() default DefaultDaemonDecider.class;

}
