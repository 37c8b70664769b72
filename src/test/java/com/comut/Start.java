/*
 * Boots the app as installed. It reads the launch intent that the package manager returns for the
 * app's own package and loads that activity class by name. It takes the activity through setup to
 * a resumed, visible state. It then prints which activity it started next and with which extras,
 * or nothing.
 */
package com.comut;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start in its host: Robolectric creates the manifest's Application, this starts the
 * launcher activity from the package manager's launch intent, and prints the screen it opened.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // If the manifest declares no launcher, launch is null and the next line throws.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Intent opened = shadowOf(Robolectric.buildActivity(launcher, launch).setup().get()).getNextStartedActivity();
        System.out.println("started " + launcher.getName() + ", which opened "
                + (opened == null ? "nothing" : opened.getComponent().getClassName() + " with " + opened.getExtras()));
    }
}
