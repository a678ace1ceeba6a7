/*
 * Builds clickable icon tiles for lazy grids: GridContentLambda adds one tile per ClockType entry
 * when the grid invokes it with its scope, and timepieceItems does the same for a given
 * TimepieceType list. Each tile is a Box whose modifier comes from a.j and then onClick. The Box
 * holds the item's icon and, when the item is gated and FeatureFlags does not report it unlocked,
 * a video badge. Tapping a tile passes its item to the supplied callback.
 */
package app.timeclock.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ads.FeatureFlags
import app.clock.ClockType
import app.clock.TimepieceType
import app.divider.onClick
import com.callato.timeclock.R

/**
 * Grid content for clock types; the column count comes from the grid that calls it.
 */
internal class GridContentLambda(
    private val onItemClick: (ClockType) -> Unit,
) : (LazyGridScope) -> Unit {

    /**
     * Called by the grid with its LazyGridScope; this only registers items, so the tile lambda
     * runs later, as each tile is composed.
     */
    override fun invoke(scope: LazyGridScope) {
        // Every ClockType entry is shown, in declaration order, whatever its lock state.
        val items: List<ClockType> = ClockType.entries

        // Unlike timepieceItems, no aspectRatio is applied here, so these tiles are not forced to
        // be square.
        scope.items(items) { item: ClockType ->
            val tileModifier: Modifier = com.bytedance.sdk.component.widget.recycler.a.j(
                10,
                Modifier.fillMaxWidth(),
                Color(0x1AFFFFFF),
            ).onClick(
                onClick = remember(onItemClick, item) {
                    { onItemClick(item) }
                },
            )

            Box(
                modifier = tileModifier,
                contentAlignment = Alignment.BottomEnd,
            ) {
                // The icon fills the tile minus 15 dp of padding and scales with Fit, so its own
                // aspect ratio is kept.
                Image(
                    painter = painterResource(item.icon),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(15.dp),
                    contentScale = ContentScale.Fit,
                )
                // Badge in the top corner while the item is still locked
                if (item.needsAd && !FeatureFlags.isUnlocked(1, item.keyPrefix + item.adIndex)) {
                    // The badge sets its own TopEnd alignment, which overrides the Box's BottomEnd
                    // default, and is inset 8 dp; the key passed to isUnlocked combines keyPrefix
                    // and adIndex.
                    Image(
                        painter = painterResource(R.drawable.ic_show_video),
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(8.dp),
                    )
                }
            }
        }
    }
}

/** Square tiles for [items]; tapping one passes it to [onItemClick]. */
internal fun LazyGridScope.timepieceItems(
    items: List<TimepieceType>,
    onItemClick: (TimepieceType) -> Unit,
) {
    // This is the same tile as in GridContentLambda, but for a list the caller supplies;
    // aspectRatio(1f) makes each tile as tall as it is wide, and an empty list adds nothing.
    items(items) { item: TimepieceType ->
        val tileModifier: Modifier = com.bytedance.sdk.component.widget.recycler.a.j(
            10,
            Modifier
                .fillMaxWidth()
                .aspectRatio(1.0f),
            Color(0x1AFFFFFF),
        ).onClick(
            onClick = remember(onItemClick, item) {
                // Remembered per callback and item.
                { onItemClick(item) }
            },
        )

        Box(
            modifier = tileModifier,
            contentAlignment = Alignment.BottomEnd,
        ) {
            Image(
                painter = painterResource(item.icon),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxSize()
                    .padding(15.dp),
                contentScale = ContentScale.Fit,
            )
            // Badge in the top corner while the item is still locked
            if (item.locked && !FeatureFlags.isUnlocked(1, item.keyPrefix + item.adIndex)) {
                // The badge is gated by item.locked rather than needsAd; both conditions must
                // hold, so an item that is not locked never shows the badge.
                Image(
                    painter = painterResource(R.drawable.ic_show_video),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(8.dp),
                )
            }
        }
    }
}
