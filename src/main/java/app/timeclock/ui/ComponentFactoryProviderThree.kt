/*
 * Yields the activity's default ViewModel factory on each invocation, fetched from the activity at
 * call time.
 */
package app.timeclock.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ComponentFactoryProviderThree(val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke() =
        activity.defaultViewModelProviderFactory
}
