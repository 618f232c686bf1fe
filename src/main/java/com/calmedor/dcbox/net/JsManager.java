/*
 * Lets a web page ask the app to download a file. downloadApk checks the URL, then on a new thread
 * fetches the file into app storage, opens it with an ACTION_VIEW intent and posts a
 * WebDownloadEvent whose flag tells whether the download worked. The Activity passed in supplies
 * the folders and starts the viewer.
 */
package com.calmedor.dcbox.net;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;

import com.calmedor.dcbox.mirupeeevent.WebDownloadEvent;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The object a web page reaches as window.nativeCommon.
 */
public class JsManager {
    private Activity activity;

    public JsManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Downloads the file at url into the app's download folder on a background thread, then opens
     * it. Either way a WebDownloadEvent tells the page's screen how it ended.
     */
    @JavascriptInterface
    public void downloadApk(final String url) {
        // An empty or null URL ends at once with a failed event, posted on the calling thread.
        if (TextUtils.isEmpty(url)) {
            EventBus.getDefault().post(new WebDownloadEvent(false));
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = download(url);
                if (file != null) {
                    openFile(file);
                }
                // The flag reflects the download alone. openFile catches its own failures, so a
                // file no app can open still reports success. The event is posted from this worker
                // thread.
                EventBus.getDefault().post(new WebDownloadEvent(file != null));
            }
        }).start();
    }

    private File download(String url) {
        // The file takes the URL's last path segment, so a path ending in /files/app.apk with a
        // query is saved as app.apk. With no segment, a timestamped name is used. An existing file
        // of the same name is overwritten.
        String name = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(name)) {
            name = "download_" + System.currentTimeMillis();
        }
        // getExternalFilesDir returns null when external storage is unavailable, so the internal
        // files folder is used instead.
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = activity.getFilesDir();
        }
        File file = new File(dir, name);
        try {
            // A new OkHttpClient is built for each download, so the timeouts and interceptors of
            // the app's Retrofit clients do not apply here.
            Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
            if (!response.isSuccessful() || response.body() == null) {
                response.close();
                return null;
            }
            InputStream in = response.body().byteStream();
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.close();
            response.close();
            return file;
        } catch (Exception e) {
            Logger.e(e.toString());
            return null;
        }
    }

    /**
     * An apk goes to the package installer; other files to whatever app views their type.
     */
    private void openFile(File file) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        // The installer type is set explicitly for apk. For an unknown extension,
        // getMimeTypeFromExtension leaves type null.
        if ("apk".equalsIgnoreCase(extension)) {
            type = "application/vnd.android.package-archive";
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            Logger.e(e.toString());
        }
    }
}
