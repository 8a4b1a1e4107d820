/*
 * Abstract binding for the fragment_data_image layout that exposes its RecyclerView.
 * DataImageRecyclerBinding finds the RecyclerView and passes it to this constructor, where it is
 * stored in a final field. Every static inflate and bind overload passes that one layout id to
 * ViewDataBinding.inflateInternal or bind. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.bramerel.editor.evtenex.R;

public abstract class RecyclerBinding extends ViewDataBinding {
    /**
     * Passed to ViewDataBinding as the count of observed local fields; with 0, nothing is
     * observed.
     */
    public static final int DEFAULT_FLAGS = 0;
    /**
     * The list view from this layout; callers attach its adapter and layout manager through this
     * field.
     */
    public final RecyclerView recyclerView;

    public RecyclerBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, DEFAULT_FLAGS);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static RecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // A non-null root supplies layout params; attachToRoot decides whether the view is also
        // added to it.
        return ViewDataBinding.<RecyclerBinding>inflateInternal(inflater, R.layout.fragment_data_image, root, attachToRoot, component);
    }

    @NonNull
    public static RecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the caller adds the returned root view to a
        // parent itself.
        return ViewDataBinding.<RecyclerBinding>inflateInternal(inflater, R.layout.fragment_data_image, null, false, component);
    }

    public static RecyclerBinding bind(@NonNull View view) {
        // Binds a view already inflated from fragment_data_image, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerBinding bind(@NonNull View view, @Nullable Object component) {
        // bind returns a binding already tagged on the view, or builds one for this layout id.
        return (RecyclerBinding)bind(component, view, R.layout.fragment_data_image);
    }
}
