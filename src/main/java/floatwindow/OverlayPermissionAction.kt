/*
 * Checks overlay permission for an activity, asking for it when missing, and reports the outcome
 * to the supplied OnPermissionResult.
 */
package floatwindow

import android.app.Activity
import com.lzf.easyfloat.interfaces.OnPermissionResult
import kotlin.jvm.internal.Lambda

class OverlayPermissionAction(val activity: Activity, val kind: Int) :
    Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(onResult: Any?) = checkOverlayPermission(onResult as OnPermissionResult)

    fun checkOverlayPermission(result: OnPermissionResult) {
        // When the check fails the request is made and false is reported at once, whatever the
        // request later leads to.
        if (!FloatWindows.hasOverlayPermission()) {
            FloatWindows.requestOverlayPermission(activity)
            result.permissionResult(false)

        } else result.permissionResult(true)
    }
}
