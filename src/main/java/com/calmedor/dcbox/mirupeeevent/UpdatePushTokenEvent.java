/*
 * An empty marker type with no fields, so an instance signals only by its type.
 */
package com.calmedor.dcbox.mirupeeevent;

public class UpdatePushTokenEvent {
}
