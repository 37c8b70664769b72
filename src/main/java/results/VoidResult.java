/*
 * The private constructor leaves INSTANCE as the only value, so it can be compared by identity.
 */
package results;

/**
 * The one result of a callback or task that has nothing to return.
 */
public final class VoidResult {
    public static final VoidResult INSTANCE = new VoidResult();

    private VoidResult() {
    }
}
