package app.timeclock.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.callato.ads.AdNative
import app.citypicker.FloatWindow

// Re-runs the clock skin screen (kind 0) or the float window screen (other kinds) on recomposition.
class ComposableRecomposeLambda private constructor(
    val kind: Int,
    val adNative: AdNative,
    val onClick: () -> Unit,
    val changedFlags: Int,
    val defaults: Int,
) : (Composer, Int) -> Unit {

    /**
     * The constructors differ only in argument order: adNative first gives kind 1 (float window),
     * onClick first gives kind 0 (clock skin).
     */
    constructor(adNative: AdNative, onClick: () -> Unit, changedFlags: Int, defaults: Int) :
        this(1, adNative, onClick, changedFlags, defaults)

    constructor(onClick: () -> Unit, adNative: AdNative, changedFlags: Int, defaults: Int) :
        this(0, adNative, onClick, changedFlags, defaults)

    override fun invoke(composer: Composer, force: Int) {
        // Bit 1 is forced on before the flags are passed to the recomposed screen.
        val changed = updateChangedFlags(changedFlags or 1)
        // Any kind other than 0 shows the float window.
        when (kind) {
            0 -> ClockSkinPages.ClockSkinScreen(changed, defaults, composer, adNative, onClick)
            else -> FloatWindow(changed, defaults, composer, adNative, onClick)
        }
    }
}
