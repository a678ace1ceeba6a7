/*
 * Lays out a help card inside a rounded, surface-colored column, with a centered message, a help
 * image and a full-width acknowledgement box. The only interaction is tapping the bottom box,
 * which calls the onClick parameter, so the caller decides what that tap does.
 */
package app.ui.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.callato.timeclock.R
import ui.theme.ThemeColors
import app.divider.onClick

@Composable
fun HelpDialogContent(onClick: () -> Unit) {
    // Modifier order matters here: the 35dp horizontal padding sits outside the rounded background
    // as a margin, while the later 15dp padding insets the children inside it.
    Column(
        modifier = Modifier
            .padding(horizontal = 35.dp)
            .fillMaxWidth()
            .background(ThemeColors.surface, RoundedCornerShape(5.dp))
            .padding(15.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = stringResource(id = R.string.help_message),
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )

        Spacer(modifier = Modifier.height(15.dp))

        // aspectRatio 0.65 makes the height the width divided by 0.65, so a 260dp-wide image box
        // is 400dp tall. ContentScale.Fit keeps the picture's proportions, and any leftover space
        // shows the black background.
        Image(
            painterResource(R.drawable.sd_help),
            "",
            Modifier
                .fillMaxWidth()
                .aspectRatio(0.65f)
                .background(Color.Black, RoundedCornerShape(5.dp)),
            contentScale = ContentScale.Fit
        )
        Spacer(modifier = Modifier.height(15.dp))

        // The lambda passes taps on to the onClick parameter. The border comes after the click
        // modifier and uses the same rounded shape, so it outlines the 45dp box with matching
        // corners.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(45.dp)
                .background(ThemeColors.surface, RoundedCornerShape(5.dp))
                .onClick { onClick() }
                .border(
                    width = 0.5.dp,
                    color = ThemeColors.border,
                    shape = RoundedCornerShape(5.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(text = stringResource(id = R.string.iknow))
        }
    }
}
