/*
 * Requests a splash ad sized to the full display width and a heightRatio share of the display
 * height. SplashLoadListener is left to show it and call onFinish.
 */
package app.ads2

import android.util.Size
import android.view.ViewGroup
import app.settings.SettingsFlags
import app.telemetry.ClockSettings
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative

class SplashAdLoader(
    private val adId: String,
    private val container: ViewGroup,
    private val heightRatio: Float,
    private val adNative: TTAdNative,
    private val onFinish: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        SettingsFlags.provider.log(">>>PangolinAdTool", "SplashAd adId:${adId}")
        // The application's display metrics give the whole screen size, not the container's size.
        val dm = container.context.applicationContext.resources.displayMetrics
        val size = Size(dm.widthPixels, dm.heightPixels)
        // The express size is in dp and the image size in pixels; on a 1080 x 2400 display with
        // heightRatio 0.8 the image size is 1080 x 1920.
        val mTTAdSlot = AdSlot.Builder()
            .setCodeId(adId)
            .setExpressViewAcceptedSize(
                ClockSettings.pxToDp(size.width, container.context).toFloat(),
                ClockSettings.pxToDp(size.height, container.context) * heightRatio
            )
            .setImageAcceptedSize(size.width, (size.height * heightRatio).toInt())
            .setAdLoadType(TTAdLoadType.PRELOAD)
            .build()
        val mTTAdNative = adNative //获得广告管理器
        mTTAdNative.loadSplashAd(
            mTTAdSlot,
            SplashLoadListener(
                container,
                onFinish
            ),
            3000
        ) //设置超时时间
    }
}
