/*
 * Stand-in for the Crashlytics kit, which no registry serves here: a Fabric kit that reports
 * nothing.
 */
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    public Crashlytics() {
    }
}
