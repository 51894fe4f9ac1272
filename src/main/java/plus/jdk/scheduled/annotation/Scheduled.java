package plus.jdk.scheduled.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Bean;
import org.springframework.stereotype.Service;

import plus.jdk.scheduled.decider.DefaultScheduledDecider;
import plus.jdk.scheduled.decider.IScheduledDecider;

/**
 * 定时调度
 */
@Bean
@Service
@Documented
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Scheduled {

    /**
     * cron 表达式
     */
    String expr();

    /**
     * 决定器
     */
    Class<? extends IScheduledDecider> decider() default DefaultScheduledDecider.class;

}
