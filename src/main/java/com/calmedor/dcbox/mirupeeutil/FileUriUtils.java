/*
 * Resolves a picked or captured image Uri to a readable file path, trying a direct path first,
 * then the media store's data column, then a copy into the cache directory.
 */
package com.calmedor.dcbox.mirupeeutil;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a file: or content: Uri into a local file path.
 */
public class FileUriUtils {

    /**
     * A file: Uri gives its path. A content: Uri gives the media store's _data path when there is
     * one; otherwise the content is copied into the app's cache and that copy's path is returned.
     * Returns null when nothing can be read.
     */
    public static String getByUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri with no scheme, such as one parsed from "/sdcard/a.jpg", is treated as a plain
        // path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            String path = queryDataColumn(context, uri);
            // The column can be missing, empty or point to a file this app cannot read; each of
            // these falls through to copying the content.
            if (!TextUtils.isEmpty(path) && new File(path).canRead()) {
                return path;
            }
            return copyToCache(context, uri);
        }
        // Any other scheme, for example http, yields null.
        return null;
    }

    private static String queryDataColumn(Context context, Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            // Only the first row is read.
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // getColumnIndex returns -1 when the provider does not expose the column.
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            // Any failure of the query is logged and ends in null, which makes getByUri fall back
            // to copying.
            e.printStackTrace();
        } finally {
            // Runs before the return inside the try takes effect, so the cursor is closed on every
            // path.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        // The copy is always named with a .jpg extension, whatever the content type is.
        File file = new File(context.getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                // openInputStream can return null, and then nothing is copied.
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            // A failed copy returns null, which becomes the result of getByUri.
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
