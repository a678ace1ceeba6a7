/*
 * Draws one lazy-list row as a rounded card with the item's title over its subtitle;
 * ItemListBuilder builds one instance per list and calls it with each row index below items.size.
 */
package app.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class ListItemContent(private val items: List<ListItem>) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // Padding comes before background, so the 15dp margin stays outside the rounded fill.
        Column(
            Modifier
                .fillMaxWidth()
                .padding(15.dp)
                .background(Color(352321535), RoundedCornerShape(8.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The 12dp spacers at top and bottom and the 6dp gap form the card's vertical inset,
            // since background adds no inner padding.
            Spacer(Modifier.height(12.dp))
            // Both texts share a 15dp horizontal inset; line heights are 1.5 times font size (14
            // to 21, 12 to 18).
            Text(
                style = TextStyle(
                    color = Color(4292532440),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    lineHeight = 21.sp
                ),
                modifier = Modifier.padding(horizontal = 15.dp, vertical = 0.dp),
                text = item.title
            )
            Spacer(Modifier.height(6.dp))
            // No line limit is set, so a long subtitle grows the card's height.
            Text(
                text = item.subtitle,
                style = TextStyle(
                    color = Color(2581256408),
                    fontSize = 12.sp,
                    fontWeight = FontWeight(400),
                    lineHeight = 18.sp
                ),
                modifier = Modifier.padding(horizontal = 15.dp, vertical = 0.dp)
            )
            Spacer(Modifier.height(12.dp))
        }
    }
}
