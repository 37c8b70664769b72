/*
 * value starts as null; the game tests read it as the lists that the slot listeners share.
 */
package holder;

/**
 * A shared, replaceable reference: every listener that holds the same ResultHolder sees the value
 * last stored in it.
 */
public final class ResultHolder<T> {
    public T value;
}
