// Stand-in for EasyFloat's com.lzf.easyfloat.enums.ShowPattern (EasyFloat is not served by any reachable registry).
package com.lzf.easyfloat.enums

enum class ShowPattern { CURRENT_ACTIVITY, FOREGROUND, BACKGROUND, ALL_TIME }
