package app.citypicker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import com.callato.timeclock.R
import com.callato.timeclock.bean.UserItem
import com.callato.timeclock.clock.skin2.ClockModel
import app.compose.ConsentCallback
import app.timeclock.ui.UserPageAction
import com.callato.timeclock.ui.activity.UserActivity
import ui.theme.AppTheme

/**
 * Builds the five fixed menu entries and hands them, with the minute ticker state, to the themed
 * surface content.
 */
@Composable
fun UserComposable(
    model: ClockModel = viewModel(),
    onEdit: (() -> Unit)? = null,
    onNavigate: ((Class<*>) -> Unit)? = null,
    onExit: (() -> Unit)? = null,
    onProfileClick: (() -> Unit)? = null,
) {
    // Each entry's position picks the activity NavigationLambda hands to onNavigate
    val data = UserItem(R.string.user_contact_us, R.drawable.icon_user_contact_us, remember(onNavigate) { NavigationLambda(onNavigate, 0) })
    // Keyed on onNavigate so the remembered lambda is rebuilt when a new callback is passed, never
    // calling a stale one.
    val data1 = UserItem(R.string.user_feedback, R.drawable.icon_user_feedback, remember(onNavigate) { NavigationLambda(onNavigate, 1) })
    val data2 = UserItem(R.string.user_privacy_policy, R.drawable.icon_privacy_policy, remember(onNavigate) { NavigationLambda(onNavigate, 2) })
    val data3 = UserItem(R.string.user_agreement, R.drawable.icon_user_agreement, remember(onNavigate) { NavigationLambda(onNavigate, 3) })
    val data4 = UserItem(R.string.user_about_us, R.drawable.icon_user_about_us, remember(onNavigate) { NavigationLambda(onNavigate, 4) })
    val items = listOf(data, data1, data2, data3, data4)
    // Null until locationData first emits; the content must handle a missing value.
    val state = model.locationData.observeAsState()
    AppTheme.baseTheme {
        UserSurfaceContent(onEdit, onProfileClick, items, onExit, state)()
    }
}

/**
 * UserActivity's content: the title's back closes the page, the record-number row opens the
 * filing site, the city row opens city selection and the menu rows start their activity.
 */
@Composable
fun UserScreen(activity: UserActivity) {
    UserComposable(
        onEdit = remember(activity) { UserPageAction(activity, 0) },
        onNavigate = remember<(Class<*>) -> Unit>(activity) { { page -> ConsentCallback(activity, 5)(page) } },
        onExit = remember(activity) { UserPageAction(activity, 1) },
        onProfileClick = remember(activity) { UserPageAction(activity, 2) },
    )
}
