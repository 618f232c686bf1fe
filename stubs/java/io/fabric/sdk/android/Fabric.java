/*
 * Stand-in for the Fabric SDK, which no registry serves here: crash reporting is not wanted in
 * this build, so starting Fabric with its kits does nothing.
 */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    private Fabric() {
    }

    public static void with(Context context, Kit... kits) {
    }
}
