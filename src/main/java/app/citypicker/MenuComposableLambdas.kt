/*
 * Holds two menu lambdas, an icon composable and a span function for a lazy grid of GridItemData.
 * As vals of an object, each is created once, and the same instance is reused on every use.
 */
package app.citypicker

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.widget2.GridItemData
import com.callato.timeclock.R

object MenuComposableLambdas {
    /**
     * The tint is a fixed color, not taken from a theme.
     */
    val menuIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_menu_set),
            contentDescription = "",
            tint = Color(4288256409L)
        )
    }

    // Each grid item takes as many columns as it declares
    val itemSpan: LazyGridItemSpanScope.(GridItemData) -> GridItemSpan = {
        GridItemSpan(it.columns)
    }
}
