/*
 * Holds one composable call's arguments so Compose can restart it: invoke re-runs that call with
 * the composer it is given, ignores the changed argument, and passes the saved flags with the
 * lowest bit set.
 */
package app.timepiece

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.timepiece.type.TimepieceType

internal class ComposableThunk(
    val target: Any,
    val block: Function<*>,
    val changedFlags: Int,
    val extraFlags: Int,
    val kind: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // kind 0 casts to a TimepieceType plus BoxScope content, and any other kind casts both
        // values to Function0 for c.a.
        when (kind) {
            0 -> TimepieceScreens.timepieceView(
                target as TimepieceType,
                block as Function3<BoxScope, Composer, Int, Unit>,
                composer,
                updateChangedFlags(changedFlags or 1),
                extraFlags
            )
            else -> com.bumptech.glide.c.a(
                target as Function0<Unit?>,
                block as Function0<Unit?>,
                composer,
                updateChangedFlags(changedFlags or 1),
                extraFlags
            )
        }
    }
}
