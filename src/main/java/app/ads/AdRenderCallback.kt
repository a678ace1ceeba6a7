/*
 * Stores each rendered express ad in adNative.expressAds under tag, replacing any earlier one,
 * then renders it.
 */
package app.ads

import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.callato.ads.AdNative

class AdRenderCallback(
    private val adNative: AdNative,
    private val tag: String
) : (TTNativeExpressAd) -> Unit {
    override fun invoke(ad: TTNativeExpressAd) {
        adNative.expressAds[tag] = ad

        ad.render()
    }
}
