package app.citypicker

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.callato.timeclock.R

/**
 * Help tip for the personalised-ads switch; both the button and a tap outside close it.
 */
@Composable
fun TipDialog(onDismiss: () -> Unit) {
    // The dialog stays up while it is composed. onDismiss must stop composing it, for both the
    // button and the outside tap.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.i_got_it)) } },
        text = { Text(stringResource(R.string.personal_ad_tip)) },
    )
}
