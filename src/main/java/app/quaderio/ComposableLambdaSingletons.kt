/*
 * Nine fixed instances in the companion each carry an index from 0 to 8, and that index is the
 * only thing that tells them apart. Each call opens a trace event chosen by the index, draws the
 * matching QuadeRioUI content, and then closes the trace event. The two when blocks must keep the
 * same index order, or a trace label would name content other than what is drawn.
 */
package app.quaderio

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * One class stands in for nine no-argument composable lambdas; the index picks which trace label
 * is emitted and which QuadeRioUI content is drawn.
 */
class ComposableLambdaSingletons(private val index: Int) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The group the compiler puts around this body does the skipping, so changed is 0 and the
        // body always draws.
        val composer = currentComposer
        val changed = 0
        // This test is the negation of the skip test in the other classes here, so the drawing
        // branch comes first and the skip sits in the else. The outcome is the same.
        if ((changed and 0xb) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                // Indices 0 to 7 each pick their own label. Every other value, such as the 8 held
                // by uiLambda1 or any negative index, falls to the else label.
                when (index) {
                    0 -> traceEventStart(-244762605, changed, -1, "com.callato.timeclock.floatwindow.quaderio.ComposableSingletons\$QuadeRioToolKt.lambda-1.<anonymous> (QuadeRioTool.kt:7)")
                    1 -> traceEventStart(-63029356, changed, -1, "com.callato.timeclock.floatwindow.quaderio.ComposableSingletons\$QuadeRioToolKt.lambda-2.<anonymous> (QuadeRioTool.kt:8)")
                    2 -> traceEventStart(118703893, changed, -1, "com.callato.timeclock.floatwindow.quaderio.ComposableSingletons\$QuadeRioToolKt.lambda-3.<anonymous> (QuadeRioTool.kt:9)")
                    3 -> traceEventStart(300437142, changed, -1, "com.callato.timeclock.floatwindow.quaderio.ComposableSingletons\$QuadeRioToolKt.lambda-4.<anonymous> (QuadeRioTool.kt:10)")
                    4 -> traceEventStart(482170391, changed, -1, "com.callato.timeclock.floatwindow.quaderio.ComposableSingletons\$QuadeRioToolKt.lambda-5.<anonymous> (QuadeRioTool.kt:11)")
                    5 -> traceEventStart(663903640, changed, -1, "com.callato.timeclock.floatwindow.quaderio.ComposableSingletons\$QuadeRioToolKt.lambda-6.<anonymous> (QuadeRioTool.kt:12)")
                    6 -> traceEventStart(845636889, changed, -1, "com.callato.timeclock.floatwindow.quaderio.ComposableSingletons\$QuadeRioToolKt.lambda-7.<anonymous> (QuadeRioTool.kt:13)")
                    7 -> traceEventStart(1027370138, changed, -1, "com.callato.timeclock.floatwindow.quaderio.ComposableSingletons\$QuadeRioToolKt.lambda-8.<anonymous> (QuadeRioTool.kt:14)")
                    else -> traceEventStart(-1688057087, changed, -1, "com.callato.timeclock.floatwindow.quaderio.ComposableSingletons\$FloatCockUIKt.lambda-1.<anonymous> (FloatCockUI.kt:46)")
                }
            }
            // Any index above 7 draws quadeRio8 as well, so uiLambda1 shows the same content as
            // toolLambda8.
            when (index) {
                // Index n draws quadeRio(n+1). For example, toolLambda3 holds 2 and so draws
                // quadeRio3. A negative index would also reach the else branch and draw quadeRio8.
                0 -> QuadeRioUI.quadeRio1()
                1 -> QuadeRioUI.quadeRio2()
                2 -> QuadeRioUI.quadeRio3()
                3 -> QuadeRioUI.quadeRio4()
                4 -> QuadeRioUI.quadeRio5()
                5 -> QuadeRioUI.quadeRio6()
                6 -> QuadeRioUI.quadeRio7()
                7 -> QuadeRioUI.quadeRio8()
                else -> QuadeRioUI.quadeRio8()
            }
            // This end event closes the start event opened above under the same check, so the pair
            // stays balanced whatever the index.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    companion object {
        /**
         * Each tool lambda holds an index one below its number, so toolLambda1 holds 0 and
         * toolLambda8 holds 7.
         */
        val toolLambda1 = ComposableLambdaSingletons(0)
        val toolLambda2 = ComposableLambdaSingletons(1)
        val toolLambda3 = ComposableLambdaSingletons(2)
        val toolLambda4 = ComposableLambdaSingletons(3)
        val toolLambda5 = ComposableLambdaSingletons(4)
        val toolLambda6 = ComposableLambdaSingletons(5)
        val toolLambda7 = ComposableLambdaSingletons(6)
        val toolLambda8 = ComposableLambdaSingletons(7)
        /**
         * Index 8 is outside the 0 to 7 cases of both when blocks, so its only difference from
         * toolLambda8 is the trace label.
         */
        val uiLambda1 = ComposableLambdaSingletons(8)
    }
}
