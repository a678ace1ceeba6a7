/*
 * A Compose dialog that hosts the inflated dialog_permission view through AndroidView. Cancel only
 * calls onDismiss. Confirm first starts the overlay permission request for the given activity,
 * then calls onDismiss, so the caller's state closes the dialog either way.
 */
package floatwindow

import android.app.Activity
import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import com.callato.timeclock.databinding.DialogPermissionBinding

/**
 * Overlay-permission dialog (layout dialog_permission): confirm opens the system setting,
 * both buttons close the dialog.
 */
@Composable
fun OverlayPermissionDialog(activity: Activity, onDismiss: () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        AndroidView(factory = { context ->
            val binding = DialogPermissionBinding.inflate(LayoutInflater.from(context))
            binding.cancel.setOnClickListener { onDismiss() }
            binding.confirm.setOnClickListener {
                FloatWindows.requestOverlayPermission(activity)
                onDismiss()
            }
            binding.root
        })
    }
}
