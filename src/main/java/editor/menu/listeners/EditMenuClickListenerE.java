/*
 * Click listener that routes a click, by the position stored at construction, to one callback of
 * the menu view's listener. The listener is read at click time, so a null listener simply drops
 * the click.
 */
package editor.menu.listeners;

import android.view.View;

import com.bramerel.editor.evtenex.ui.main.editor.view.menu.ItemEditMenuView;

public final class EditMenuClickListenerE implements View.OnClickListener {
    public final int index;
    public final ItemEditMenuView menuView;

    public EditMenuClickListenerE(ItemEditMenuView menuView, int index) {
        this.index = index;
        this.menuView = menuView;
    }

    @Override
    public final void onClick(final View v) {
        // Positions 0 to 4 each have a callback; for example, index 0 calls onActionE.
        switch (index) {
            case 0:
            if (menuView.listener != null) menuView.listener.onActionE();
            return;
            case 1:
            if (menuView.listener != null) menuView.listener.onActionJ();
            return;
            case 2:
            if (menuView.listener != null) menuView.listener.onActionA();
            return;
            case 3:
            if (menuView.listener != null) menuView.listener.onActionM();
            return;
            case 4:
            if (menuView.listener != null) menuView.listener.onActionN();
            return;
            // Any index beyond 4 or below 0 ends up here and calls onActionO.
            default:
            if (menuView.listener != null) menuView.listener.onActionO();
            return;
        }
    }
}
