package callbacks;

/**
 * A task that another task hands its result on to.
 */
public interface TaskContinuation<T> {
}
