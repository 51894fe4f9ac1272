package plus.jdk.scheduled.global;

/**
 * Empty class with no fields or methods.
 */
public class ScheduleLifecycle {
}
