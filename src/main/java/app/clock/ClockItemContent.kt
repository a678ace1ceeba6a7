/*
 * Draws one lazy grid cell, either a digit tile or a clickable skin preview, selected by kind. The
 * items list and modifier are untyped and cast by kind, so the caller must pair them: kind 0 needs
 * Char items and a Modifier, and any other kind needs ClockSkinBase items and a (ClockSkinBase) ->
 * Unit callback. A mismatch fails at the cast with ClassCastException. ClockGridContent is the
 * kind 0 caller.
 */
package app.clock

import com.callato.timeclock.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.clock.skin.ClockSkinBase
import app.divider.onClick
import app.ads.FeatureFlags
import com.bytedance.sdk.component.widget.recycler.a

// kind 0 draws a digit tile (modifier is the tile Modifier),
// any other kind draws a skin preview (modifier is the click callback).
class ClockItemContent(
    val kind: Int,
    val items: List<Any?>,
    val modifier: Any?,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        when (kind) {
            0 -> {
                // index comes from the grid's items call and must fall within items.
                val character = items[index] as Char
                Box(
                    modifier = modifier as Modifier,
                    contentAlignment = Alignment.Center,
                ) {
                    // Box is inline, so this return leaves invoke and the tile stays empty when
                    // the character has no digit image.
                    val id = digitResourceId(character.toString().toInt()) ?: return
                    Image(painter = painterResource(id), contentDescription = null)
                }
            }
            else -> {
                val skin = items[index] as ClockSkinBase
                // The click calls the callback with this cell's skin, and aspectRatio(1f) keeps
                // the cell square at full width; 0x1AFFFFFF is white with alpha 0x1A.
                @Suppress("UNCHECKED_CAST")
                val boxModifier = a.j(
                    10,
                    Modifier
                        .onClick { (modifier as (ClockSkinBase) -> Unit)(skin) }
                        .fillMaxWidth()
                        .aspectRatio(1f),
                    Color(0x1AFFFFFF),
                ).padding(9.dp)
                Box(modifier = boxModifier, contentAlignment = Alignment.Center) {
                    skin.Preview()
                    // The ic_switch badge at the top-end corner shows only for an enabled skin
                    // whose key, skinId followed by skinName, FeatureFlags.isUnlocked reports as
                    // not unlocked for flag 1.
                    if (skin.enabled && !FeatureFlags.isUnlocked(1, skin.skinId + skin.skinName)) {
                        Image(
                            painter = painterResource(R.drawable.ic_switch),
                            contentDescription = "",
                            modifier = Modifier.align(Alignment.TopEnd),
                        )
                    }
                }
            }
        }
    }
}
