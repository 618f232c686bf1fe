package com.calmedor.dcbox.mirupeeutil;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permission helper. Checks and answers are routed to a PermissionCheckCallBack; the
 * caller decides whether to explain, request again or send the user to the settings.
 */
public class permissionutils {

    public interface PermissionCheckCallBack {
        /**
         * 已授予权限
         */
        void onHasPermission();

        /**
         * 用户已拒绝过权限, the system suggests explaining why it is needed
         */
        void onUserHasAlreadyTurnedDown(String... permission);

        /**
         * 用户已拒绝过并勾选不再询问, or the permission was never asked for
         */
        void onUserHasAlreadyTurnedDownAndDontAsk(String... permission);
    }

    private static boolean hasPermission(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Granted → onHasPermission. Refused before with a rationale to show →
     * onUserHasAlreadyTurnedDown. Otherwise (never asked, or "don't ask again") →
     * onUserHasAlreadyTurnedDownAndDontAsk.
     */
    public static void checkPermission(Activity activity, String permission, PermissionCheckCallBack callBack) {
        if (hasPermission(activity, permission)) {
            callBack.onHasPermission();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            callBack.onUserHasAlreadyTurnedDown(permission);
        } else {
            callBack.onUserHasAlreadyTurnedDownAndDontAsk(permission);
        }
    }

    public static void requestPermission(Activity activity, String permission, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    /**
     * Reads the answer to requestPermission, called from onRequestPermissionsResult. Refused with
     * a rationale → onUserHasAlreadyTurnedDown; refused for good → onUserHasAlreadyTurnedDownAndDontAsk.
     */
    public static void onRequestPermissionResult(Activity activity, String permission, int[] grantResults, PermissionCheckCallBack callBack) {
        if (isGranted(grantResults)) {
            callBack.onHasPermission();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            callBack.onUserHasAlreadyTurnedDown(permission);
        } else {
            callBack.onUserHasAlreadyTurnedDownAndDontAsk(permission);
        }
    }

    private static boolean isGranted(int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Explains why the permission is needed; OK runs the listener, which usually requests again.
     */
    public static void showExplainDialog(Activity activity, String message, DialogInterface.OnClickListener onClickListener) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, onClickListener)
                .show();
    }

    /**
     * Asks the user to turn the permission on in the app's settings page. The button opens that
     * page, then runs the listener.
     */
    public static void showToAppSettingDialog(final Activity activity, String message, final DialogInterface.OnClickListener onClickListener) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        toAppSetting(activity);
                        if (onClickListener != null) {
                            onClickListener.onClick(dialog, which);
                        }
                    }
                })
                .show();
    }

    private static void toAppSetting(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
