/*
 * Holds the colour-search panel's views and its current view state; the Impl subclass turns the
 * state into visibility for the image view and an empty-result text.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import color.state.ColorViewState;

public abstract class SearchColorBinding extends ViewDataBinding {

    public final AppCompatEditText editText;
    public final AppCompatImageView imageView;
    public final RecyclerView recyclerView;
    public final View backgroundView;
    /**
     * Set by setState and read on the next rebind; null until then.
     */
    public ColorViewState state;

    public SearchColorBinding(Object bindingComponent, View root, AppCompatEditText editText, AppCompatImageView imageView, RecyclerView recyclerView, View backgroundView) {
        super(bindingComponent, root, 0);
        this.editText = editText;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.backgroundView = backgroundView;
    }

    public abstract void setState(ColorViewState value);

    /** The search field, by the name the colour controllers use. */
    public AppCompatEditText getEditTextSearchColor() {
        return editText;
    }
}
