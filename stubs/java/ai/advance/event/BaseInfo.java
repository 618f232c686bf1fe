/*
 * Stand-in for the advance.ai SDK's event code, which no registry serves here: the base of
 * DeviceInfo and NetInfo, with the permission check they share.
 */
package ai.advance.event;

import android.content.Context;
import android.content.pm.PackageManager;

class BaseInfo {

    static boolean hasPermission(Context context, String permission) {
        return context != null
                && context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
