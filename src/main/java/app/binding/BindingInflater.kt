package app.binding

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import bindingutils.inflateBinding

/**
 * Inflates a row's data-binding layout into its list, unattached.
 */
object BindingInflater {
    fun inflate(parent: ViewGroup, @LayoutRes layoutId: Int): ViewDataBinding =
        parent.inflateBinding(layoutId)
}
