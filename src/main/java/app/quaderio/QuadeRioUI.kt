package app.quaderio;

import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.PlatformTextStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import app.clock.ContentUpdater;
import app.clock2.ClockPieceStyle;
import app.clock2.ClockUnit;
import app.clock2.TurnPageItems;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import ui.theme.ThemeColors;

public abstract class QuadeRioUI {
    /**
     * Draws the first floating clock as a 90 by 45 dp rounded surface holding quadeRio1Content.
     * With i equal to 0 and a skipping composer, the body is skipped and the previous output is
     * kept.
     */
    public static final void quadeRio1(Composer composer, final int i) {
        Composer $composer = composer.startRestartGroup(1392580413);
        if (i != 0 || !$composer.getSkipping()) {
            // The trace start and end calls are paired and both depend on tracing being active, so
            // they stay balanced.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1392580413, i, -1, "com.callato.timeclock.floatwindow.quaderio.QuadeRio1 (FloatCockUI.kt:52)");
            }
            SurfaceKt.Surface_T9BRK9s(SizeKt.size_VpY3zN4(Modifier.Companion, Dp.constructor_impl(90), Dp.constructor_impl(45)), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(5)), ThemeColors.surface, 0L, 0.0f, 0.0f, null, QuadeRioContents.quadeRio1Content, $composer, 12583302, 120);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        // The restart scope is null when the body read no state, and in that case no restart
        // lambda is registered.
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda calls back into the matching composable with the same i. The
            // second argument selects which one, so each clock keeps its own value (11 here, 12 to
            // 18 below); copying a method without changing this number would make recomposition
            // redraw the wrong clock.
            endRestartGroup.updateScope(new ContentUpdater(i, 11));
        }
    }

    /**
     * Same layout as quadeRio1, 90 by 45 dp, holding quadeRio2Content.
     */
    public static final void quadeRio2(Composer composer, final int i) {
        Composer $composer = composer.startRestartGroup(1406113214);
        if (i != 0 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1406113214, i, -1, "com.callato.timeclock.floatwindow.quaderio.QuadeRio2 (FloatCockUI.kt:74)");
            }
            SurfaceKt.Surface_T9BRK9s(SizeKt.size_VpY3zN4(Modifier.Companion, Dp.constructor_impl(90), Dp.constructor_impl(45)), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(5)), ThemeColors.surface, 0L, 0.0f, 0.0f, null, QuadeRioContents.quadeRio2Content, $composer, 12583302, 120);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ContentUpdater(i, 12));
        }
    }

    /**
     * A shorter 90 by 35 dp variant that holds quadeRio3Content.
     */
    public static final void quadeRio3(Composer composer, final int i) {
        Composer $composer = composer.startRestartGroup(1419646015);
        if (i != 0 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1419646015, i, -1, "com.callato.timeclock.floatwindow.quaderio.QuadeRio3 (FloatCockUI.kt:96)");
            }
            SurfaceKt.Surface_T9BRK9s(SizeKt.size_VpY3zN4(Modifier.Companion, Dp.constructor_impl(90), Dp.constructor_impl(35)), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(5)), ThemeColors.surface, 0L, 0.0f, 0.0f, null, QuadeRioContents.quadeRio3Content, $composer, 12583302, 120);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ContentUpdater(i, 13));
        }
    }

    /**
     * A 90 by 35 dp surface with a thin themed border around quadeRio4Content.
     */
    public static final void quadeRio4(Composer composer, final int i) {
        Composer $composer = composer.startRestartGroup(1433178816);
        if (i != 0 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1433178816, i, -1, "com.callato.timeclock.floatwindow.quaderio.QuadeRio4 (FloatCockUI.kt:117)");
            }
            // The border uses the same 5 dp rounded shape as the surface, so the 0.5 dp outline
            // follows the clipped corners. The flags argument differs from the clocks without a
            // border because the first parameter is no longer a bare size modifier.
            SurfaceKt.Surface_T9BRK9s(BorderKt.border_xT4_qwU(SizeKt.size_VpY3zN4(Modifier.Companion, Dp.constructor_impl(90), Dp.constructor_impl(35)), Dp.constructor_impl(0.5f), ThemeColors.border, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(5))), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(5)), ThemeColors.surface, 0L, 0.0f, 0.0f, null, QuadeRioContents.quadeRio4Content, $composer, 12583296, 120);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ContentUpdater(i, 14));
        }
    }

    /**
     * A 90 by 35 dp borderless surface holding quadeRio5Content.
     */
    public static final void quadeRio5(Composer composer, final int i) {
        Composer $composer = composer.startRestartGroup(1446711617);
        if (i != 0 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1446711617, i, -1, "com.callato.timeclock.floatwindow.quaderio.QuadeRio5 (FloatCockUI.kt:142)");
            }
            SurfaceKt.Surface_T9BRK9s(SizeKt.size_VpY3zN4(Modifier.Companion, Dp.constructor_impl(90), Dp.constructor_impl(35)), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(5)), ThemeColors.surface, 0L, 0.0f, 0.0f, null, QuadeRioContents.quadeRio5Content, $composer, 12583302, 120);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ContentUpdater(i, 15));
        }
    }

    /**
     * Lays out a row of two flip pieces, hours then minutes, each with its own content, instead of
     * a single surface.
     */
    public static final void quadeRio6(Composer composer, final int i) {
        Composer $composer = composer.startRestartGroup(1460244418);
        if (i != 0 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1460244418, i, -1, "com.callato.timeclock.floatwindow.quaderio.QuadeRio6 (FloatCockUI.kt:189)");
            }
            // This replaceable group must be closed by the helper call in the if condition further
            // down; adding an early return between the two would leave the composer's group stack
            // unbalanced.
            $composer.startReplaceableGroup(693286680);
            Modifier.Companion companion = Modifier.Companion;
            Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
            MeasurePolicy rowMeasurePolicy = androidx.compose.foundation.lazy.a.l(Alignment.Companion, start, $composer, 0, -1323940314);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion companion3 = ComposeUiNode.Companion;
            Function0 constructor = companion3.getConstructor();
            Function3 materializerOf = LayoutKt.modifierMaterializerOf(companion);
            // The row node can only be emitted under a UI applier, so any other applier fails here
            // before a node is created.
            if (!($composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            // While inserting, a new layout node is built from the constructor; otherwise the
            // existing node is reused, keeping the row's identity stable across recompositions.
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Composer m = Updater.constructor_impl($composer);
            Function2 compositeKeyHashSetter = androidx.activity.a.s(companion3, m, rowMeasurePolicy, m, currentCompositionLocalMap);
            // Store the key hash only when the node is new or the hash has changed
            if (m.getInserting() || !com.bumptech.glide.d.i(m.rememberedValue(), currentCompositeKeyHash)) {
                androidx.activity.a.t(currentCompositeKeyHash, m, currentCompositeKeyHash, compositeKeyHashSetter);
            }
            // The modifier materializer runs after the node's measure policy and composition
            // locals are set, because it is applied to the node those steps just configured.
            androidx.activity.a.u(0, materializerOf, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl($composer)), $composer, 2058660585);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // The hour and minute pieces are each a 43 dp square, with a 4 dp spacer between them,
            // giving 43 + 4 + 43 = 90 dp of width, the same width as every other clock in this
            // class.
            Modifier then = com.bytedance.sdk.component.widget.recycler.a.j(5, SizeKt.size_3ABfNKs(companion, Dp.constructor_impl(43)), ThemeColors.surface);
            ClockUnit clockUnit = ClockUnit.Hour;
            ClockPieceStyle clockPieceStyle = ClockPieceStyle.PiecesAndTen;
            // The text style is fixed white, 28 sp, bold monospace and centred, so the digits keep
            // a constant width as they change and the piece does not shift.
            TextStyle textStyle = new TextStyle(Color.Companion.getWhite_0d7_KjU(), TextUnitKt.getSp(28), FontWeight.Companion.getBold(), null, null, FontFamily.Companion.getMonospace(), null, 0L, null, null, null, 0L, null, null, null, TextAlign.box_impl(TextAlign.Companion.getCenter_e0LSkKk()), null, 0L, null, new PlatformTextStyle(false), null, null, null, null, 16220120, null);
            TurnPageItems.TurnPageItem(then, null, null, clockUnit, clockPieceStyle, false, textStyle, null, QuadeRioContents.quadeRio6HourContent, $composer, 100887552, 134);
            SpacerKt.Spacer(SizeKt.width_3ABfNKs(companion, Dp.constructor_impl(4)), $composer, 6);
            // The minute piece repeats the hour piece's modifier and text style so both halves
            // match; a change to one should be made to the other.
            TurnPageItems.TurnPageItem(com.bytedance.sdk.component.widget.recycler.a.j(5, SizeKt.size_3ABfNKs(companion, Dp.constructor_impl(43)), ThemeColors.surface), null, null, ClockUnit.Minute, clockPieceStyle, false, new TextStyle(Color.Companion.getWhite_0d7_KjU(), TextUnitKt.getSp(28), FontWeight.Companion.getBold(), null, null, FontFamily.Companion.getMonospace(), null, 0L, null, null, null, 0L, null, null, null, TextAlign.box_impl(TextAlign.Companion.getCenter_e0LSkKk()), null, 0L, null, new PlatformTextStyle(false), null, null, null, null, 16220120, null), null, QuadeRioContents.quadeRio6MinuteContent, $composer, 100887552, 134);
            // Closes the row's groups and node, then reports whether tracing is active
            if (androidx.compose.foundation.lazy.a.A($composer)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ContentUpdater(i, 16));
        }
    }

    /**
     * A 90 by 35 dp bordered surface holding quadeRio7Content.
     */
    public static final void quadeRio7(Composer composer, final int i) {
        Composer $composer = composer.startRestartGroup(1473777219);
        if (i != 0 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1473777219, i, -1, "com.callato.timeclock.floatwindow.quaderio.QuadeRio7 (FloatCockUI.kt:238)");
            }
            // Unlike clocks 1 to 6, this clock takes its border and background from literal
            // colours instead of ThemeColors, so it does not follow theme changes.
            SurfaceKt.Surface_T9BRK9s(BorderKt.border_xT4_qwU(SizeKt.size_VpY3zN4(Modifier.Companion, Dp.constructor_impl(90), Dp.constructor_impl(35)), Dp.constructor_impl(0.5f), ColorKt.Color(4294962944L), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(5))), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(5)), ColorKt.Color(1291845632), 0L, 0.0f, 0.0f, null, QuadeRioContents.quadeRio7Content, $composer, 12583296, 120);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ContentUpdater(i, 17));
        }
    }

    /**
     * A 90 by 35 dp surface holding quadeRio8Content.
     */
    public static final void quadeRio8(Composer composer, final int i) {
        Composer $composer = composer.startRestartGroup(1487310020);
        // This method tests the skip condition the other way round from its siblings, so the
        // recomposed body sits in the else branch; the behaviour is the same: work is skipped only
        // when i is 0 and the composer reports it may skip.
        if (i == 0 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1487310020, i, -1, "com.callato.timeclock.floatwindow.quaderio.QuadeRio8 (FloatCockUI.kt:287)");
            }
            // Here the surface background is ThemeColors.border instead of ThemeColors.surface, so
            // this clock shows the border colour as a filled background.
            SurfaceKt.Surface_T9BRK9s(SizeKt.size_VpY3zN4(Modifier.Companion, Dp.constructor_impl(90), Dp.constructor_impl(35)), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(5)), ThemeColors.border, 0L, 0.0f, 0.0f, null, QuadeRioContents.quadeRio8Content, $composer, 12583302, 120);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ContentUpdater(i, 18));
        }
    }
}
