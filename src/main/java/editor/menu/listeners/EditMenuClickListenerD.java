/*
 * Click listener that forwards a click to the menu view's listener, choosing the callback by the
 * position stored at construction. The listener field is read when the click happens, and nothing
 * is called while it is null.
 */
package editor.menu.listeners;

import android.view.View;

import com.bramerel.editor.evtenex.ui.main.editor.view.menu.ItemEditMenuView;

public final class EditMenuClickListenerD implements View.OnClickListener {
    public final int index;
    public final ItemEditMenuView menuView;

    public EditMenuClickListenerD(ItemEditMenuView menuView, int index) {
        this.index = index;
        this.menuView = menuView;
    }

    @Override
    public final void onClick(final View v) {
        // Positions 0 to 4 pick separate callbacks; for example, index 4 calls onActionH.
        switch (index) {
            case 0:
            if (menuView.listener != null) menuView.listener.onEditL();
            return;
            case 1:
            if (menuView.listener != null) menuView.listener.onEditZ();
            return;
            case 2:
            if (menuView.listener != null) menuView.listener.onActionB();
            return;
            case 3:
            if (menuView.listener != null) menuView.listener.onActionG();
            return;
            case 4:
            if (menuView.listener != null) menuView.listener.onActionH();
            return;
            // All remaining indexes, negative or from 5 up, call onEditG.
            default:
            if (menuView.listener != null) menuView.listener.onEditG();
            return;
        }
    }
}
