/*
 * Returns the activity's defaultViewModelCreationExtras, read anew on each call rather than
 * captured at construction.
 */
package app.timeclock.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ComponentCreationExtrasProvider(
    val activity: ComponentActivity,
    val index: Int
) : Function0<CreationExtras> {
    override fun invoke() =
        activity.defaultViewModelCreationExtras
}
