/*
 * Requests one banner express ad for the given code id, sized to the screen width and the caller's
 * height. BannerLoadListener receives the result, swaps out the previous ad and reports the new
 * one through onLoaded.
 */
package app.ads2

import android.util.Size
import android.view.ViewGroup
import app.ads.AdRenderCallback
import app.settings.SettingsFlags
import app.telemetry.ClockSettings
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

class BannerAdLoader(
    private val size: Size?,
    private val container: ViewGroup,
    private val adNative: TTAdNative,
    private val ad: TTNativeExpressAd?,
    private val adId: String,
    private val onLoaded: AdRenderCallback
) : Function0<Unit> {
    override fun invoke() {
        SettingsFlags.provider.log(">>>PangolinAdTool", "AdBanner adId:${adId}")
        val dm = container.context.applicationContext.resources.displayMetrics
        // This local size holds the display in pixels and shadows the constructor's size; only its
        // width is used.
        val size = Size(dm.widthPixels, dm.heightPixels)
        val width = ClockSettings.pxToDp(size.width, container.context)
        // The constructor's size must be non-null or the !! below throws; only its height is
        // taken, while the accepted width follows the display.
        val mAdSlot = AdSlot.Builder()
            .setCodeId(adId)
            .setSupportDeepLink(true)
            .setAdCount(1)
            .setExpressViewAcceptedSize(
                width,
                this.size!!.height.toFloat()
            )
            .setAdLoadType(TTAdLoadType.PRELOAD)
            .build()
        // BannerLoadListener destroys the previous ad only when this load returns an ad.
        adNative.loadBannerExpressAd(
            mAdSlot,
            BannerLoadListener(
                ad,
                onLoaded,
                container
            )
        )
    }
}
