package app.evtenex.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.template.convert.TemplateCreatorViewState;

/**
 * Binding for a layout whose only bound view is one Button, which is enabled from viewState.
 */
public abstract class ActionSheetBinding extends ViewDataBinding {
    public static final int defaultFlags = 0;
    public TemplateCreatorViewState viewState;
    public final Button button;

    public ActionSheetBinding(Object bindingComponent, View view, Button button) {
        // The flag value passed here is always 0.
        super(bindingComponent, view, defaultFlags);
        this.button = button;
    }

    public abstract void setViewState(TemplateCreatorViewState viewState);
}
