package com.callato.timeclock.ui.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import app.citypicker.HomeSurface
import app.prefs.LocationStore
import app.timeclock.ui.MainNavigationAction
import ui.theme.AppTheme

/**
 * The main clock screen: the saved face, with the menu over it while mainModel.enabled is true.
 */
@Composable
fun MainScreen(activity: MainActivity) {
    // Starts as false, so the menu stays hidden until the model's LiveData first emits.
    val showMask = activity.mainModel.enabled.observeAsState(false)
    // Until configData emits, the face saved in LocationStore is drawn.
    val clockSkin = activity.mainModel.configData.observeAsState(LocationStore.loadClockSkin())
    AppTheme.baseTheme {
        // MenuUI takes user, skin, widget, float, orientation in that order.
        HomeSurface(
            showMask,
            activity.mainModel,
            clockSkin,
            MainNavigationAction(activity, 0),
            MainNavigationAction(activity, 1),
            MainNavigationAction(activity, 3),
            MainNavigationAction(activity, 2),
            MainNavigationAction(activity, 4),
            0
        )
    }
}
