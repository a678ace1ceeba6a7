/*
 * Draws the contact page as a column. A title row with the back callback comes first. Below it
 * sits a rounded card holding a mail icon, a centered message and a selectable text block. Fixed
 * spacers set the vertical rhythm: 20 dp above the card, then 31, 16, 11 and 20 dp inside it.
 */
package app.citypicker

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.callato.timeclock.R

class ContactUsContent(
    private val onBack: () -> Unit
) {
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.fillMaxSize()) {
            PageTitleView(Modifier.padding(horizontal = 16.dp), stringResource(R.string.user_contact_us), onBack)
            Spacer(modifier = Modifier.height(20.dp))
            // Padding comes before background, so the rounded fill is drawn inside the 18 dp side
            // margins, not out to the edges.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 18.dp)
                    .background(Color(4282138960L), RoundedCornerShape(10.dp)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(31.dp))
                // The 0.74 dp padding lies outside the 149 by 135 dp size, so the image takes
                // about 150.5 by 136.5 dp.
                Image(
                    painter = painterResource(R.drawable.icon_mail),
                    contentDescription = "",
                    modifier = Modifier.padding(0.74.dp).width(149.dp).height(135.dp)
                )
                Spacer(modifier = Modifier.height(16.dp))
                // A line height of 22.5 sp is 1.5 times the 15 sp font, which spaces out a wrapped
                // message.
                Text(
                    text = stringResource(R.string.contact_us_value),
                    style = TextStyle(
                        color = Color(4292532440L),
                        fontSize = 15.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 22.5.sp
                    )
                )
                Spacer(modifier = Modifier.height(11.dp))
                // SelectionContainer lets the user long-press and copy the text drawn inside it.
                SelectionContainer { ContactUsTextSingleton() }
                Spacer(modifier = Modifier.height(20.dp))
            }
        }
    }
}
