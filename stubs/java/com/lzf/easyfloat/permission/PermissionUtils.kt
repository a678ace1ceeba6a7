// Stand-in for EasyFloat's com.lzf.easyfloat.permission.PermissionUtils (EasyFloat is not served by any reachable registry):
// the overlay ("draw over other apps") permission check and the system settings request.
package com.lzf.easyfloat.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object PermissionUtils {
    fun checkPermission(context: Context): Boolean = Settings.canDrawOverlays(context)

    /**
     * No result callback here, unlike EasyFloat's.
     */
    fun requestPermission(activity: Activity) {
        activity.startActivity(
            Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))
        )
    }
}
