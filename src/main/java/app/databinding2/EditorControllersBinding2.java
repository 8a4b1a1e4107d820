/*
 * Declares a binding that exposes the views of a text editing controls layout as final fields.
 * These include layout containers, cancel and apply images, five seek bars, a curve align tab
 * layout, font size labels and a divider. The constructor only stores what a subclass passes, so
 * each field is fixed for the life of the binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class EditorControllersBinding2 extends ViewDataBinding {
    public final ConstraintLayout constraintLabels;
    public final ConstraintLayout constraintLayoutHeader;
    public final AppCompatImageView imageViewCancel;
    public final AppCompatImageView imageViewMenuImageApply;
    public final ConstraintLayout layoutControllersList;
    public final ScrollView layoutEditControllers;
    public final ConstraintLayout menuButtonCurveAlign;
    public final ConstraintLayout menuButtonCurveStyle;
    /**
     * The five seek bars share one type, so callers tell them apart only by field name.
     */
    public final AppCompatSeekBar seekBarControllerTextStroke;
    public final AppCompatSeekBar seekBarLineSpacing;
    public final AppCompatSeekBar seekBarOpacity;
    public final AppCompatSeekBar seekBarTextSize;
    public final AppCompatSeekBar seekBarTextCurve;
    public final TabLayout tabLayoutCurveAlign;
    public final AppCompatTextView textViewFontSize;
    public final AppCompatTextView textViewFontSizeValue;

        public final View viewDivider;

    /**
     * Parameters of the same type are matched only by position, so passing two ConstraintLayout or
     * seek bar arguments in swapped order still compiles but binds the wrong views to these
     * fields.
     */
    public EditorControllersBinding2(Object _bindingComponent, View root_, ConstraintLayout constraintLabelsArg, ConstraintLayout constraintLayoutHeaderArg, AppCompatImageView imageViewCancelArg, AppCompatImageView imageViewMenuImageApplyArg, ConstraintLayout layoutControllersListArg, ScrollView layoutEditControllersArg, ConstraintLayout menuButtonCurveAlignArg, ConstraintLayout menuButtonCurveStyleArg, AppCompatSeekBar seekBarControllerTextStrokeArg, AppCompatSeekBar seekBarLineSpacingArg, AppCompatSeekBar seekBarOpacityArg, AppCompatSeekBar seekBarTextSizeArg, AppCompatSeekBar seekBarTextCurveArg, TabLayout tabLayoutCurveAlignArg, AppCompatTextView textViewFontSizeArg, AppCompatTextView textViewFontSizeValueArg, View viewDividerArg) {
        // Zero local fields means the base binding tracks no observable objects for this layout.
        super(_bindingComponent, root_, 0);
        this.constraintLabels = constraintLabelsArg;
        this.constraintLayoutHeader = constraintLayoutHeaderArg;
        this.imageViewCancel = imageViewCancelArg;
        this.imageViewMenuImageApply = imageViewMenuImageApplyArg;
        this.layoutControllersList = layoutControllersListArg;
        this.layoutEditControllers = layoutEditControllersArg;
        this.menuButtonCurveAlign = menuButtonCurveAlignArg;
        this.menuButtonCurveStyle = menuButtonCurveStyleArg;
        this.seekBarControllerTextStroke = seekBarControllerTextStrokeArg;
        this.seekBarLineSpacing = seekBarLineSpacingArg;
        this.seekBarOpacity = seekBarOpacityArg;
        this.seekBarTextSize = seekBarTextSizeArg;
        this.seekBarTextCurve = seekBarTextCurveArg;
        this.tabLayoutCurveAlign = tabLayoutCurveAlignArg;
        this.textViewFontSize = textViewFontSizeArg;
        this.textViewFontSizeValue = textViewFontSizeValueArg;
            this.viewDivider = viewDividerArg;
    }
}
