/*
 * Three callbacks that a connection reports through; DataHolderTest drives them on one client in
 * the order failed, suspended, connected, suspended.
 */
package core;

import android.os.Bundle;

import connection.ConnectionResult;

/**
 * What a connection to Play services reports back.
 */
public interface ConnectionCallbacks {
    void onConnectionSuspended(int cause, boolean flag);

    void onConnectionFailed(ConnectionResult result);

    void onConnected(Bundle bundle);
}
