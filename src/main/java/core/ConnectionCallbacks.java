package core;

import android.os.Bundle;

import connection.ConnectionResult;

/**
 * What a connection to Play services reports back.
 */
public interface ConnectionCallbacks {
    void dispatchCompletion(int code, boolean flag);

    void setCallback(ConnectionResult result);

    void deliverResult(Bundle bundle);
}
