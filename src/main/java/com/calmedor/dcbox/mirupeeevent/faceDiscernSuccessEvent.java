/*
 * Holds one public image path, set when the object is built.
 */
package com.calmedor.dcbox.mirupeeevent;

public class faceDiscernSuccessEvent {

    public String mImagePath;

    public faceDiscernSuccessEvent(String mImagePath) {
        this.mImagePath = mImagePath;
    }
}
