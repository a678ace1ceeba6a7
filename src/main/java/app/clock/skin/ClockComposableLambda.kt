/*
 * Packs a ClockSkin, a ClockModel, a changed mask and an index into a function that, when invoked
 * with a Composer, calls one of four ClockSkin layout methods.
 */
package app.clock.skin

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.callato.timeclock.clock.skin2.ClockModel

class ClockComposableLambda(
    val clockSkin: ClockSkin,
    val clockModel: ClockModel,
    val changed: Int,
    val index: Int,
) :
    Function2<Composer, Int, kotlin.Unit> {
    override fun invoke(composer: Composer, flag: Int) {
        // 按序号选择要重组的布局
        when (index) {
            0 -> clockSkin.ClockLayout(clockModel, composer, updateChangedFlags(changed or 1))
            1 -> clockSkin.ClockPanel(clockModel, composer, updateChangedFlags(changed or 1))
            2 -> clockSkin.ClockCard(clockModel, composer, updateChangedFlags(changed or 1))
            else -> clockSkin.ClockBox(clockModel, composer, updateChangedFlags(changed or 1))
        }
    }
}
