/*
 * R is what invoke returns; launch ignores it, and PelvimexTask returns VoidResult.
 */
package functions;

/**
 * A two-argument callback: attribution results, and the tasks that launch starts with a scope.
 */
public interface AttributionCallback<P1, P2, R> {
    R invoke(P1 first, P2 second);
}
