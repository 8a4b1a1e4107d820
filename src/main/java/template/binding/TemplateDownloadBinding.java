/*
 * Data-binding base for the template-download dialog layout. It holds the layout's preview image,
 * progress bar, title text and a frame layout, plus the current TemplateDownloaderDialogViewState.
 * Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.dialog_template_downloader. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package template.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.templates.downloader.TemplateDownloaderDialogViewState;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.bramerel.editor.base_util.view.borderimage.BorderedImageView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.bramerel.editor.evtenex.R;

public abstract class TemplateDownloadBinding extends ViewDataBinding {
    public static final int defaultFlags = 0;
    public final FrameLayout container;
    public TemplateDownloaderDialogViewState data;
    public final BorderedImageView previewImage;
    public final LinearProgressIndicator progressBar;
    public final AppCompatTextView titleText;

    public TemplateDownloadBinding(Object obj, View view, FrameLayout frameLayout, BorderedImageView borderedImageView, LinearProgressIndicator linearProgressIndicator, AppCompatTextView appCompatTextView) {
        // The 0 is the count of observable local fields, so no field of the data is watched for
        // changes.
        super(obj, view, 0);
        this.container = frameLayout;
        this.previewImage = borderedImageView;
        this.progressBar = linearProgressIndicator;
        this.titleText = appCompatTextView;
    }

    /**
     * The implementation stores the state and requests a rebind; the views change later, in
     * executeBindings, not during this call.
     */
    public abstract void setData(TemplateDownloaderDialogViewState templateDownloaderViewState);

    @NonNull
    public static TemplateDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TemplateDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the new view is not
        // added to it.
        return ViewDataBinding.<TemplateDownloadBinding>inflateInternal(inflater, R.layout.dialog_template_downloader, root, attachToRoot, component);
    }

    @NonNull
    public static TemplateDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TemplateDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view is inflated detached and without parent layout
        // parameters.
        return ViewDataBinding.<TemplateDownloadBinding>inflateInternal(inflater, R.layout.dialog_template_downloader, null, false, component);
    }

    public static TemplateDownloadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TemplateDownloadBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must already hold this layout; the generic bind result is cast to this type.
        return (TemplateDownloadBinding)bind(component, view, R.layout.dialog_template_downloader);
    }
}
