/*
 * Handles the result of a banner load. The first returned ad replaces the previous one and goes to
 * onLoaded. It is then set to rotate, to report interactions and dislikes, and to report downloads
 * when it is a download ad.
 */
package app.ads2

import android.app.Activity
import android.view.ViewGroup
import app.settings.SettingsFlags
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

class BannerLoadListener(
    private val previousAd: TTNativeExpressAd?,
    private val onLoaded: (TTNativeExpressAd) -> Unit,
    private val container: ViewGroup
) : TTAdNative.NativeExpressAdListener {
    override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>?) {
        SettingsFlags.provider.log(">>>PangolinAdTool", "banner 加载成功")
        // An empty or null list returns before anything is destroyed, so the previous banner stays
        // in place.
        val mTTAd = ads?.getOrNull(0) ?: return
        if (previousAd != null) {
            previousAd.destroy()
        }
        onLoaded.invoke(mTTAd)

        mTTAd.setSlideIntervalTime(30 * 1000) //设置轮播间隔 ms,不调用则不进行轮播展示
        mTTAd.setExpressInteractionListener(BannerAdListener(container))
        //获取反馈
        mTTAd.setDislikeCallback(container.context as Activity, BannerDislikeCallback(mTTAd, container))
        //下载类广告(4)才设置下载监听
        if (mTTAd.interactionType != 4) {
            return
        }
        mTTAd.setDownloadListener(AdDownloadListener("Banner"))
    }

    override fun onError(code: Int, message: String?) {
        // A failed load is only logged; onLoaded is not called and the previous ad is kept.
        SettingsFlags.provider.log(">>>PangolinAdTool", "banner 加载失败 code$code msg:$message")
    }
}
