/*
 * Models a view's visibility as an Android View constant. VisibleState always gives View.VISIBLE.
 * Success carries EditorViewData and gives View.GONE, because a Success is never a VisibleState.
 */
package app.di

import android.view.View
import com.bramerel.editor.base_model.EditorViewData

sealed interface ViewVisibilityState {
    val visibility: Int

    object VisibleState : ViewVisibilityState {
        override val visibility: Int
            get() = View.VISIBLE
    }

    data class Success(val viewData: EditorViewData) : ViewVisibilityState {
        override val visibility get() =
            if ((this as Any) is VisibleState) View.VISIBLE else View.GONE
    }
}
