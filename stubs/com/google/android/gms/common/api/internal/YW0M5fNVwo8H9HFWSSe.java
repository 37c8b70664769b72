// Plain stand-in for a Play services client that joins two connections (not served here): the
// lock, flag, stored results and listeners that the app's callbacks use; no connection is made.
package com.google.android.gms.common.api.internal;

import connection.ConnectionResult;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class YW0M5fNVwo8H9HFWSSe {
    /** Told that a connection was suspended, with the cause and flag. */
    public interface SuspendListener {
        void DTv5dYrd7nVDR(int cause, boolean flag);
    }

    /** Told that a connection was suspended, with the cause alone. */
    public interface CauseListener {
        void wyPyLm9g1APnqPgrSwPo2vq(int cause);
    }

    public final Lock IcA10cBp6vBNxdzNbqeg6 = new ReentrantLock();
    public boolean RLurH1EWCHeDvp54rdB9fzKxSZwq;
    public ConnectionResult LFPJfXTqSyYTxyXmLR;
    public ConnectionResult vpsJUvSBSH4XFrdW7MwL;
    public final SuspendListener YlLa19Zxgk5OtIoMaIIoHyG;
    public final CauseListener il7mypx9WlVZbzpftb;

    public YW0M5fNVwo8H9HFWSSe(SuspendListener suspendListener, CauseListener causeListener) {
        this.YlLa19Zxgk5OtIoMaIIoHyG = suspendListener;
        this.il7mypx9WlVZbzpftb = causeListener;
    }

    /** Would finish joining the two connections once both results are in; none is joined here. */
    public static void eJbntB9cMli0se(YW0M5fNVwo8H9HFWSSe client) {
    }
}
