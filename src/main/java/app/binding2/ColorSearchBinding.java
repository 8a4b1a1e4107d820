/*
 * Gives typed access to the colors layout R.layout.fragment_background_colors, which has a search
 * edit text, a close icon, a results RecyclerView and a background view, plus one ColorsViewState
 * variable. The subclass passes the four views to the constructor in that order. It implements
 * setViewModel to store the state and schedule a rebind. All inflate and bind overloads resolve to
 * the same layout, and the short ones supply DataBindingUtil.getDefaultComponent().
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.background.colors.ColorsViewState;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.bramerel.editor.evtenex.R;

public abstract class ColorSearchBinding extends ViewDataBinding {
    /**
     * No observable fields are watched, which matches the 0 given to the base constructor.
     */
    public static final int LOCAL_FIELD_COUNT = 0;
    public ColorSearchBinding(Object _bindingComponent, View _root,
            AppCompatEditText editText, AppCompatImageView imageViewCloseSearch,
            RecyclerView recyclerViewSearchResult, View viewBackgroundSearchColor) {
        super(_bindingComponent, _root, 0);
        this.editText = editText;
        this.imageViewCloseSearch = imageViewCloseSearch;
        this.recyclerViewSearchResult = recyclerViewSearchResult;
        this.viewBackgroundSearchColor = viewBackgroundSearchColor;
    }
    public final AppCompatEditText editText;
    public final AppCompatImageView imageViewCloseSearch;
    public final RecyclerView recyclerViewSearchResult;
    public final View viewBackgroundSearchColor;
    /**
     * Written by setViewModel, and null until the first call.
     */
    public ColorsViewState mViewModel;
    public abstract void setViewModel(ColorsViewState viewModel);

    @NonNull
    public static ColorSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ColorSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether root becomes the parent or only supplies layout params.
        return ViewDataBinding.<ColorSearchBinding>inflateInternal(inflater, R.layout.fragment_background_colors, root, attachToRoot, component);
    }

    @NonNull
    public static ColorSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ColorSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The layout is inflated without a parent, so the layout root's own layout params are not
        // applied here.
        return ViewDataBinding.<ColorSearchBinding>inflateInternal(inflater, R.layout.fragment_background_colors, null, false, component);
    }

    public static ColorSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ColorSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view that was inflated from this layout.
        return (ColorSearchBinding)bind(component, view, R.layout.fragment_background_colors);
    }
}
