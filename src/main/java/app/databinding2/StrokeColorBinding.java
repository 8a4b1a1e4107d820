/*
 * Holds the stroke colour panel's views and its TextStrokeViewState, with the same views as the
 * colour-search panel. The Impl subclass turns the state into visibility for the image view and an
 * empty-result text.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.textstroke.TextStrokeViewState;

public abstract class StrokeColorBinding extends ViewDataBinding {

    public final AppCompatEditText editText;
    public final AppCompatImageView imageView;
    public final RecyclerView recyclerView;
    public final View backgroundView;
    /**
     * Set by setStrokeColorState and read on the next rebind; null until then.
     */
    public TextStrokeViewState strokeColorState;

    public StrokeColorBinding(Object bindingComponent, View root, AppCompatEditText editText, AppCompatImageView imageView, RecyclerView recyclerView, View backgroundView) {
        super(bindingComponent, root, 0);
        this.editText = editText;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.backgroundView = backgroundView;
    }

    public abstract void setStrokeColorState(TextStrokeViewState value);

    /** The search field, by the name the colour controllers use. */
    public AppCompatEditText getEditTextSearchColor() {
        return editText;
    }
}
