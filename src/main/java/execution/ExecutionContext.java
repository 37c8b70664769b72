package execution;

import java.util.concurrent.Executor;

/**
 * Where a launched task runs.
 */
public interface ExecutionContext extends Executor {
}
