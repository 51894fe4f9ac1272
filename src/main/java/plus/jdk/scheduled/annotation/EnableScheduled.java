package plus.jdk.scheduled.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Import;

import plus.jdk.scheduled.selector.ScheduledSelector;

/**
 * 开启定时调度功能
 */
@Import(ScheduledSelector.class)
@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface EnableScheduled {
}
