package app.clock

import androidx.compose.runtime.State
import androidx.compose.ui.layout.LayoutInfo
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter

/**
 * What a face shows: the texts in the semantics tree plus the texts the flip cards draw on their
 * canvases (the resting halves that are laid out with a width), and the rotation of each image
 * (the clock hands).
 */
object FaceReader {
    /**
     * Semantics texts come first, then canvas texts in layout order; tests compare this order
     * exactly.
     */
    fun texts(root: SemanticsNode): List<String> {
        val out = ArrayList<String>()
        fun semantics(n: SemanticsNode) {
            n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            n.children.forEach { semantics(it) }
        }
        semantics(root)
        fun layout(info: LayoutInfo) {
            info.getModifierInfo().forEach { m ->
                val e = m.modifier
                // Matches by simple class name; a name that no longer matches adds nothing and
                // throws nothing.
                if (e.javaClass.simpleName == "DrawBehindElement") {
                    val draw = field(e, "onDraw")!!
                    // The resting upper half (variant 0 or 4) shows the card's value, if it has a width.
                    if (draw.javaClass.simpleName == "CanvasTextDraw" && field(draw, "variant") in listOf(0, 4) && info.width > 0) {
                        out += (field(draw, "textState") as State<*>).value as String
                    }
                }
            }
            children(info).forEach { layout(it) }
        }
        layout(root.layoutInfo)
        return out
    }

    /** The rotations (degrees) of the rotated images (not their clipToBounds layers), in drawing order. */
    fun rotations(root: SemanticsNode): List<Float> {
        val out = ArrayList<Float>()
        fun layout(info: LayoutInfo) {
            // Only nodes that also draw a painter count, so layers on other nodes are skipped.
            val image = info.getModifierInfo().any { it.modifier.javaClass.simpleName == "PainterElement" }
            info.getModifierInfo().forEach { m ->
                if (image && m.modifier.javaClass.simpleName == "GraphicsLayerElement" && field(m.modifier, "clip") == false) out += field(m.modifier, "rotationZ") as Float
            }
            children(info).forEach { layout(it) }
        }
        layout(root.layoutInfo)
        return out
    }

    /** The colour at the middle of each bitmap image, in drawing order. */
    fun imageColours(root: SemanticsNode): List<Int> {
        val out = ArrayList<Int>()
        fun layout(info: LayoutInfo) {
            info.getModifierInfo().forEach { m ->
                val painter = if (m.modifier.javaClass.simpleName == "PainterElement") field(m.modifier, "painter") else null
                // Only bitmap painters are sampled; other painters add nothing.
                if (painter is BitmapPainter) {
                    val bitmap = (field(painter!!, "image") as ImageBitmap).asAndroidBitmap()
                    // The centre pixel, e.g. (24, 24) for a 48×48 bitmap.
                    out += bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)
                }
            }
            children(info).forEach { layout(it) }
        }
        layout(root.layoutInfo)
        return out
    }

    /** The children of a layout node (LayoutNode.children is internal to compose-ui). */
    @Suppress("UNCHECKED_CAST")
    private fun children(info: LayoutInfo): List<LayoutInfo> =
        info.javaClass.methods.first { it.name.startsWith("getChildren\$") }.invoke(info) as List<LayoutInfo>

    /**
     * getDeclaredField searches only the object's own class, never its superclasses.
     */
    private fun field(o: Any, name: String): Any? =
        o.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(o)
}
