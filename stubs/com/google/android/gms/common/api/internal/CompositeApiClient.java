// Plain stand-in for a Play services client that joins two connections (not served here): the
// lock, flag, stored results and listeners that the app's callbacks use; no connection is made.
package com.google.android.gms.common.api.internal;

import connection.ConnectionResult;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class CompositeApiClient {
    /** Told that a connection was suspended, with the cause and flag. */
    public interface SuspendListener {
        void onConnectionSuspended(int cause, boolean flag);
    }

    /** Told that a connection was suspended, with the cause alone. */
    public interface CauseListener {
        void onConnectionSuspended(int cause);
    }

    public final Lock lock = new ReentrantLock();
    public boolean suspended;
    public ConnectionResult firstResult;
    public ConnectionResult secondResult;
    public final SuspendListener suspendListener;
    public final CauseListener causeListener;

    public CompositeApiClient(SuspendListener suspendListener, CauseListener causeListener) {
        this.suspendListener = suspendListener;
        this.causeListener = causeListener;
    }

    /** Would finish joining the two connections once both results are in; none is joined here. */
    public static void joinResults(CompositeApiClient client) {
    }
}
