/*
 * Holds one immutable code, and SUCCESS is a shared instance with code 0, so any other code marks
 * a failure.
 */
package connection;

/**
 * The outcome of a Play services connection; code 0 is success.
 */
public final class ConnectionResult {
    public static final ConnectionResult SUCCESS = new ConnectionResult(0);

    public final int code;

    public ConnectionResult(int code) {
        this.code = code;
    }
}
