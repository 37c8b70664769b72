/*
 * A new thread per task means no pooling and no limit on the number of threads.
 */
package execution;

public final class ExecutionContexts {
    /** Runs each task on a background thread of its own. */
    public static final ExecutionContext DEFAULT = task -> new Thread(task).start();
}
