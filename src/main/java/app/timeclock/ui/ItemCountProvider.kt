/*
 * Reports the size of the given enum entries as an Int-returning function.
 */
package app.timeclock.ui

import kotlin.enums.EnumEntries

class ItemCountProvider(private val items: EnumEntries<*>) : () -> Int {
    override fun invoke(): Int = items.size
}
