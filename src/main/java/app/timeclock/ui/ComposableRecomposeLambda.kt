/*
 * Wraps a choice between ClockSkinScreen and FloatWindow as a callable object. Only the argument
 * order of the public constructors sets kind.
 */
package app.timeclock.ui

import androidx.compose.runtime.Composable
import com.callato.ads.AdNative
import app.citypicker.FloatWindow

// Re-runs the clock skin screen (kind 0) or the float window screen (other kinds) on recomposition.
class ComposableRecomposeLambda private constructor(
    val kind: Int,
    val adNative: AdNative,
    val onClick: () -> Unit,
    val changedFlags: Int,
    val defaults: Int,
) {

    /**
     * Passing adNative first gives kind 1, which shows FloatWindow.
     */
    constructor(adNative: AdNative, onClick: () -> Unit, changedFlags: Int, defaults: Int) :
        this(1, adNative, onClick, changedFlags, defaults)

    /**
     * Passing onClick first gives kind 0, which shows ClockSkinScreen.
     */
    constructor(onClick: () -> Unit, adNative: AdNative, changedFlags: Int, defaults: Int) :
        this(0, adNative, onClick, changedFlags, defaults)

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> ClockSkinScreen(adNative, onClick)
            else -> FloatWindow(adNative, onClick)
        }
    }
}
