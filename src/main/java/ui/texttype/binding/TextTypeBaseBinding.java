/*
 * Base for the text-type layout binding; the 0 passed up declares no observable fields to track.
 */
package ui.texttype.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextTypeBaseBinding extends ViewDataBinding {

    public TextTypeBaseBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
