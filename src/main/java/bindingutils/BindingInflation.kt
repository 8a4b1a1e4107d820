package bindingutils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** Inflates a data-binding layout into this view group, or only against it when attach is false. */
fun <T : ViewDataBinding> ViewGroup.inflateBinding(@LayoutRes layoutId: Int, attach: Boolean = false): T =
    DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, this, attach)

fun <T : ViewDataBinding> ViewGroup.inflate(@LayoutRes layoutId: Int, attach: Boolean = false): T =
    inflateBinding(layoutId, attach)

/** The same, for callers that pass the parent as the first argument. */
@JvmName("inflateBindingInto")
fun <T : ViewDataBinding> inflateBinding(parent: ViewGroup, @LayoutRes layoutId: Int, attach: Boolean = false): T =
    parent.inflateBinding(layoutId, attach)
