package com.calmedor.dcbox.mode;

import java.io.Serializable;

/**
 * One picture of an album. choose is true while it is selected.
 */
public class PhotoInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String path_file;
    private boolean choose;

    public String getPath_file() {
        return path_file;
    }

    public boolean isChoose() {
        return choose;
    }
}
