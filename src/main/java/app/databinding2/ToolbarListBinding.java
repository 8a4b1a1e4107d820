/*
 * Holds the app bar, image view and list of the fragment_layer_order layout. Its binding comes
 * either from inflating that layout or from binding a view already inflated from it, and it
 * declares no variable.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramerel.editor.evtenex.R;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ToolbarListBinding extends ViewDataBinding {

    public final static int DEFAULT_INDEX = 0;

    public final AppBarLayout appBarLayout;
    public final AppCompatImageView imageView;
    public final RecyclerView recyclerView;

    public ToolbarListBinding(Object bindingComponent, View root, AppBarLayout appBarLayout, AppCompatImageView imageView, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.appBarLayout = appBarLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

    public static ToolbarListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; when attachToRoot is true the inflated view is added
        // to root.
        return ViewDataBinding.<ToolbarListBinding>inflateInternal(inflater, R.layout.fragment_layer_order, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ToolbarListBinding bind(View view) {
        // Binds a view already inflated from fragment_layer_order, using the default component.
        return (ToolbarListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_layer_order);
    }
}
