// Stand-in for EasyFloat's com.lzf.easyfloat.interfaces.FloatCallbacks (EasyFloat is not served by any reachable registry):
// the callback builder the app fills through registerCallback (created result and dismiss only).
package com.lzf.easyfloat.interfaces

import android.view.View

class FloatCallbacks {
    var builder: Builder? = null

    class Builder {
        var createdResult: ((Boolean, String?, View?) -> Unit)? = null
        var dismiss: (() -> Any?)? = null
    }
}
