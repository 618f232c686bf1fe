package com.calmedor.dcbox.mode;

import java.io.Serializable;
import java.util.List;

/**
 * Upload reply: one entry per uploaded part, in the order sent.
 */
public class UploadFileList implements Serializable {
    private List<Image> imageList;

    public List<Image> getImageList() {
        return imageList;
    }

    public static class Image implements Serializable {
        private boolean success;
        private String imageurl;

        public boolean isSuccess() {
            return success;
        }

        public String getImageurl() {
            return imageurl;
        }
    }
}
