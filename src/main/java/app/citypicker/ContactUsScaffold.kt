/*
 * Wraps the contact page in a full-size Surface colored with the theme's primary color.
 * ContactUsScreen supplies the back action built from the activity.
 */
package app.citypicker

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.action.ActivityAction
import com.callato.timeclock.ui.activity.ContactUsActivity
import ui.theme.ThemeState

class ContactUsScaffold(
    private val onBack: () -> Unit
) {
    @Composable
    operator fun invoke() {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = ThemeState.getColors().primary,
            content = {
                ContactUsContent(onBack)()
            }
        )
    }
}

@Composable
fun ContactUsScreen(activity: ContactUsActivity) {
    // remember(activity) keeps one ActivityAction across recompositions and rebuilds it only when
    // a different activity is passed.
    ContactUsScaffold(remember(activity) { ActivityAction(activity, 6) })()
}
