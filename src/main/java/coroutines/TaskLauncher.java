/*
 * Starts a two-argument callback through the executor with the scope first and null as the
 * continuation, then returns at once without waiting.
 */
package coroutines;

import execution.ExecutionContext;
import execution.GlobalTaskScope;

import functions.AttributionCallback;

public final class TaskLauncher {
    /**
     * Starts block on the context's thread as block.invoke(scope, null). start, mask and unused
     * are the launch options the callers pass, all at their defaults.
     */
    public static void launch(GlobalTaskScope scope, ExecutionContext context, int start,
            AttributionCallback block, int mask, Object unused) {
        context.execute(() -> block.invoke(scope, null));
    }
}
