/*
 * Holds a context and two lazily built caches that map support menu items and submenus to wrapper
 * objects, so wrapping the same item again returns the same wrapper. Subclasses supply the show,
 * hide, update, reset, apply and dismiss behaviour.
 */
package app.ui.menu;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

public abstract class MenuWrapper {
    public Object context;

    public Object menuItemCache;
    public Object subMenuCache;

    public abstract void update();
    public abstract void reset();

    public abstract void show();
    public abstract void hide();

    public abstract void apply(x1.b_2 value);

    public abstract void dismiss();

    public MenuWrapper(Context context) {
        this.context = context;
    }

    // This form reuses the two cache fields as a coordinate buffer and an index buffer.
    public MenuWrapper(int size) {
        menuItemCache = new float[size * 2];
        subMenuCache = new int[size];
    }

    /**
     * Only j0.b_2 items are wrapped, and any other MenuItem is returned unchanged. The first call
     * builds the map. On a miss, a MenuItemWrapper is created with the stored context and cached.
     */
    public final MenuItem wrapMenuItem(MenuItem item) {
        if (item instanceof j0.b_2) {
            j0.b_2 itemSupport = (j0.b_2) item;
            if (menuItemCache == null)
                menuItemCache = new t.f_2<j0.b_2, MenuItem>();

            MenuItem wrapper = ((t.f_2<j0.b_2, MenuItem>) menuItemCache).getOrDefault(itemSupport, null);
            if (wrapper == null) {
                wrapper = new MenuItemWrapper((Context) context, itemSupport);
                ((t.f_2<j0.b_2, MenuItem>) menuItemCache).put(itemSupport, wrapper);
            }

            return wrapper;
        }

        return item;
    }

    /**
     * Uses the same lookup-or-create steps as wrapMenuItem, keyed by j0.c_2 submenus and kept in a
     * separate cache.
     */
    public final SubMenu wrapSubMenu(SubMenu subMenu) {
        if (subMenu instanceof j0.c_2) {
            j0.c_2 subMenuSupport = (j0.c_2) subMenu;
            if (subMenuCache == null) {
                subMenuCache = new t.f_2<j0.c_2, SubMenu>();
            }

            SubMenu wrapper = ((t.f_2<j0.c_2, SubMenu>) subMenuCache).getOrDefault(subMenuSupport, null);
            if (wrapper == null) {
                wrapper = new SubMenuWrapper((Context) context, subMenuSupport);
                ((t.f_2<j0.c_2, SubMenu>) subMenuCache).put(subMenuSupport, wrapper);
            }
            return wrapper;
        }

        return subMenu;
    }

}
