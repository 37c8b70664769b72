/*
 * Wraps a failure value in IllegalStateException, so a task's invokeSuspend stops before doing
 * work; null and all other values pass.
 */
package tasks;

public final class ResultCheck {
    /** Throws when the value handed to a task is a failure (a Throwable); else does nothing. */
    public static void checkResult(Object result) {
        if (result instanceof Throwable) {
            throw new IllegalStateException((Throwable) result);
        }
    }
}
