package com.callato.timeclock

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.compose.setContent
import androidx.lifecycle.lifecycleScope
import app.compose.ConsentCallback
import app.network.RemoteConfigService
import app.open.OpenScreen
import com.callato.ads.AdNative
import com.callato.ads.bean.AdType
import com.callato.general.base.BaseOpenActivity
import com.callato.timeclock.ui.activity.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ntp.NtpSyncAll
import java.util.Collections

/**
 * The launcher: the open screen, then (after privacy consent) the NTP time sync, the remote ad
 * config and the ad SDK start, the splash ad in [container], and MainActivity when the splash ends.
 */
class OpenActivity : BaseOpenActivity() {
    /** The open screen's splash-ad frame, set by ConsentCallback kind 3 when the screen is built. */
    var container: FrameLayout? = null

    /**
     * super.onCreate runs the consent check first, so onPrivacyAccepted can run before the screen
     * content is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            OpenScreen(ConsentCallback(this, 3))
        }
    }

    override fun onPrivacyAccepted() {
        // The NTP servers come from the setting ntp.servers ("host[:port]", comma-separated).
        val ntpServers = System.getProperty("ntp.servers", "").split(',').filter { it.isNotBlank() }
        NtpSyncAll(ntpServers, Collections.synchronizedList(ArrayList()))
        lifecycleScope.launch {
            // Without a reachable config store the ad config stays unset and the splash step
            // times out to MainActivity.
            val configs = withContext(Dispatchers.IO) {
                // The fetch runs on the IO dispatcher, off the main thread. Any failure becomes
                // null.
                try {
                    RemoteConfigService.fetch(CONFIG_CLASS)
                } catch (e: Exception) {
                    null
                }
            }
            // configs may be null here.
            ConsentCallback(application, 1).invoke(configs)
            // Posted so it runs once the screen is attached and its splash frame exists.
            window.decorView.post {
                // openMain is passed for both the end and the failure of the splash, so every
                // outcome leads to MainActivity.
                AdNative(this@OpenActivity, lifecycle).loadAd(container, AdType.splash, "1", ::openMain, ::openMain)
            }
        }
    }

    /**
     * finish removes the launcher, so back from MainActivity does not return to it.
     */
    private fun openMain() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    companion object {
        /** The config store's class holding the ad config records. */
        const val CONFIG_CLASS = "AdConfig"
    }
}
