// Stand-in for EasyFloat's com.lzf.easyfloat.interfaces.OnPermissionResult (EasyFloat is not served by any reachable registry).
package com.lzf.easyfloat.interfaces

fun interface OnPermissionResult {
    fun permissionResult(isOpen: Boolean)
}
