/*
 * Handles a tap on an item from a skin page. It either writes the choice straight into the shared
 * ClockSkin behind skinHolder and calls onDone, or hands it to requestSkinAd together with a
 * ClockSkinAction that carries the same holder, callback, branch and item. The branch fixed at
 * construction decides both what type the item must be and which ClockSkin fields get written.
 */
package app.timeclock.ui

import android.app.Activity
import app.ads.requestSkinAd
import app.clock.ClockSkinType
import app.clock.ClockType
import app.clock.TimepieceType
import app.clock.skin.ClockSkinBase
import com.callato.ads.AdNative
import com.callato.timeclock.bean.ClockSkin
import kotlin.reflect.KMutableProperty0

// branch: 0 = clock style, 1 = timepiece style, anything else = skin2 style.
class ClockSkinSelector(
    val activity: Activity,
    val adNative: AdNative,
    val onDone: (() -> Unit)?,
    val skinHolder: KMutableProperty0<ClockSkin>,
    val branch: Int,
) : (Any?) -> Unit {

    /**
     * Each branch casts item without checking it, so an item whose type does not match the branch
     * throws ClassCastException.
     */
    override fun invoke(item: Any?) {
        when (branch) {
            0 -> {
                val clock = item as ClockType
                if (clock.needsAd) {
                    // The ad key is keyPrefix followed by adIndex as text, so a prefix "clock"
                    // with index 3 gives "clock3".
                    requestSkinAd(
                        "${clock.keyPrefix}${clock.adIndex}",
                        activity,
                        adNative,
                        ClockSkinAction(onDone, skinHolder, 0, clock),
                    )
                } else {
                    // The same ClockSkin object is read, changed in place and passed back through
                    // set, so the property's setter runs with the updated skin before onDone is
                    // called.
                    val skin = skinHolder.get() as ClockSkin
                    skin.clockSkinType = ClockSkinType.Clock
                    skin.clockType = clock
                    skinHolder.set(skin)
                    onDone?.invoke()
                }
            }
            1 -> {
                val face = item as TimepieceType
                if (face.locked) {
                    requestSkinAd(
                        "${face.keyPrefix}${face.adIndex}",
                        activity,
                        adNative,
                        ClockSkinAction(onDone, skinHolder, 1, face),
                    )
                } else {
                    val skin = skinHolder.get() as ClockSkin
                    skin.clockSkinType = ClockSkinType.Timepiece
                    skin.timepieceType = face
                    skinHolder.set(skin)
                    onDone?.invoke()
                }
            }
            else -> {
                val base = item as ClockSkinBase
                val unlocked = base.enabled
                if (unlocked) {
                    // This key joins skinId and skinName directly, with no separator between them.
                    requestSkinAd(
                        base.skinId + base.skinName,
                        activity,
                        adNative,
                        ClockSkinAction(onDone, skinHolder, 2, base),
                    )
                } else {
                    val skin = skinHolder.get() as ClockSkin
                    skin.clockSkinType = ClockSkinType.Skin2
                    skin.skin2Id = base.skinName
                    skinHolder.set(skin)
                    onDone?.invoke()
                }
            }
        }
    }
}
