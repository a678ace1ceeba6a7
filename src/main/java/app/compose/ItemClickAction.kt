/*
 * A zero-argument action whose behaviour is picked by an integer kind, with receiver and argument
 * cast to the types that kind needs. Kind 0 starts a Glide node's load coroutine and kind 1 clears
 * a target from a request manager. Kinds 2, 3, 4 and 6 pass the argument to a stored callback,
 * kind 5 completes a widget configuration and kind 7 posts a clock id. Any other kind runs a list
 * of action callbacks and then a final callback.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi::class)

package app.compose

import action.ActionItem
import android.content.Intent
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.compose.GlideNode
import app.ads.ScopedCallback
import app.widget.WidgetConfigDaoImpl
import app.widget2.GridItemData
import com.callato.room.InventoryData
import com.callato.timeclock.bean.QuadeRio
import com.callato.timeclock.ui.activity.WidgetConfigActivity
import com.callato.timeclock.ui.model.FloatWindowViewModel
import com.bumptech.glide.util.Preconditions
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import model.ItemDetail
import model.ItemEntry
import com.bumptech.glide.request.target.Target as RequestTarget
import ui.ItemOption

internal class ItemClickAction(kind: Int,recevier: Any?,argument: Any?): Function0<Unit> {
    private val kind = kind
    private val receiver = recevier
    private val argument = argument

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0-> {
                // The load starts only if the node still holds the request builder this action was
                // made with; otherwise the action does nothing.
                if ((receiver as GlideNode).requestBuilder == (argument as RequestBuilder<*>)) {
                    val loadJob: Job? = receiver.currentJob
                    // Glide's checkArgument throws IllegalArgumentException when a job is already
                    // stored, so starting again while a load is running fails instead of launching
                    // a second job.
                    Preconditions.checkArgument(loadJob == null, "")
                    val scope: CoroutineScope = receiver.coroutineScope
                    val mainDispatcher : CoroutineDispatcher = Dispatchers.Main.immediate
                    // Start loading on the main thread within the node's scope
                    receiver.currentJob = (scope + mainDispatcher).launch(
                        block = GlideNodeCoroutine(receiver, null)
                            as suspend CoroutineScope.() -> Unit
                    )
                }
                Unit
            }
            1-> {
                (receiver as com.bumptech.glide.RequestManager).clear(argument as RequestTarget<*>)
            }
            2-> {
                (receiver as (ItemEntry) -> Unit)
                    .invoke((argument as ItemEntry))
            }
            3-> {
                (receiver as (ItemOption) -> Unit)
                    .invoke((argument as ItemOption))
            }
            4-> {
                (receiver as (ItemDetail) -> Unit)
                    .invoke((argument as ItemDetail))
            }
            // Sets the result to RESULT_OK (-1) with the widget id. It then asks the DAO to load
            // that widget with a ScopedCallback built from the DAO, the chosen item's name and the
            // activity, and finishes the activity right after starting that call.
            5->{
                val resultValue = Intent()
                resultValue.putExtra(
                    "appWidgetId",
                    (receiver as WidgetConfigActivity).appWidgetId
                )
                (receiver).setResult(-1, resultValue)
                val appWidgetId = (receiver).appWidgetId
                val styleId = (argument as GridItemData).name
                val appDatabase = InventoryData.helper.getDatabase(
                    receiver
                )
                val widgetDao = appDatabase.widgetConfigDao()
                val applyStyle = ScopedCallback(
                    widgetDao,
                    styleId,
                    receiver
                )
                (widgetDao as WidgetConfigDaoImpl).loadWidget(
                    appWidgetId,
                    applyStyle
                )
                (receiver).finish()
            }
            // The receiver is nullable here, so a missing callback makes this kind a no-op.
            6->{
                (receiver as ((GridItemData) -> Unit)?)
                    ?.invoke((argument as GridItemData))
            }
            7->{
                val selectedClockId = (receiver as FloatWindowViewModel).selectedClockId
                val setCode = (argument as QuadeRio).uId
                selectedClockId.postValue(setCode)
            }
            else->{
                // Each ActionItem's callback runs in list order, and null callbacks are skipped.
                // The argument callback runs after the loop, also when the list is empty.
                val iterator = (receiver as List<*>).iterator()

                while (iterator.hasNext()) {
                    val item: ActionItem = iterator.next() as ActionItem
                    item.callback?.invoke()
                }
                (argument as () -> Unit).invoke()
            }
        }
    }
}
