package floatwindow

import android.app.Activity
import g1.d
import kotlin.jvm.internal.Lambda

class OverlayPermissionAction(val activity: Activity, val kind: Int) :
    Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) = checkOverlayPermission(p1 as d)

    fun checkOverlayPermission(result: d) {
        // When permission is missing, the request is started and false is reported right away,
        // without waiting for the user's answer.
        if (!FloatWindows.hasOverlayPermission()) {
            FloatWindows.requestOverlayPermission(activity)
            result.d(false)

        } else result.d(true)
    }
}
