// Stand-in for EasyFloat's com.lzf.easyfloat.data.FloatConfig (EasyFloat is not served by any reachable registry):
// only the fields the app and this stand-in read. Defaults are EasyFloat's.
package com.lzf.easyfloat.data

import android.view.View
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.interfaces.FloatCallbacks

class FloatConfig(
    var floatTag: String? = null,
    var layoutView: View? = null,
    var invokeView: (() -> Unit)? = null,
    var dragEnable: Boolean = true,
    var isDrag: Boolean = false,
    var isAnim: Boolean = false,
    var needShow: Boolean = true,
    var immersionStatusBar: Boolean = false,
    var sidePattern: SidePattern = SidePattern.DEFAULT,
    var showPattern: ShowPattern = ShowPattern.CURRENT_ACTIVITY,
    var leftBorder: Int = 0,
    var topBorder: Int = -999,
    var rightBorder: Int = 9999,
    var bottomBorder: Int = 9999,
    // Kept for the app's drag code, which reads it; nothing registers one.
    var callbacks: Any? = null,
    var floatCallbacks: FloatCallbacks? = null,
)
