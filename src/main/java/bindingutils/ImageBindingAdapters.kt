package bindingutils

import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import coil.load
import config.ImageEditorConfig
import java.io.File

/**
 * The binding classes' image setters (images load through Coil) and the layout inflation the
 * custom views call.
 */
object ImageBindingAdapters {

    /** Loads a URL or content/file URI string; null clears the image. */
    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?) {
        imageView.load(url)
    }

    /**
     * Loads a path in the content storage (templates/previews/...): resolved by the configured
     * URL provider and loaded by the configured image loader, as BorderedImageView does; null
     * clears the image.
     */
    @JvmStatic
    fun loadStorageImage(imageView: ImageView, path: String?) {
        imageView.load(path?.let { ImageEditorConfig.imageUrlProvider!!.resolveUrl(it) }, ImageEditorConfig.imageLoader!!)
    }

    @JvmStatic
    fun setImageUrl(imageView: ImageView, url: String?) = loadImage(imageView, url)

    @JvmStatic
    fun setImageUri(imageView: ImageView, uri: String?) = loadImage(imageView, uri)

    /** Loads a file on this device; null clears the image. */
    @JvmStatic
    fun setImageFilePath(imageView: ImageView, filePath: String?) {
        imageView.load(filePath?.let { File(it) })
    }

    @JvmStatic
    fun setImageResource(imageView: ImageView, @DrawableRes resId: Int) {
        imageView.setImageResource(resId)
    }

    @JvmStatic
    fun setImageRes(imageView: ImageView, @DrawableRes resId: Int) = setImageResource(imageView, resId)

    /**
     * Loads a drawable resource. A ratio (height over width) sizes the view's height from its
     * width inside a ConstraintLayout; crossfade fades the image in.
     */
    @JvmStatic
    fun loadImage(imageView: ImageView, @DrawableRes resId: Int, ratio: Float?, crossfade: Boolean?) {
        val params = imageView.layoutParams
        if (ratio != null && ratio > 0f && params is ConstraintLayout.LayoutParams) {
            params.dimensionRatio = "H,1:$ratio"
            imageView.layoutParams = params
        }
        imageView.load(resId) {
            crossfade(crossfade == true)
        }
    }

    @JvmStatic
    fun setImageWithRatio(imageView: ImageView, @DrawableRes resId: Int, ratio: Float?, crossfade: Boolean?) =
        loadImage(imageView, resId, ratio, crossfade)

    @JvmStatic
    @JvmOverloads
    fun <T : ViewDataBinding> inflateBinding(parent: ViewGroup, @LayoutRes layoutId: Int, attach: Boolean = false): T =
        parent.inflateBinding(layoutId, attach)

    @JvmStatic
    @JvmOverloads
    fun <T : ViewDataBinding> inflate(parent: ViewGroup, @LayoutRes layoutId: Int, attach: Boolean = false): T =
        parent.inflateBinding(layoutId, attach)

    /** Puts analytics event parameters into a Bundle by their type; other values go in as text. */
    @JvmStatic
    fun copyToBundle(values: Map<String, Any>, bundle: Bundle) {
        for ((key, value) in values) {
            when (value) {
                is String -> bundle.putString(key, value)
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Double -> bundle.putDouble(key, value)
                is Float -> bundle.putDouble(key, value.toDouble())
                is Boolean -> bundle.putBoolean(key, value)
                else -> bundle.putString(key, value.toString())
            }
        }
    }
}
