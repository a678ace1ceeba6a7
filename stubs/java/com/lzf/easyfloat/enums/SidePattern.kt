// Stand-in for EasyFloat's com.lzf.easyfloat.enums.SidePattern (EasyFloat is not served by any reachable registry).
// Order matters: FloatDragHandler acts on the ordinal.
package com.lzf.easyfloat.enums

enum class SidePattern {
    DEFAULT, LEFT, RIGHT, TOP, BOTTOM, AUTO_HORIZONTAL, AUTO_VERTICAL, AUTO_SIDE,
    RESULT_LEFT, RESULT_RIGHT, RESULT_TOP, RESULT_BOTTOM, RESULT_HORIZONTAL, RESULT_VERTICAL, RESULT_SIDE
}
