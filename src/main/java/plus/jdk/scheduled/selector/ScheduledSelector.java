package plus.jdk.scheduled.selector;

import org.springframework.context.annotation.ImportSelector;
import org.springframework.core.type.AnnotationMetadata;

import plus.jdk.scheduled.global.ScheduleLifecycle;

/**
 * 由 @EnableScheduled 导入: ScheduleLifecycle 及其绑定的 ScheduledConfig
 */
public class ScheduledSelector implements ImportSelector {

    /**
     * Names the classes that @EnableScheduled brings into the context.
     */
    @Override
    public String[] selectImports(final AnnotationMetadata importingClassMetadata) {
        // Only this class is listed, so everything the feature needs must come in through
        // ScheduleLifecycle.
        return new String[] {ScheduleLifecycle.class.getName()};
    }
}
