/*
 * Draws the contact-us hint string as centred light-blue text at 15sp with 22.5sp line height.
 * Because of the invoke operator, the object can be called like a function inside a composable.
 */
package app.citypicker

import com.callato.timeclock.R

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

object ContactUsTextSingleton {
    @Composable
    operator fun invoke() {
        Text(
            text = stringResource(R.string.str_contact_us_hint),
            style = TextStyle(
                color = Color(0xFF7AAFFF),
                fontSize = 15.sp,
                lineHeight = 22.5.sp,
                textAlign = TextAlign.Center
            )
        )
    }
}
