/*
 * Stand-in for the Fabric SDK's kit type, which no registry serves here: the common base of the
 * kits handed to Fabric.with. It does nothing.
 */
package io.fabric.sdk.android;

public abstract class Kit {
}
