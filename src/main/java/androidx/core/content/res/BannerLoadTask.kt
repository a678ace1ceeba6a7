package androidx.core.content.res

import android.widget.FrameLayout
import com.callato.ads.AdNative
import com.callato.ads.bean.AdType

/**
 * A Runnable of the app. Kind 8 (AdCallback's banner frame) loads the banner for tag "1" into the
 * frame once it is attached.
 */
class BannerLoadTask(private val kind: Int, private val adNative: AdNative, private val container: FrameLayout) : Runnable {
    /**
     * The banner goes into the container given at construction, and the same load runs for every
     * kind value.
     */
    override fun run() {
        // Mask 28: the default tag "1" and the default no-op callbacks.
        AdNative.loadAdWithDefaults(adNative, container, AdType.banner, null, null, null, 28)
    }
}
