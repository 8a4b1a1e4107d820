/*
 * Sets the left and right edges of the indicator drawable between the bounds of two tab views
 * using sine and cosine curves of f, while keeping the drawable's top and bottom.
 */
package app.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.a_2;

public final class EasedTabIndicatorInterpolator extends a_2 {
    @Override // com.google.android.material.tabs.a_2
    public final void b(TabLayout tabLayout, View view, View view2, float f, Drawable drawable) {
        double leftFraction;
        double rightFraction;
        RectF startIndicator = a_2.a(tabLayout, view);
        RectF endIndicator = a_2.a(tabLayout, view2);
        // When the end tab lies to the right, the left edge uses 1 - cos and the right edge uses
        // sin, so the right edge leads. Otherwise the two curves swap. At f = 0.5 the fractions
        // are about 0.293 and 0.707, and at f = 0 and f = 1 both are 0 and 1.
        if (startIndicator.left < endIndicator.left) {
            double d = (f * 3.141592653589793d) / 2.0d;
            leftFraction = 1.0d - Math.cos(d);
            rightFraction = Math.sin(d);
        } else {
            double d = (f * 3.141592653589793d) / 2.0d;
            leftFraction = Math.sin(d);
            rightFraction = 1.0d - Math.cos(d);
        }
        drawable.setBounds(k6.a_2.b((int) startIndicator.left, (int) endIndicator.left, (float) leftFraction), drawable.getBounds().top, k6.a_2.b((int) startIndicator.right, (int) endIndicator.right, (float) rightFraction), drawable.getBounds().bottom);
    }
}
