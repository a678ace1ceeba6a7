/*
 * Inflates the item's layoutId with the activity's inflater, ignoring the passed context, with no
 * parent and no attachment.
 */
package app.timeclock.ui

import android.app.Activity
import android.content.Context
import android.view.View
import app.widget2.GridItemData

internal class InflateViewLambda(
    private val activity: Activity,
    private val item: GridItemData,
) : (Context) -> View {

    override fun invoke(context: Context): View {
        return this.activity.layoutInflater.inflate(item.layoutId, null, false)
    }
}
