/*
 * Draws the about page as a padded column: a title bar that calls onReturn, a personalised-ad
 * switch row, an app version row and a privacy row that calls onPrivacyClick. The switch row reads
 * personalAdOpen and hands its changes to a PersonalAdSwitch of kind 0, which writes the state,
 * stores the choice and updates the ad SDK. A tip dialog is drawn over the page for as long as `s`
 * holds true.
 */
package app.citypicker

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import floatwindow.StateSetter
import com.callato.timeclock.R

@Composable
fun AboutContent(
    s: MutableState<Boolean>,
    onReturn: () -> Unit,
    personalAdOpen: MutableState<Boolean>,
    activity: Context,
    onPrivacyClick:()->Unit
) {
    // Keyed on the state object, so the same action instance is kept across recompositions and a
    // new one is built only when a different state is passed in.
    val openTipAction = remember(s) { StateSetter(s, 1) }
    // Kind 0 selects the Boolean toggle path, so each flip of the switch is also stored and sent
    // to the ad SDK.
    val onPersonalAdChange = remember(personalAdOpen) { PersonalAdSwitch(personalAdOpen, 0) }
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        PageTitleView(Modifier, stringResource(R.string.about), onReturn)
        Spacer(Modifier.height(20.dp))
        FunctionSwitchItem(
            "程序化广告",
            R.drawable.ic_about,
            R.mipmap.ic_help,
            personalAdOpen.value,
            openTipAction,
            onPersonalAdChange
        )
        Spacer(Modifier.height(16.dp))
        // The version row shows the installed versionName, or empty text when the package manager
        // or versionName is null.
        UserItemNotEndIconView(
            painterResource(id = R.drawable.ic_version),
            stringResource(R.string.vs),
            activity.packageManager?.getPackageInfo(activity.packageName, 0)?.versionName?:""
        )
        Spacer(Modifier.height(16.dp))
        UserItemNotEndIconView(
            painterResource(R.drawable.ic_privacy),
            stringResource(R.string.user_bei),
            stringResource(R.string.user_bei_value),
            onPrivacyClick
        )
    }
    // Drawn after the Column, so the dialog is not placed inside the column's padded layout.
    if (s.value) {
        val dismiss = remember(s) { StateSetter(s, 2) }
        TipDialog(dismiss)
    }
}
