/*
 * Click listener that turns a menu position fixed at construction into one call on
 * ItemEditMenuView's listener. The listener is read at each click, so one set after construction
 * is still reached, and a null listener makes the click do nothing.
 */
package editor.menu.listeners;

import android.view.View;

import com.bramerel.editor.evtenex.ui.main.editor.view.menu.ItemEditMenuView;

public final class EditMenuClickListenerA implements View.OnClickListener {
    public final int index;
    public final ItemEditMenuView menuView;

    public EditMenuClickListenerA(ItemEditMenuView menuView, int index) {
        this.index = index;
        this.menuView = menuView;
    }

    @Override
    public final void onClick(final View v) {
        // Positions 0 to 5 each pick their own callback; for example, index 3 calls onEditA.
        switch (index) {
            case 0:
            if (menuView.listener != null) menuView.listener.onEditI();
            return;
            case 1:
            if (menuView.listener != null) menuView.listener.onEditM();
            return;
            case 2:
            if (menuView.listener != null) menuView.listener.onActionK();
            return;
            case 3:
            if (menuView.listener != null) menuView.listener.onEditA();
            return;
            case 4:
            if (menuView.listener != null) menuView.listener.onEditK();
            return;
            case 5:
            if (menuView.listener != null) menuView.listener.onEditT();
            return;
            // Any other index, negative or above 5, calls onEditE.
            default:
            if (menuView.listener != null) menuView.listener.onEditE();
            return;
        }
    }
}
