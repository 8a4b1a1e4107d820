/*
 * Holds the views of a colour search layout (query field, clear button, result list and
 * background) and the last ShapeStrokeViewState given to it. The concrete subclass stores that
 * state through the abstract setter and updates the views from it.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import shapestroke.ShapeStrokeViewState;

public abstract class ColorSearchBinding2 extends ViewDataBinding {

    public final AppCompatEditText editTextSearchColor;

    public final AppCompatImageView clearSearchButton;

    public final RecyclerView colorList;

    public ShapeStrokeViewState mColorSearchState;

    public final View searchBackground;

    public abstract void setColorSearchState(ShapeStrokeViewState viewState);

    public ColorSearchBinding2(Object obj, View view, AppCompatEditText appCompatEditText, AppCompatImageView appCompatImageView, RecyclerView recyclerView, View view2) {
        // Zero tells the base binding that there are no observable fields to watch, so updates
        // come only through the state setter and full rebinds, never through field callbacks.
        super(obj, view, 0);
        this.editTextSearchColor = appCompatEditText;
        this.clearSearchButton = appCompatImageView;
        this.colorList = recyclerView;
        this.searchBackground = view2;
    }

    public ShapeStrokeViewState getColorSearchState() {
        return mColorSearchState;
    }
}
