package app.clock2

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import java.util.Date
import kotlin.jvm.internal.Ref
import ui.theme.ThemeColors

object TurnPageItems {

@Composable
fun turnPageItem(
  modifier: Modifier,
  topModifier: Modifier? = null,
  bottomModifier: Modifier? = null,
  formatter: ClockUnit = ClockUnit.Second,
  formatStyle: ClockPieceStyle = ClockPieceStyle.PiecesAndTen,
  shrinkTextToFit: Boolean = true,
  style: TextStyle =
    TextStyle(
      color = ThemeColors.text,
      fontSize = 110.sp,
      fontWeight = FontWeight(400),
      fontFamily = FontFamily.Monospace,
      letterSpacing = 12.sp,
      textAlign = TextAlign.Center,
      platformStyle =
        PlatformTextStyle(
          includeFontPadding = false
        )
    ),
  timeSupplier: () -> Long = { System.currentTimeMillis() },
  content: (@Composable () -> Unit)? = null
) {
  // Starting from the empty Modifier leaves the caller's chain unchanged. It is reused both on the
  // outer box and as the fallback for each half's canvas.
  val itemModifier = Modifier then modifier
  // Font padding is forced off even when the caller passes a style that sets it. Without this the
  // measured height would include extra padding, and the halves would no longer split the glyphs
  // at the same line.
  val textStyle = Ref.ObjectRef<TextStyle>()
  textStyle.element = style.copy(platformStyle = PlatformTextStyle(includeFontPadding = false))

  val shownText =
    remember { mutableStateOf(formatter.format(formatStyle, Date(timeSupplier()))) }
  // Starts equal to shownText so the first frame shows the same value on both halves and on both
  // flipping layers, with no visible flip before the first change.
  val nextText =
    remember { mutableStateOf(formatter.format(formatStyle, Date(timeSupplier()))) }

  val textMeasurer = rememberTextMeasurer()

  // Seeded from the initial text so drawing has a size before layout runs. The callback passed to
  // onGloballyPositioned can later overwrite both dimensions once the box size is known.
  val textHeightPx =
    remember {
      mutableStateOf(
        textMeasurer
          .measure(text = shownText.value, style = textStyle.element, maxLines = 1)
          .size.height.toFloat()
      )
    }
  val textWidthPx =
    remember {
      mutableStateOf(
        textMeasurer
          .measure(text = shownText.value, style = textStyle.element, maxLines = 1)
          .size.width.toFloat()
      )
    }

  // The progress value is kept across recompositions. Both flipping layers read this same value,
  // so the top and bottom halves stay in step during a flip.
  val flipAnimationProgress = remember { Animatable(0f) }
  // Keyed on the displayed text, so every time the loop writes a new value into shownText this
  // effect is cancelled and restarted. The loop therefore drives at most one flip per text change,
  // and the restart is what advances the clock.
  LaunchedEffect(shownText.value) {
    flipAnimationLoop(
      formatter,
      formatStyle,
      timeSupplier,
      flipAnimationProgress, nextText, shownText
    )
  }

  // Remeasures whenever the box is placed or resized. Because the text dimensions are state, a
  // change in them redraws every canvas.
  Box(
    modifier = itemModifier.onGloballyPositioned(
      TextFitMeasure(
        textStyle,
        textMeasurer,
        shrinkTextToFit,
        shownText,
        textHeightPx,
        textWidthPx
      )
    ),
    contentAlignment = Alignment.Center
  ) {
    // Each child takes weight 1f, so the column splits the height into two equal halves. Each half
    // is clipped so a rotated layer cannot draw outside it.
    Column(
      modifier = Modifier.fillMaxSize(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // Upper half: the next value underneath, the shown value on the flipping layer
      Box(
        modifier = Modifier.fillMaxWidth().weight(1f).clip(RectangleShape),
        contentAlignment = Alignment.Center
      ) {
        // The upper half draws the next text as the static background. The layer above it
        // draws the shown text.
        Canvas(
          modifier = (topModifier ?: itemModifier).fillMaxSize(),
          onDraw = CanvasTextDraw(0, textStyle, textMeasurer, nextText, textWidthPx, textHeightPx)
        )
        // The flipping layer is stacked after the static canvas so it draws on top. The index
        // passed to the layer picks which rotation it applies for the same progress.
        Box(
          modifier = Modifier
            .fillMaxSize()
            .graphicsLayer(FlipRotationLayer(0, flipAnimationProgress))
        ) {
          Canvas(
            modifier = (topModifier ?: itemModifier).fillMaxSize(),
            onDraw = CanvasTextDraw(1, textStyle, textMeasurer, shownText, textWidthPx, textHeightPx)
          )
        }
      }

      // Lower half: the shown value underneath, the next value on the flipping layer
      Box(
        modifier = Modifier.fillMaxWidth().weight(1f).clip(RectangleShape),
        contentAlignment = Alignment.Center
      ) {
        // The lower half draws the shown text underneath, and the next text is on its
        // flipping layer. This crossed pairing with the upper half means each half shows the two
        // values in opposite roles.
        Canvas(
          modifier = (bottomModifier ?: itemModifier).fillMaxSize(),
          onDraw = CanvasTextDraw(2, textStyle, textMeasurer, shownText, textWidthPx, textHeightPx)
        )

        Box(
          modifier = Modifier
            .fillMaxSize()
            .graphicsLayer(FlipRotationLayer(1, flipAnimationProgress))
        ) {
          Canvas(
            modifier = (bottomModifier ?: itemModifier).fillMaxSize(),
            onDraw = CanvasTextDraw(3, textStyle, textMeasurer, nextText, textWidthPx, textHeightPx)
          )
        }
      }
    }
  }
  // Drawn after the box as a sibling, so it is not sized or clipped by the flip halves.
  content?.invoke()
}

/**
 * Same structure as TurnPageItem, but it uses its own flip effect and size callback. It has no
 * shrink option, and its draw and layer index arguments are shifted.
 */
@Composable
fun turnPageItem2(
  modifier: Modifier,
  topModifier: Modifier? = null,
  bottomModifier: Modifier? = null,
  formatter: ClockUnit = ClockUnit.Second,
  formatStyle: ClockPieceStyle = ClockPieceStyle.PiecesAndTen,
  style: TextStyle =
    TextStyle(
      color = Color.White,
      fontSize = 110.sp,
      fontWeight = FontWeight(400),
      fontFamily = FontFamily.Monospace,
      letterSpacing = 12.sp,
      textAlign = TextAlign.Center,
      platformStyle =
        PlatformTextStyle(
          includeFontPadding = false
        )
    ),
  timeSupplier: () -> Long = { System.currentTimeMillis() },
  content: (@Composable () -> Unit)? = null
) {
  val itemModifier = Modifier then modifier
  val textStyle = Ref.ObjectRef<TextStyle>()
  textStyle.element = style.copy(platformStyle = PlatformTextStyle(includeFontPadding = false))

  val shownText =
    remember { mutableStateOf(formatter.format(formatStyle, Date(timeSupplier()))) }
  val nextText =
    remember { mutableStateOf(formatter.format(formatStyle, Date(timeSupplier()))) }

  val textMeasurer = rememberTextMeasurer()

  val textHeightPx =
    remember {
      mutableStateOf(
        textMeasurer
          .measure(text = shownText.value, style = textStyle.element, maxLines = 1)
          .size.height.toFloat()
      )
    }
  val textWidthPx =
    remember {
      mutableStateOf(
        textMeasurer
          .measure(text = shownText.value, style = textStyle.element, maxLines = 1)
          .size.width.toFloat()
      )
    }

  val flipAnimationProgress = remember { Animatable(0f) }
  // Restarted on every text change, the same as in TurnPageItem.
  LaunchedEffect(shownText.value) {
    ClockFlipEffect(
      formatter,
      formatStyle,
      timeSupplier,
      flipAnimationProgress, nextText, shownText
    )
  }

  Box(
    modifier = itemModifier.onGloballyPositioned(
      AutoSizeCallback(
        textStyle,
        textMeasurer,
        shownText,
        textHeightPx,
        textWidthPx
      )
    ),
    contentAlignment = Alignment.Center
  ) {
    Column(
      modifier = Modifier.fillMaxSize(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // Upper half: the next value underneath, the shown value on the flipping layer
      Box(
        modifier = Modifier.fillMaxWidth().weight(1f).clip(RectangleShape),
        contentAlignment = Alignment.Center
      ) {
        // Draw index 4 through 7 and layer index 2 and 3 are used here, where TurnPageItem uses 0
        // through 3 and 0 and 1.
        Canvas(
          modifier = (topModifier ?: itemModifier).fillMaxSize(),
          onDraw = CanvasTextDraw(4, textStyle, textMeasurer, nextText, textWidthPx, textHeightPx)
        )
        Box(
          modifier = Modifier
            .fillMaxSize()
            .graphicsLayer(FlipRotationLayer(2, flipAnimationProgress))
        ) {
          Canvas(
            modifier = (topModifier ?: itemModifier).fillMaxSize(),
            onDraw = CanvasTextDraw(5, textStyle, textMeasurer, shownText, textWidthPx, textHeightPx)
          )
        }
      }

      // Lower half: the shown value underneath, the next value on the flipping layer
      Box(
        modifier = Modifier.fillMaxWidth().weight(1f).clip(RectangleShape),
        contentAlignment = Alignment.Center
      ) {
        Canvas(
          modifier = (bottomModifier ?: itemModifier).fillMaxSize(),
          onDraw = CanvasTextDraw(6, textStyle, textMeasurer, shownText, textWidthPx, textHeightPx)
        )

        Box(
          modifier = Modifier
            .fillMaxSize()
            .graphicsLayer(FlipRotationLayer(3, flipAnimationProgress))
        ) {
          Canvas(
            modifier = (bottomModifier ?: itemModifier).fillMaxSize(),
            onDraw = CanvasTextDraw(7, textStyle, textMeasurer, nextText, textWidthPx, textHeightPx)
          )
        }
      }
    }
    // Drawn inside the card's box after the halves, so the hinge lies centred across the card.
    content?.invoke()
  }
}
}
