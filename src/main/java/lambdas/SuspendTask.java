/*
 * Keeps the continuation it was built with as completion and leaves both steps abstract, so a
 * subclass such as PelvimexTask decides what a run returns and how create copies its fields.
 */
package lambdas;

import callbacks.TaskContinuation;

/**
 * A task that launch starts: create makes a fresh copy for a run, and invokeSuspend does its work
 * with the value handed in.
 */
public abstract class SuspendTask extends Lambda implements TaskContinuation<Object> {
    public final TaskContinuation completion;

    public SuspendTask(int arity, TaskContinuation completion) {
        super(arity);
        this.completion = completion;
    }

    public abstract TaskContinuation<?> create(Object value, TaskContinuation<?> completion);

    public abstract Object invokeSuspend(Object result);
}
