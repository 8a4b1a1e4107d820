/*
 * Handles key events for one of three controller views, chosen by type when the listener is built:
 * 0 blend, 1 flip, any other value text curve. The stored FrameLayout is cast to the matching view
 * on every event, so type and view must agree. A back press forwards to that view's listener only
 * while the view is visible, yet it is reported as handled either way.
 */
package app.blend;

import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.bramerel.editor.evtenex.ui.main.editor.view.controller.blend.BlendControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.flip.FlipControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textcurve.TextCurveControllerView;

import kotlin.jvm.internal.Intrinsics;

public final class ControllerKeyListener implements View.OnKeyListener {
    public final int type;
    public final FrameLayout controllerView;

    public ControllerKeyListener(FrameLayout frameLayout, int type) {
        this.type = type;
        this.controllerView = frameLayout;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        boolean handled = true;
        // The cast in each branch throws ClassCastException if controllerView does not match the
        // type.
        switch (this.type) {
            case 0:
                BlendControllerView blendControllerView = (BlendControllerView) this.controllerView;
                int defaultFlags = BlendControllerView.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(blendControllerView, "this$0");
                // KEYCODE_BACK calls onCloseRequested only when the view is VISIBLE (0) and a
                // listener is set.
                if (keyCode == 4) {
                    if (blendControllerView.getVisibility() == 0) {
                        BlendControllerView.BlendListener blendListener = blendControllerView.listener;
                        if (blendListener != null) {
                            blendListener.onCloseRequested();
                        }
                    }
                } else if (keyCode != 66) {
                    handled = false;
                }
                return handled;
            case 1:
                FlipControllerView flipControllerView = (FlipControllerView) this.controllerView;
                int defaultFlipValue = FlipControllerView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(flipControllerView, "this$0");
                // Back calls onBackClicked when the view is visible. Every other key is left
                // unhandled.
                if (keyCode == 4) {
                    if (flipControllerView.getVisibility() == 0) {
                        FlipControllerView.FlipControllerListener flipControllerListener = flipControllerView.listener;
                        if (flipControllerListener != null) {
                            flipControllerListener.onBackClicked();
                        }
                    }
                } else {
                    handled = false;
                }
                return handled;
            default:
                TextCurveControllerView textCurveControllerView = (TextCurveControllerView) this.controllerView;
                int defaultCurveValue = TextCurveControllerView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(textCurveControllerView, "this$0");
                // Here back resets the curve via onReset instead of closing.
                if (keyCode == 4) {
                    if (textCurveControllerView.getVisibility() == 0) {
                        TextCurveControllerView.Listener listener = textCurveControllerView.listener;
                        if (listener != null) {
                            listener.onReset();
                        }
                    }
                } else {
                    handled = false;
                }
                return handled;
        }
    }
}
