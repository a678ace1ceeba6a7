package app.ui.dialog

// Default content type for list items: every item maps to null.
object NullMapper : Function1<Any?, Any?> {

    /**
     * Returning null gives every item the same default content type.
     */
    override fun invoke(value: Any?) = null
}
