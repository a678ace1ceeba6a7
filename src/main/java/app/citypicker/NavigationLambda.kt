/*
 * Maps a page index to an activity class and hands that class to a navigation callback when
 * invoked.
 */
package app.citypicker

import com.callato.general.ui.activity.FeedbackActivity
import com.callato.general.ui.activity.PrivacyPolicyActivity
import com.callato.general.ui.activity.UserAgreementActivity
import com.callato.timeclock.ui.activity.AboutActivity
import com.callato.timeclock.ui.activity.ContactUsActivity

class NavigationLambda(
    private val onNavigate: ((Class<*>) -> Unit)?,
    private val page: Int
) : () -> Unit {
    override fun invoke() {
        // Pages 0 to 3 pick fixed activities, and any other value, negatives included, falls to
        // AboutActivity; with a null callback nothing happens.
        when (page) {
            0 -> onNavigate?.invoke(ContactUsActivity::class.java)
            1 -> onNavigate?.invoke(FeedbackActivity::class.java)
            2 -> onNavigate?.invoke(PrivacyPolicyActivity::class.java)
            3 -> onNavigate?.invoke(UserAgreementActivity::class.java)
            else -> onNavigate?.invoke(AboutActivity::class.java)
        }
    }
}
