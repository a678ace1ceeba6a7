/*
 * Loads one ad of adType once its config data arrives, choosing the loader by adType.ordinal: 0
 * splash, 1 banner, 2 full-screen video, 3 reward video, and nothing for higher ordinals. Each
 * loader goes to AdSdkState.load with a first argument that depends on the type: onError for
 * splash and reward, a ConstantAction value for banner and full-screen. Splash and banner need a
 * container; without one they log and call onError instead. Banners read adNative.expressAds under
 * tag and, through AdRenderCallback, write the rendered ad back there.
 */
package app.ads

import android.util.Size
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.callato.ads.AdNative
import com.callato.ads.bean.AdType
import com.callato.ads.bean.Config
import kotlin.jvm.internal.Lambda
import app.ads2.AdSdkState
import app.ads2.ConstantAction
import app.ads2.FullScreenVideoLoader
import app.ads2.BannerAdLoader
import app.ads2.RewardVideoLoader
import app.ads2.SplashAdLoader
import app.settings.SettingsFlags

internal class AdLoadCallback(
    private val container: ViewGroup?,
    private val adNative: AdNative,
    private val adType: AdType,
    private val tag: String,
    private val onError: () -> Unit,
    private val onNext: () -> Unit
) : Lambda<Any>(1), (Any?) -> Any {
    override fun invoke(arg: Any?): Any {
        // Any other argument type throws ClassCastException; on every loading path data.id must be
        // non-null, or the !! throws before AdSdkState.load runs.
        val data = arg as Config.Data

        val unit = Unit

        val group = container
        val ads = adNative
        val errorCallback = onError
        val nextCallback = onNext

        when (adType.ordinal) {
            0 -> {
                // shown stays null only when container is null, and that null selects the error
                // branch below.
                var shown: Unit? = null

                if (group != null) {
                    val ttAdNative = AdNative.getTtAdNative(ads)
                    val id = data.id!!

                    AdSdkState.load(
                        errorCallback,
                        SplashAdLoader(
                            id,

                            group, 0.9f,

                            ttAdNative,

                            nextCallback
                        )
                    )

                    shown = unit
                }

                if (shown == null) {
                    SettingsFlags.provider.log(ads.logTag, "showAd Error: viewGroup == null")

                    errorCallback.invoke()
                }

                return unit
            }
            1 -> {
                var shown: Unit? = null

                if (group != null) {
                    val ttAdNative = AdNative.getTtAdNative(ads)
                    val id = data.id!!
                    // Banners also need width and height set, or !! throws; they become the Size
                    // given to BannerAdLoader.
                    val width = data.width!!
                    val height = data.height!!
                    val size = Size(width, height)
                    // Null the first time; afterwards it is the ad AdRenderCallback stored under
                    // the same tag, so a later banner with this tag gets the earlier ad.
                    val ad = ads.expressAds[tag] as TTNativeExpressAd?

                    AdSdkState.load(
                        ConstantAction.primary,

                        BannerAdLoader(
                            size,

                            group,

                            ttAdNative, ad, id,

                            AdRenderCallback(
                                ads,
                                tag
                            )
                        )
                    )

                    shown = unit
                }

                if (shown == null) {
                    SettingsFlags.provider.log(ads.logTag, "showAd Error: viewGroup == null")

                    errorCallback.invoke()
                }

                return unit
            }
            2 -> {
                val ttAdNative = AdNative.getTtAdNative(ads)
                val id = data.id!!

                // onError and onNext are not passed on this path, so a failed or finished
                // full-screen video calls neither.
                AdSdkState.load(
                    ConstantAction.secondary,

                    FullScreenVideoLoader(ads.activity, ttAdNative, tag, id)
                )

                return unit
            }
            3 -> {
                val ttAdNative = AdNative.getTtAdNative(ads)
                val id = data.id!!

                AdSdkState.load(
                    errorCallback,
                    RewardVideoLoader(ads.activity, ttAdNative, id, errorCallback, nextCallback)
                )

                return unit
            }
            else -> return unit
        }
    }
}
