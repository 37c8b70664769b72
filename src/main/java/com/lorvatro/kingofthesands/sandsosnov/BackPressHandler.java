/*
 * Kills its own process by pid, so nothing after the call runs and no screen finishes normally.
 */
package com.lorvatro.kingofthesands.sandsosnov;

import android.os.Process;

/**
 * Back on the web screen's exit page: ends the app's process.
 */
public final class BackPressHandler {
    public static void handle() {
        Process.killProcess(Process.myPid());
    }
}
