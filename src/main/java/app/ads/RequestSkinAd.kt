package app.ads

import android.app.Activity
import app.ui.dialog.VideoDialog
import com.callato.ads.AdNative
import com.callato.ads.bean.AdType

/**
 * Opens a locked face: when [tag]'s unlock grade already stands (FeatureFlags.isUnlocked) it runs
 * [onUnlocked] at once; otherwise it offers a reward video (VideoDialog kind 0) and, only when the
 * reward arrives, raises the grade and runs [onUnlocked].
 */
fun requestSkinAd(tag: String, activity: Activity, adNative: AdNative, onUnlocked: () -> Unit) {
    // The check uses grade 1. A face that already has it skips both the dialog and the ad.
    if (FeatureFlags.isUnlocked(1, tag)) {
        onUnlocked()
        return
    }
    VideoDialog(activity, 0) {
        // Mask 13: no container, the config tag "1" and the default error callback.
        AdNative.loadAdWithDefaults(adNative, null, AdType.video, null, null, {
            // The grade rises before onUnlocked runs, so any unlock check made inside onUnlocked
            // already passes.
            FeatureFlags.incrementUnlockGrade(tag)
            onUnlocked()
        }, 13)
    }.show()
}
