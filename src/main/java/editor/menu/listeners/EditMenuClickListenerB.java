/*
 * Click listener that maps the position given at construction to one callback on the menu view's
 * listener. The listener is read at each click, and when it is null the click is ignored.
 */
package editor.menu.listeners;

import android.view.View;

import com.bramerel.editor.evtenex.ui.main.editor.view.menu.ItemEditMenuView;

public final class EditMenuClickListenerB implements View.OnClickListener {
    public final int index;
    public final ItemEditMenuView menuView;

    public EditMenuClickListenerB(ItemEditMenuView menuView, int index) {
        this.index = index;
        this.menuView = menuView;
    }

    @Override
    public final void onClick(final View v) {
        // Positions 0 to 4 have their own callbacks; for example, index 2 calls onActionC.
        switch (index) {
            case 0:
            if (menuView.listener != null) menuView.listener.onEditW();
            return;
            case 1:
            if (menuView.listener != null) menuView.listener.onEditH();
            return;
            case 2:
            if (menuView.listener != null) menuView.listener.onActionC();
            return;
            case 3:
            if (menuView.listener != null) menuView.listener.onEditP();
            return;
            case 4:
            if (menuView.listener != null) menuView.listener.onEditX();
            return;
            // Every other index, 5 and above or negative, calls onActionD.
            default:
            if (menuView.listener != null) menuView.listener.onActionD();
            return;
        }
    }
}
