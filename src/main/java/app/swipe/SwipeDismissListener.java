/*
 * When behavior.s accepts the view, a moves it sideways by its full width and makes it fully
 * transparent, then returns whether it did so.
 */
package app.swipe;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.Objects;

import p0.b0_2;

import q0.j_2;

public final class SwipeDismissListener implements j_2 {
    public final SwipeDismissBehavior behavior;

    @Override // q0.j_2
    public final boolean a(View view) {
        boolean dismissed = false;
        if (this.behavior.s(view)) {
            int layoutDirection = b0_2.e_2.d(view);
            int swipeDirection = this.behavior.c;
            // slideLeft holds when c is 0 and the b0_2.e_2.d value is 1, or when c is 1 and that
            // value is anything else. For example, a view 300 wide then passes -300 instead of
            // 300.
            boolean slideLeft = (swipeDirection == 0 && layoutDirection == 1) || (swipeDirection == 1 && layoutDirection != 1);
            int width = view.getWidth();
            if (slideLeft) {
                width = -width;
            }
            b0_2.p(view, width);
            view.setAlpha(0.0f);
            Objects.requireNonNull(this.behavior);
            dismissed = true;
        }
        return dismissed;
    }

    public SwipeDismissListener(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
    }
}
