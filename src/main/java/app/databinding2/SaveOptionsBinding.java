/*
 * Binding for the dialog_editor_share layout, exposing its save, download, instagram, more-apps
 * and cancel views as final fields. The static inflate methods inflate that layout through
 * ViewDataBinding.inflateInternal. The bind methods attach to a view that is already inflated. The
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated component variants. The constructor only stores the views a subclass
 * resolved.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.bramerel.editor.evtenex.R;

public abstract class SaveOptionsBinding extends ViewDataBinding {
    /**
     * Set to 0 in the static block below rather than at its declaration.
     */
    public static final int DEFAULT_VALUE;

    /**
     * These are the four icon background views, one each for the download, more-apps, save and
     * instagram options.
     */
    public final View downloadIconBackground;
    public final View moreAppsIconBackground;
    public final View saveIconBackground;
    public final View instagramIconBackground;
    public final ConstraintLayout cancelLayout;
    public final ConstraintLayout downloadLayout;
    public final ConstraintLayout moreAppsLayout;
    public final ConstraintLayout saveLayout;
    public final ConstraintLayout instagramLayout;
    public final AppCompatTextView saveToDeviceText;
    public final AppCompatTextView saveToProjectsText;
    public final AppCompatTextView instagramText;
    public final AppCompatTextView moreAppsText;
    public final View dividerView;

    static {
        DEFAULT_VALUE = 0;
    }

    public SaveOptionsBinding(Object _bindingComponent, View _root,
            View downloadIconBackground, View moreAppsIconBackground, View saveIconBackground,
            View instagramIconBackground, ConstraintLayout cancelLayout,
            ConstraintLayout downloadLayout, ConstraintLayout moreAppsLayout,
            ConstraintLayout saveLayout, ConstraintLayout instagramLayout,
            AppCompatTextView saveToDeviceText, AppCompatTextView saveToProjectsText,
            AppCompatTextView instagramText, AppCompatTextView moreAppsText, View dividerView) {
        // The 0 tells the base class there are no observable fields to listen to.
        super(_bindingComponent, _root, 0);
        this.downloadIconBackground = downloadIconBackground;
        this.moreAppsIconBackground = moreAppsIconBackground;
        this.saveIconBackground = saveIconBackground;
        this.instagramIconBackground = instagramIconBackground;
        this.cancelLayout = cancelLayout;
        this.downloadLayout = downloadLayout;
        this.moreAppsLayout = moreAppsLayout;
        this.saveLayout = saveLayout;
        this.instagramLayout = instagramLayout;
        this.saveToDeviceText = saveToDeviceText;
        this.saveToProjectsText = saveToProjectsText;
        this.instagramText = instagramText;
        this.moreAppsText = moreAppsText;
        this.dividerView = dividerView;
    }

    @NonNull
    public static SaveOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Passes the default component, so this inflates exactly like the four-argument overload
        // given that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SaveOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root. When root is null,
        // there is no parent to attach to and the flag has no effect.
        return ViewDataBinding.<SaveOptionsBinding>inflateInternal(inflater, R.layout.dialog_editor_share, root, attachToRoot, component);
    }

    @NonNull
    public static SaveOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // The default component fills in the missing argument; no parent is given.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SaveOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false inflates a detached view, so the caller must add the returned
        // root to a parent itself.
        return ViewDataBinding.<SaveOptionsBinding>inflateInternal(inflater, R.layout.dialog_editor_share, null, false, component);
    }

    public static SaveOptionsBinding bind(@NonNull View view) {
        // Uses the default component for a view that is already inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SaveOptionsBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding.bind with this layout id and casts the result to this type.
        return (SaveOptionsBinding)bind(component, view, R.layout.dialog_editor_share);
    }
}
