package app.quaderio

import androidx.compose.runtime.Composable

/**
 * The float clocks' content lambdas: the list entries QuadeRioRegistry names (ids 0001 to 0008,
 * drawn by QuadeRioUI.quadeRio1 to quadeRio8) and the contents those surfaces hold.
 */
object QuadeRioContents {
    /**
     * Entry n calls toolLambdan; the similarly named digital clocks are separate entries.
     */
    val digitalClock: @Composable () -> Unit = { ComposableLambdaSingletons.toolLambda1() }
    val electronicClock: @Composable () -> Unit = { ComposableLambdaSingletons.toolLambda2() }
    val digitalClock2: @Composable () -> Unit = { ComposableLambdaSingletons.toolLambda3() }
    val digitalClockAlt: @Composable () -> Unit = { ComposableLambdaSingletons.toolLambda4() }
    val millisClock: @Composable () -> Unit = { ComposableLambdaSingletons.toolLambda5() }
    val flipClock: @Composable () -> Unit = { ComposableLambdaSingletons.toolLambda6() }
    val electronicClock2: @Composable () -> Unit = { ComposableLambdaSingletons.toolLambda7() }
    val digitalClock3: @Composable () -> Unit = { ComposableLambdaSingletons.toolLambda8() }

    /**
     * Shown in quadeRio1's 90 by 45 dp surface.
     */
    val quadeRio1Content: @Composable () -> Unit = { ClockMinutesComposable.instance() }
    // The 45 dp tall surface takes the 19 sp clock, the 35 dp ones the 18 sp clock.
    val quadeRio2Content: @Composable () -> Unit = { ClockTime19Composable.invoke() }
    val quadeRio3Content: @Composable () -> Unit = { ClockTime18Composable.invoke() }
    /**
     * quadeRio3 and quadeRio4 share the 18 sp clock because both surfaces are 35 dp tall;
     * quadeRio4's border does not change its size.
     */
    val quadeRio4Content: @Composable () -> Unit = { ClockTime18Composable.invoke() }
    /**
     * Also sits in a 35 dp surface, quadeRio5's.
     */
    val quadeRio5Content: @Composable () -> Unit = { MillisClockComposable.invoke() }
    // The flip pieces' content: the line across each piece's middle.
    val quadeRio6HourContent: @Composable () -> Unit = { DividerLineComposable.invoke() }
    val quadeRio6MinuteContent: @Composable () -> Unit = { DividerLineAltComposable.invoke() }
    /**
     * Shown in quadeRio7's 90 by 35 dp surface, with literal colours.
     */
    val quadeRio7Content: @Composable () -> Unit = { FullScreenClockComposable.instance() }
    /**
     * Shown on quadeRio8's border-coloured background.
     */
    val quadeRio8Content: @Composable () -> Unit = { ClockSecondsLabelComposable.instance() }
}
