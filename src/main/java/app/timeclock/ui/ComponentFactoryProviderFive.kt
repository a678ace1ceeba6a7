/*
 * Supplies the activity's defaultViewModelProviderFactory, reading it each time it is invoked, not
 * when constructed.
 */
package app.timeclock.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ComponentFactoryProviderFive(val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke() =
        activity.defaultViewModelProviderFactory
}
