/*
 * Photo helpers: read the EXIF rotation, rotate a bitmap, and shrink an image file by pixel size
 * or by byte size. Both compress methods overwrite the original file in place.
 */
package com.calmedor.dcbox.mirupeeutil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class imageTool {

    /**
     * 读取图片的旋转角度, from the EXIF orientation: 0, 90, 180 or 270.
     */
    public static int readPictureDegree(String path) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            // A missing tag reads as NORMAL; flipped or transposed orientations match no case, so
            // both give 0.
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            // An unreadable file is logged and reported as 0 degrees.
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * 旋转图片 clockwise by angle degrees; returns a new bitmap.
     */
    public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // The filter flag smooths the result; a 90 or 270 turn swaps the sides, e.g. 4000x3000
        // becomes 3000x4000.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Scales the image at path down to fit maxWidth x maxHeight and writes it back to the same
     * path as JPEG. An image that already fits, or cannot be decoded, is left as it is.
     */
    public static void compressByWidthAndHeight(String path, float maxWidth, float maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels; a file that
        // cannot be decoded leaves them non-positive, which returns early below.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int width = options.outWidth;
        int height = options.outHeight;
        if (width <= 0 || height <= 0 || (width <= maxWidth && height <= maxHeight)) {
            return;
        }
        int inSampleSize = 1;
        // Doubles the sample size while either side would still reach the limit. For 4000x3000 and
        // a limit of 1280x720: at 2, 4000/2 = 2000 reaches 1280; at 4, 3000/4 = 750 reaches 720;
        // at 8, 500 and 375 both fall short, so the size is 4 and the decode is about 1000x750.
        while (width / (inSampleSize * 2) >= maxWidth || height / (inSampleSize * 2) >= maxHeight) {
            inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return;
        }
        // The sampled decode can still be too big on one side: 1000x750 gives min(1.28, 0.96) =
        // 0.96, which scales to 960x720.
        float scale = Math.min(maxWidth / bitmap.getWidth(), maxHeight / bitmap.getHeight());
        if (scale < 1) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale), true);
            // createScaledBitmap may return the same object, so the source is recycled only when a
            // new bitmap was made.
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        // Writes at full quality over the original file.
        writeJpeg(path, bitmap, 100);
        bitmap.recycle();
    }

    /**
     * Re-encodes the image at path as JPEG with falling quality until it is at most maxSize bytes,
     * and writes it back to the same path. A file already small enough is left as it is.
     */
    public static void compressBySize(String path, int maxSize) {
        File file = new File(path);
        // maxSize is in bytes; a missing file or one already within the limit is left untouched.
        if (!file.exists() || file.length() <= maxSize) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Quality steps down by 10 to a floor of 10, and the last attempt is written even if it is
        // still too large. With maxSize 200000 and sizes of 600 KB at 100, 350 KB at 90 and 190 KB
        // at 80, it stops at 80.
        while (baos.size() > maxSize && quality > 10) {
            quality -= 10;
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        // The encoded bytes are already in the buffer, so the pixels can be freed before writing.
        bitmap.recycle();
        FileOutputStream fos = null;
        try {
            // Opening the stream truncates the original file.
            fos = new FileOutputStream(file);
            fos.write(baos.toByteArray());
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static void writeJpeg(String path, Bitmap bitmap, int quality) {
        FileOutputStream fos = null;
        try {
            // Opening the stream truncates the file before compress writes to it.
            fos = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
