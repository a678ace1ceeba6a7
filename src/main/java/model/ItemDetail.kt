package model

/** An item handed to a click callback. */
class ItemDetail
