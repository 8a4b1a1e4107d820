package insets

import android.view.View
import androidx.core.view.WindowInsetsCompat
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.ViewState

/**
 * Applies window insets to a view through Insetter: which inset types pad (or offset, as margin)
 * which sides (a [dev.chrisbanes.insetter.Side] mask, 15 = all sides).
 */
object InsetsHelper {

    /** Inset types per side mask, in the order they were added. */
    class Rules {
        internal val entries = ArrayList<Pair<Int, Int>>()

        fun add(insetTypes: Int, sides: Int) {
            entries.add(insetTypes to sides)
        }

        fun set(insetTypes: Int, sides: Int) {
            entries.clear()
            add(insetTypes, sides)
        }
    }

    open class Builder {
        val padding = Rules()
        val margin = Rules()
        var onApplyInsetsListener: ((View, WindowInsetsCompat, ViewState) -> Unit)? = null

        // Other names callers use for the padding rules.
        val paddings get() = padding
        val paddingTypes get() = padding
        val rules get() = padding
        val sides get() = padding

        fun applyToView(view: View): Insetter {
            val builder = Insetter.builder()
            for ((types, sides) in padding.entries) builder.padding(types, sides)
            for ((types, sides) in margin.entries) builder.margin(types, sides)
            onApplyInsetsListener?.let { listener ->
                builder.setOnApplyInsetsListener { v, insets, initialState -> listener(v, insets, initialState) }
            }
            return builder.applyToView(view)
        }

        // Other names callers use for applyToView.
        fun applyTo(view: View) = applyToView(view)
        fun attachTo(view: View) = applyToView(view)
        fun attach(view: View) = applyToView(view)
        fun buildApply(view: View) = applyToView(view)
    }

    class InsetsBuilder : Builder()
}
