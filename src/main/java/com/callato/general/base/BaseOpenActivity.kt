package com.callato.general.base

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import app.compose.ConsentCallback
import app.telemetry.ClockSettings
import com.callato.timeclock.R

/**
 * The launcher's base. On a start without the stored "privacy" consent it asks for it
 * (dialog_privacy); the answer goes to ConsentCallback kind 2, which stores the consent and calls
 * [onPrivacyAccepted], or finishes. Once consent is stored, starts go straight on.
 */
abstract class BaseOpenActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag defaults to false, so the first start, or one after the app data is cleared,
        // shows the dialog.
        if (ClockSettings.getInstance().sharedPrefs.getBoolean("privacy", false)) {
            onPrivacyAccepted()
        } else {
            showPrivacyDialog()
        }
    }

    private fun showPrivacyDialog() {
        val answer = ConsentCallback(this, 2)
        val dialog = Dialog(this, R.style.GeneralDialog)
        dialog.setContentView(R.layout.dialog_privacy)
        // Back and outside taps cannot close it, so the user must pick one of the two buttons.
        dialog.setCancelable(false)
        dialog.findViewById<View>(R.id.pr)!!.setOnClickListener {
            // The pages are started by class name, so renaming those activities breaks these links
            // without a compile error.
            startActivity(Intent().setClassName(this, "com.callato.general.ui.activity.PrivacyPolicyActivity"))
        }
        dialog.findViewById<View>(R.id.user)!!.setOnClickListener {
            startActivity(Intent().setClassName(this, "com.callato.general.ui.activity.UserAgreementActivity"))
        }
        // The dialog is dismissed before the answer is handled, because a decline can finish the
        // activity.
        dialog.findViewById<View>(R.id.but1)!!.setOnClickListener {
            dialog.dismiss()
            answer(false)
        }
        dialog.findViewById<View>(R.id.but2)!!.setOnClickListener {
            dialog.dismiss()
            answer(true)
        }
        dialog.show()
    }

    /** Runs once the user has agreed, now or on an earlier start. */
    abstract fun onPrivacyAccepted()
}
