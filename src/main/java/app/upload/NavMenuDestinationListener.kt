package app.upload

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import e7.g_2
import java.lang.ref.WeakReference
import z.c_2

/**
 * A [NavController.OnDestinationChangedListener] to set the associated menu item checked in the referenced view.
 * @param viewRef A [WeakReference] to the view to set the menu items checked in.
 * @param navController The [NavController] associated with the view.
 **/
class NavMenuDestinationListener(
    val viewRef: WeakReference<g_2>,
    val navController: NavController
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        // The view is held weakly. Once it is collected, the listener unregisters itself from
        // navController.
        val view = viewRef.get()

        if (view == null) {
            navController.removeOnDestinationChangedListener(this)
            return
        }

        val menu = view.menu

        // Matching items are set checked. Nothing here unchecks the other items.
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            if (c_2.a(destination, item.itemId)) {
                item.isChecked = true
            }
        }
    }

}
