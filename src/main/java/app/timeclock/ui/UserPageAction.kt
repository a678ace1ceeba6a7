/*
 * Runs a user-page action by index: 0 finishes the activity, 1 opens a fixed web page through an
 * ACTION_VIEW intent, and any other value, negatives included, starts CityActivity.
 */
package app.timeclock.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.callato.timeclock.ui.activity.CityActivity
import app.util.AppUtils

class UserPageAction(
    val activity: Activity,
    val index: Int
) : Function0<Unit> {
    override fun invoke() {

        if (index == 0) {
            activity.finish()
        }else if(index == 1){
            activity.startActivity(
                Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("https://beian.miit.gov.cn/")
                )
            )
        }else {
            AppUtils.startActivity(activity, CityActivity::class.java)
        }
    }
}
