package app.ads

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.callato.ads.AdNative

/**
 * AdCallback kind 2 as a view for AndroidView: a frame filling its parent, handed to [action]
 * (OpenScreen's splash slot).
 */
fun AdsView(kind: Int, context: Context, action: (FrameLayout) -> Any?): FrameLayout =
    AdCallback(kind, context, action).invoke(context) as FrameLayout

/**
 * AdCallback kind 4 as an AndroidView factory: a full-width strip that loads a banner through
 * [adNative] once attached.
 */
fun AdViewFactory(activity: Activity, adNative: AdNative?, kind: Int): (Context) -> View =
    { AdCallback(activity, adNative, kind).invoke(it) as View }
