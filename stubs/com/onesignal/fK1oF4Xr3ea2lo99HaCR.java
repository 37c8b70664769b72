// Stand-in for the push service's language provider type (not served here).
package com.onesignal;

public interface fK1oF4Xr3ea2lo99HaCR {
    /** The language the service speaks to the user in. */
    String IcA10cBp6vBNxdzNbqeg6();
}
