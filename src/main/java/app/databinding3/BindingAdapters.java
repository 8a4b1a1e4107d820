/*
 * Sets a seek bar's thumb from a drawable resource id, loaded through AppCompat resources with the
 * view's context.
 */
package app.databinding3;

import androidx.appcompat.widget.AppCompatSeekBar;

public final class BindingAdapters {
    public static void setSeekBarThumb(AppCompatSeekBar view, int icon) {
        view.setThumb(androidx.appcompat.content.res.AppCompatResources.getDrawable(view.getContext(), icon));
    }
}
