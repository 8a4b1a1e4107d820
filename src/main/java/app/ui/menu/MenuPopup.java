/*
 * Base for menu popups that turns several presenter callbacks into final no-ops and leaves
 * gravity, offsets, anchoring, dismissal and menu binding to subclasses. Two static helpers
 * support layout: one finds the width the widest row needs, and the other reports whether any
 * visible item has an icon. A row click is passed to the data adapter's field a together with this
 * popup.
 */
package app.ui.menu;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.b_2;
import androidx.appcompat.view.menu.d_2;
import androidx.appcompat.view.menu.e_2;
import androidx.appcompat.view.menu.g_2;
import androidx.appcompat.view.menu.i_2;

public abstract class MenuPopup implements MenuPresenter, i_2, AdapterView.OnItemClickListener {
    /**
     * Measures every row with unspecified width and height specs and keeps the largest width, so
     * an empty adapter gives 0. It returns the cap as soon as one row reaches it: widths 120 and
     * 300 with a cap of 250 give 250, and no later rows are measured.
     */
    public static int measureContentWidth(ListAdapter adapter, Context context, int maxMeasuredWidth) {
        int width = View.MeasureSpec.makeMeasureSpec(0, 0);
        int height = View.MeasureSpec.makeMeasureSpec(0, 0);
        int widthSize = 0;
        int count = adapter.getCount();
        View itemView = null;
        int itemType = 0;
        FrameLayout frame = null;
        for (int i = 0; i < count; i++) {
            final int positionType = adapter.getItemViewType(i);
            // A row view is recycled into getView only for rows of the same view type. When the
            // type changes, the old view is dropped so the adapter builds a fresh one.
            if (positionType != itemType) {
                itemType = positionType;
                itemView = null;
            }
            if (frame == null) {
                frame = new FrameLayout(context);
            }
            itemView = adapter.getView(i, itemView, frame);
            itemView.measure(width, height);
            final int itemWidth = itemView.getMeasuredWidth();
            if (itemWidth >= maxMeasuredWidth) {
                return maxMeasuredWidth;
            }
            if (itemWidth > widthSize) {
                widthSize = itemWidth;
            }
        }
        return widthSize;
    }

    public static boolean hasVisibleIcons(e_2 menu) {
        int count = menu.size();
        for (int i = 0; i < count; ++i) {
            MenuItem menuItem = menu.getItem(i);
            if (menuItem.isVisible() && menuItem.getIcon() != null) {
                return true;
            }
        }

        return false;
    }

    /**
     * These presenter hooks are final no-ops. Expand and collapse always report false, and the id
     * is always 0.
     */
    @Override
    public final void initForMenu(Context context, e_2 menu) {
    }

    @Override
    public final boolean collapseItem(g_2 item) { return false; }

    @Override
    public final int getId() {
        return 0;
    }

    @Override
    public final boolean expandItem(g_2 item) { return false; }

    public abstract void setForceShowIcon(boolean forceShow);

    public abstract void setGravity(int gravity);

    public abstract void setHorizontalOffset(int x);

    public abstract void setVerticalOffset(int y);

    public abstract void setAnchorView(View anchor);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);

    public abstract void setMenu(e_2 menu);

    public abstract void setModal(boolean modal);

    public Rect epicenterBounds;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final ListAdapter adapter = (ListAdapter) parent.getAdapter();
        // Rows may sit inside a HeaderViewListAdapter, so the data adapter is unwrapped first. The
        // item is still read from the outer adapter because position counts any header rows.
        final d_2 dataAdapter = adapter instanceof HeaderViewListAdapter ? (d_2) (((HeaderViewListAdapter) adapter).getWrappedAdapter()) : (d_2) adapter;
        final MenuItem item = (MenuItem) adapter.getItem(position);
        // The last argument is 4 when this popup is a b_2 and 0 otherwise.
        dataAdapter.a.t(item, this, !(this instanceof b_2) ? 0 : 4);
    }
}
