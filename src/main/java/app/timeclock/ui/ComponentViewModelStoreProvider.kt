/*
 * Reads the activity's viewModelStore on each call and returns it; nothing is kept between calls.
 */
package app.timeclock.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ComponentViewModelStoreProvider(
    val activity: ComponentActivity,
    val index: Int
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
