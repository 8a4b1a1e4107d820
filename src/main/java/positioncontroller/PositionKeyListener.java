/*
 * Key listener that treats the Back key as a reset for a position controller view while that view
 * is shown. The controller is fixed at construction.
 */
package positioncontroller;

import android.view.KeyEvent;
import android.view.View;

import com.bramerel.editor.evtenex.ui.main.editor.view.controller.position.PositionControllerView;

import kotlin.jvm.internal.Intrinsics;

public final class PositionKeyListener implements View.OnKeyListener {
    public final PositionControllerView controller;
    @Override
    public final boolean onKey(final View view, final int keyCode, final KeyEvent event) {
        final PositionControllerView obj = this.controller;
        Intrinsics.checkNotNullParameter(obj, "this$0");
        PositionControllerView.PositionListener positionListener;
        boolean consumed = true;
        // Back is consumed only while the view is VISIBLE. When the view is invisible or gone, and
        // for every other key, false is returned so the event keeps propagating.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (obj.getVisibility() == View.VISIBLE) {
                consumed = true;
            } else {
                consumed = false;
            }
            // onReset runs only when Back was consumed and a listener is set.
            if (consumed && (positionListener = obj.listener) != null) {
                positionListener.onReset();
            }
        }
        else {
            consumed = false;
        }
        return consumed;
    }
    public PositionKeyListener(final PositionControllerView positionControllerView) {
        this.controller = positionControllerView;
    }
}
