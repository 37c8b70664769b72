/*
 * Has one implementer-supplied method; DataHolder offers a getToken that takes a TaskResult in the
 * same way.
 */
package tasks;

/**
 * Turns a finished task's result into a token.
 */
public interface ResultContinuation {
    Object getToken(TaskResult result);
}
