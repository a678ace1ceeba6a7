package app.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.callato.timeclock.R

/**
 * Asks before a reward video: kind 0 offers the video that unlocks a face, any other kind offers
 * it again after one that was not watched to the end. Play closes the dialog and runs onPlay; back
 * only closes it.
 */
class VideoDialog(activity: Activity, kind: Int, private val onPlay: () -> Unit) : Dialog(activity) {
    /**
     * The binding is built on first use, which is in onCreate, so kind is fixed when the dialog is
     * made.
     */
    val binding by lazy(DialogBindingFactory(this, kind))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The layout must hold views with ids play and back, or the !! throws in onCreate. The
        // dialog is dismissed before onPlay runs.
        binding.root.findViewById<View>(R.id.play)!!.setOnClickListener {
            dismiss()
            onPlay()
        }
        binding.root.findViewById<View>(R.id.back)!!.setOnClickListener { dismiss() }
    }
}
