package tasks;

/**
 * A finished task: its result, or its failure thrown when that is of the given type.
 */
public interface TaskResult {
    <X extends Throwable> Object getResultOrThrow(Class<X> failureType) throws X;
}
