package action

/** An entry whose optional callback runs when the list is acted on. */
class ActionItem(val callback: (() -> Unit)?)
