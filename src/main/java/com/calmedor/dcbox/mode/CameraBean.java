/*
 * Holds two text settings read and written through paired accessors with no checks.
 */
package com.calmedor.dcbox.mode;

public class CameraBean {
    private String TAKE_PHOTO_ALLOW_ALBUM;
    private String TAKE_PHOTO_MODE;

    /**
     * Under JavaBeans rules a name starting with two capitals keeps its case, so the properties
     * are TAKE_PHOTO_ALLOW_ALBUM and TAKE_PHOTO_MODE.
     */
    public String getTAKE_PHOTO_ALLOW_ALBUM() {
        return TAKE_PHOTO_ALLOW_ALBUM;
    }

    public String getTAKE_PHOTO_MODE() {
        return TAKE_PHOTO_MODE;
    }

    public void setTAKE_PHOTO_ALLOW_ALBUM(String TAKE_PHOTO_ALLOW_ALBUM) {
        this.TAKE_PHOTO_ALLOW_ALBUM = TAKE_PHOTO_ALLOW_ALBUM;
    }

    public void setTAKE_PHOTO_MODE(String TAKE_PHOTO_MODE) {
        this.TAKE_PHOTO_MODE = TAKE_PHOTO_MODE;
    }
}
