package com.calmedor.dcbox.mirupeeutil;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Names the OSS objects the KYC photos are uploaded to.
 */
public class ossuploadutils {

    /**
     * A new key per upload, "image/yyyyMMdd/&lt;random&gt;.&lt;ext&gt;", keeping the file's extension
     * (jpg when it has none). Returns "" when the path is empty or the file does not exist, and the
     * caller then skips the upload.
     */
    public static String getObjectFileKey(Context context, String filePath) {
        if (TextUtils.isEmpty(filePath) || !new File(filePath).exists()) {
            return "";
        }
        String suffix = "jpg";
        String name = new File(filePath).getName();
        int dot = name.lastIndexOf('.');
        if (dot >= 0 && dot < name.length() - 1) {
            suffix = name.substring(dot + 1).toLowerCase(Locale.ENGLISH);
        }
        String day = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(new Date());
        String random = UUID.randomUUID().toString().replace("-", "");
        return "image/" + day + "/" + random + "." + suffix;
    }
}
