/*
 * Holds a single public isBuy flag, set at construction and writable directly.
 */
package com.calmedor.dcbox.mirupeeevent;

public class ToActivityEvent {
	public boolean isBuy;
	public ToActivityEvent(boolean isBuy){
		this.isBuy = isBuy;
	}
}
