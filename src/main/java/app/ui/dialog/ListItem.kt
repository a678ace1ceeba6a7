package app.ui.dialog

/** One row of the dialog list: a title line over a subtitle line. */
class ListItem(val title: String, val subtitle: String)
