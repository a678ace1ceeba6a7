package ui

/** An item handed to a click callback. */
class ItemOption
