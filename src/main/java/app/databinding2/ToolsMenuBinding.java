/*
 * Abstract holder for the seven tool entries of a tools menu. Each entry is a LinearLayout set
 * once in the constructor and readable by any caller.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ToolsMenuBinding extends ViewDataBinding {

    public final LinearLayout layoutBackground;
    public final LinearLayout layoutFrames;
    public final LinearLayout layoutImage;
    public final LinearLayout layoutOverlay;
    public final LinearLayout layoutShapes;
    public final LinearLayout layoutSticker;
    public final LinearLayout layoutText;

    /**
     * Parameters follow the alphabetical order of the fields, not the layout order, so
     * ToolsPanelBinding passes slots 5, 7, 1, 4, 6, 3 and 2 to match.
     */
    public ToolsMenuBinding(Object bindingComponent,
        View root,
        LinearLayout layoutBackground, LinearLayout layoutFrames, LinearLayout layoutImage, LinearLayout layoutOverlay, LinearLayout layoutShapes, LinearLayout layoutSticker, LinearLayout layoutText) {
        // Declares no observable local fields.
        super(bindingComponent, root, 0);
        this.layoutBackground = layoutBackground;
        this.layoutFrames = layoutFrames;
        this.layoutImage = layoutImage;
        this.layoutOverlay = layoutOverlay;
        this.layoutShapes = layoutShapes;
        this.layoutSticker = layoutSticker;
        this.layoutText = layoutText;
    }
}
