/*
 * Shows the About page. AboutScreen makes two pieces of state, one for the help tip and one for
 * the ad switch. It builds the two page actions and passes all of these to AboutComposableContent.
 * That class draws a full-size Surface in the theme's primary color and forwards the same five
 * values, in order, to AboutContent.
 */
package app.citypicker

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.action.ActivityAction
import app.ads.FeatureFlags
import app.timeclock.ui.UserPageAction
import com.callato.timeclock.ui.activity.AboutActivity
import ui.theme.ThemeState

/**
 * Holds the page's state and callbacks. Calling it draws them, so a single instance can serve as
 * the screen's content.
 */
class AboutComposableContent(
    private val showTipState: MutableState<Boolean>,
    private val onReturnAction: () -> Unit,
    private val personalAdState: MutableState<Boolean>,
    private val context: Context,
    private val onPrivacyAction: () -> Unit
) {
    @Composable
    operator fun invoke() {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = ThemeState.getColors().primary,
            content = {
                AboutContent(showTipState, onReturnAction, personalAdState, context, onPrivacyAction)
            }
        )
    }
}

/**
 * AboutActivity's content: the help tip starts closed, the switch starts from the stored choice
 * (on when none is stored), back closes the page and the record-number row opens the filing site.
 */
@Composable
fun AboutScreen(activity: AboutActivity) {
    val showTip = remember { mutableStateOf(false) }
    // If the cache or its preferences are null, the switch also starts on. remember has no key, so
    // the value is read once per composition.
    val personalAdOpen = remember {
        mutableStateOf(FeatureFlags.getCache()?.sharedPreferences?.getBoolean("PersonalAdOpen", true) ?: true)
    }
    // The trailing () calls invoke right away, so the class acts only as a bundle of arguments for
    // this composition.
    AboutComposableContent(
        showTip, ActivityAction(activity, 1), personalAdOpen, activity, UserPageAction(activity, 1)
    )()
}
