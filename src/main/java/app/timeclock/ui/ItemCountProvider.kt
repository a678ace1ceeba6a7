package app.timeclock.ui

import enumentries.EnumEntriesList

/**
 * Reads the size on every call rather than capturing it at construction.
 */
class ItemCountProvider(private val items: EnumEntriesList<*>) : () -> Int {
    override fun invoke(): Int = items.size
}
