package app.clock2

import androidx.compose.ui.text.TextLayoutResult

/**
 * 一个空的回调对象，用于处理文本布局结果。
 *
 * 该 `object` 作为一个单例，实现了 `(TextLayoutResult) -> Unit` 函数类型。它不执行任何操作，
 * 当需要在文本布局完成时提供一个占位回调，但不需要任何行为时，可以使用它。
 */
object EmptyTextLayoutCallback : (TextLayoutResult) -> Unit {
    /**
     * Deliberately does nothing, so a text layout callback can be supplied without adding any
     * behavior.
     */
    override fun invoke(layoutResult: TextLayoutResult) {

    }
}
