package app.clock

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref
import app.telemetry.ClockSettings
import java.text.SimpleDateFormat

class ClockUpdater(
    private val state: MutableState<Any>,
    private val formatter: SimpleDateFormat,
    private val textRef: Ref.ObjectRef<String>
) {

    // Polls every 20 ms until the formatted time differs from the shown text, then publishes it.
    suspend fun run(){
        // Loops only while the state still equals the cached text; if they already differ on
        // entry, no polling happens and the cached text is published at once.
        while (state.value == textRef.element){
            delay(20)
            textRef.element = formatter.format(ClockSettings.now())
        }
        // Assigning the state triggers recomposition, so this runs once per run() call.
        state.value = textRef.element
    }
}
