/*
 * Handles key events for four controller views, chosen by the integer given at construction. When
 * the back key (code 4, KeyEvent.KEYCODE_BACK) arrives while the view is visible (0,
 * View.VISIBLE), the view's listener is told to reset or close, and the two color views clear
 * their search first. The return value decides whether the key is consumed: the adjust view
 * consumes every key, the font size view only back, and the stroke and text color views back and
 * enter (66, KEYCODE_ENTER), letting all other keys pass.
 */
package adjust.ui;

import android.view.KeyEvent;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import android.widget.FrameLayout;

import com.bramerel.editor.feature_adjust.AdjustControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.fontsize.FontSizeControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.shapestroke.ShapeStrokeControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textcolor.TextColorControllerView;

import k7.e_2;

public final class ControllerKeyListener implements View.OnKeyListener {
    // Selects which controller view this key listener handles.
    public final int type;
    /**
     * Must be the controller view that the chosen branch casts to; any index other than 0, 1 and 2
     * selects the text color branch.
     */
    public final FrameLayout layout;

    public ControllerKeyListener(FrameLayout frameLayout, int i) {
        this.type = i;
        this.layout = frameLayout;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        switch (this.type) {
            case 0:
                AdjustControllerView adjustControllerView = (AdjustControllerView) this.layout;
                int i2 = AdjustControllerView.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(adjustControllerView, "this$0");
                // Only the down action (0, ACTION_DOWN) of the back key resets, so one press
                // resets once rather than on both down and up.
                if (i == 4 && keyEvent.getAction() == 0) {
                    boolean z = adjustControllerView.getVisibility() == 0;
                    if (z) {
                        AdjustControllerView.AdjustControllerListener adjustControllerListener = adjustControllerView.listener;
                        if (adjustControllerListener != null) {
                            adjustControllerListener.onReset();
                        }
                    }
                }
                // Returns true for every key, whether or not anything was done, so this view
                // consumes all key events it receives.
                return true;
            case 1:
                FontSizeControllerView fontSizeControllerView = (FontSizeControllerView) this.layout;
                int i3 = FontSizeControllerView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fontSizeControllerView, "this$0");
                // Keys other than back pass through unconsumed.
                if (i != 4) {
                    return false;
                }
                // There is no action check here, so each back event delivered, down and up alike,
                // reaches onBackClicked while the view is visible.
                if (fontSizeControllerView.getVisibility() == 0) {
                    FontSizeControllerView.FontSizeControllerListener fontSizeControllerListener = fontSizeControllerView.listener;
                    if (fontSizeControllerListener != null) {
                        fontSizeControllerListener.onBackClicked();
                    }
                }
                // Back is consumed even when the view is hidden or no listener is set.
                return true;
            case 2:
                ShapeStrokeControllerView shapeStrokeControllerView = (ShapeStrokeControllerView) this.layout;
                int i4 = ShapeStrokeControllerView.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(shapeStrokeControllerView, "this$0");
                // Clears the stroke color search before asking the listener to close; both happen
                // only while the view is visible, but the key is consumed either way.
                if (i == 4) {
                    boolean z2 = shapeStrokeControllerView.getVisibility() == 0;
                    if (z2) {
                        shapeStrokeControllerView.getBinding().viewShapeStrokeColorController.clearSearch();
                        ShapeStrokeControllerView.Listener listener = shapeStrokeControllerView.getShapeStrokeControllerViewListener();
                        if (listener != null) {
                            listener.onCloseRequested();
                        }
                    }
                    return true;
                } else if (i != 66) {
                    return false;
                } else {
                    return true;
                }
            default:
                TextColorControllerView textColorControllerView = (TextColorControllerView) this.layout;
                int i5 = TextColorControllerView.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(textColorControllerView, "this$0");
                if (i == 4) {
                    boolean z3 = textColorControllerView.getVisibility() == 0;
                    if (z3) {
                        // The search is cleared before the close request, and only while the view
                        // is visible.
                        textColorControllerView.clearSearch();
                        TextColorControllerView.Listener listener2 = textColorControllerView.listener;
                        if (listener2 != null) {
                            listener2.onCloseRequested();
                        }
                    }
                    return true;
                } else if (i != 66) {
                    return false;
                } else {
                    return true;
                }
        }
    }
}
