/*
 * Builds a full-height opening screen in Compose as a column split by weight into a themed top
 * area and a white footer. The top area centers the app icon and places an ad view, hosted through
 * AndroidView, over it, handing the view the caller's action. The footer shows a smaller icon
 * beside the app name and a fixed tagline.
 */
package app.open

import com.callato.timeclock.R

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.ads.AdsView
import ui.theme.ThemeColors

@Composable
fun OpenScreen(action: (FrameLayout) -> Any? = EmptyFrameLayoutAction) {
    // The context is read here, during composition, because the AndroidView factory lambda is not
    // a composable scope and cannot read LocalContext itself.
    val context: Context = LocalContext.current
    Column(
        verticalArrangement = Arrangement.Top
    ) {
        // A weight of 9f against the footer's 1f gives this box 90% of the column height, for
        // example 900px of a 1000px column.
        Box(
            modifier = Modifier
                .weight(9f)
                .fillMaxWidth()
                .background(ThemeColors.OpenBackground), contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(R.drawable.appicon),
                contentDescription = null,
                modifier = Modifier
                    .size(125.dp)
                    .clip(
                        RoundedCornerShape(
                            10.dp
                        )
                    ),
            )
            // It is declared after the Image in the same Box, so it is drawn on top of the icon.
            // Its factory runs only when the view is first created, so a later action is not
            // passed in.
            AndroidView(
                factory = { AdsView(2, context, action) },
                modifier = Modifier
                    .fillMaxWidth()
            )
        }
        Row(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .background(Color.White),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.appicon),
                contentDescription = null,
                modifier = Modifier
                    .size(55.dp)
                    .clip(
                        RoundedCornerShape(
                            10.dp
                        )
                    ),
            )
            Spacer(modifier = Modifier.width(15.dp))
            // Matching the 55dp icon height keeps the two text lines vertically centered beside
            // the icon.
            Column(
                modifier = Modifier.height(55.dp),
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = stringResource(R.string.app_name), color = Color.Black,
                    fontSize = 16.sp
                )
                // The tagline is a literal rather than a string resource, so it is not localized
                // along with app_name.
                Text(
                    text = "精准 方便 专业", color = Color.Black,
                    fontSize = 13.sp
                )
            }
        }
    }

}
