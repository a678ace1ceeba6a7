/*
 * Inflates a new binding from the dialog's inflater on each call: kind 0 gives the show-video
 * layout, and any other value gives the try-show-video layout.
 */
package app.ui.dialog

import androidx.viewbinding.ViewBinding
import com.callato.timeclock.databinding.DialogShowVideoBinding
import com.callato.timeclock.databinding.DialogTryShowVideoBinding

class DialogBindingFactory(private val dialog: VideoDialog, private val kind: Int) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        return when (kind) {
            0 -> DialogShowVideoBinding.inflate(dialog.layoutInflater)
            else -> DialogTryShowVideoBinding.inflate(dialog.layoutInflater)
        }
    }
}
