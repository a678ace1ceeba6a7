/*
 * Renders one of several screens or controls chosen by an integer variant, casting the held target
 * to the type that variant expects and wiring its callbacks. A second invoke overload acts as a
 * fold step over a coroutine context. It treats the target as a SafeCollector, counts elements
 * that match the collecting context, and throws when an emitting Job does not descend from the
 * collecting job. Both overloads read only the target field, and each assumes the target has the
 * type its branch casts to.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.open

import actions.AboutAction
import actions.ActivityContent
import actions.MainAction
import actions.UserAction
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.compose.ConsentCallback
import com.callato.timeclock.OpenActivity
import com.callato.timeclock.ui.activity.AboutActivity
import com.callato.timeclock.ui.activity.ContactUsActivity
import com.callato.timeclock.ui.activity.FloatWindowActivity
import com.callato.timeclock.ui.activity.MainActivity
import com.callato.timeclock.ui.activity.UserActivity
import composables.AppTheme
import composables.CountdownSingletons
import composables.MainScreen
import composables.UserScreen
import handlers.ActivityAction
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import state.StateAction
import ui.theme.ThemeColors
import kotlin.coroutines.CoroutineContext

/**
 * The target's runtime type must fit the variant; a mismatched pairing fails with
 * ClassCastException at the cast.
 */
class ScreenContentLambda(
    private val target: Any?,
    private val variant: Int,
) {
    @Composable
    operator fun invoke() {
        // Variants 0 through 6 select fixed screens, and any other value, including a negative
        // one, falls through to the time picker.
        when (variant) {
            0 -> OpenScreen(ConsentCallback(target as OpenActivity, 3))
            1 -> {
                val activity = target as AboutActivity
                // Keying remember on the activity keeps the same callback objects across
                // recompositions and rebuilds them only when a different activity arrives.
                val onFirst = remember(activity) { AboutAction(activity, 0) }
                val onSecond = remember(activity) { AboutAction(activity, 1) }
                com.bumptech.glide.c.a(onFirst, onSecond)
            }
            2 -> {
                val activity = target as ContactUsActivity
                val onAction = remember(activity) { ActivityAction(activity, 6) }
                com.bumptech.glide.d.b(onAction)
            }
            3 -> {
                val activity = target as FloatWindowActivity
                AppTheme(ThemeColors.floatWindowScheme) {
                    ActivityContent(activity, 1)()
                }
            }
            4 -> {
                val activity = target as MainActivity
                // These actions are constructed anew on every recomposition, since no remember
                // wraps them.
                MainScreen(
                    onFirst = MainAction(activity, 0),
                    onSecond = MainAction(activity, 1),
                    onThird = MainAction(activity, 2),
                    onFourth = MainAction(activity, 3),
                    onFifth = MainAction(activity, 4),
                )
            }
            5 -> {
                val activity = target as UserActivity
                UserScreen(
                    onFirst = UserAction(activity, 0),
                    onSecond = ConsentCallback(activity, 5),
                    onThird = UserAction(activity, 1),
                    onFourth = UserAction(activity, 2),
                )
            }
            6 -> {
                val state = target as MutableState<*>
                // The callback is remembered per state object, so the button keeps one click
                // handler while the same state is passed.
                val onClick = remember(state) { StateAction(state, 5) }
                TextButton(onClick = onClick, content = CountdownSingletons.buttonContent)
            }
            else -> TimePicker(target as TimePickerState)
        }
    }

    // Counts the context elements shared with the collecting context; a Job must descend from the collecting job.
    fun invoke(count: Int, element: CoroutineContext.Element): Int {
        val key = element.key
        val collectElement = (target as SafeCollector<*>).collectContext[key]
        // The Job companion is the key for job elements, so job elements take the ancestry check
        // instead of the identity comparison.
        if (key === Job) {
            val collectJob = collectElement as Job?
            var emissionParent = element as Job?
            while (true) {
                if (emissionParent == null) {
                    break
                }
                if (emissionParent === collectJob || emissionParent !is ScopeCoroutine<*>) {
                    break
                }
                emissionParent = emissionParent.parent
            }
            if (emissionParent !== collectJob) {
                throw IllegalStateException(
                    "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                        emissionParent + ", expected child of " + collectJob +
                        ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                )
            }
            // With no collecting job, the walk passes only by reaching null, and the count stays
            // unchanged.
            return if (collectJob != null) count + 1 else count
        }
        // Int.MIN_VALUE marks a mismatched element; later +1 steps still leave the running total
        // negative.
        return if (element !== collectElement) Int.MIN_VALUE else count + 1
    }
}
