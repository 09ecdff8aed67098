package com.sollevan.zap.zapdriver.utils.update_app.java;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.sollevan.zap.zapdriver.base.ZapApp;

/**
 * Downloads the new version of the app (the APK the force-update dialog points to) with the
 * system download manager, into the public Downloads folder, with a notification that opens it
 * when done.
 */
public class CheckUpdate {
    public static final String APK_URL = "https://updates.example/appv2.apk";
    private static final String APK_NAME = "appv2.apk";

    private CheckUpdate() {
    }

    public static long download() {
        Context context = ZapApp.context;
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(APK_URL))
                .setTitle(APK_NAME)
                .setMimeType("application/vnd.android.package-archive")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, APK_NAME);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        return manager.enqueue(request);
    }
}
