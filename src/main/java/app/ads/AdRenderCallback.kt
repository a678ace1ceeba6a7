package app.ads

import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.callato.ads.AdNative
import kotlin.jvm.internal.Lambda

internal class AdRenderCallback(
    private val adNative: AdNative,
    private val tag: String
) : Lambda<Any>(1), (Any?) -> Any {
    /**
     * Stores the ad under tag before render(), so a later express load for the same tag gets it
     * back.
     */
    override fun invoke(arg: Any?): Any {
        val ad = arg as TTNativeExpressAd

        adNative.expressAds[tag] = ad

        ad.render()

        return Unit
    }
}
