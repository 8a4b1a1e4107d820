/*
 * Abstract data-binding base class for the crop controls layout. A concrete subclass passes the
 * inflated views to the constructor, which stores each one in a public final field that callers
 * read directly. Because the base constructor gets a local field count of zero, no observable
 * fields are tracked for this binding.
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

/**
 * Binding of view_crop_controller: apply and close buttons, the crop-type section (free and circle
 * choices) and the corner section (one seek bar for all corners, one per corner), behind two tabs.
 */
public abstract class CropControlsBinding extends ViewDataBinding {
    /**
     * The two ConstraintLayouts here and the ones below are set once in the constructor and never
     * reassigned.
     */
    public final ConstraintLayout topLayout;
    public final ConstraintLayout bottomLayout;
    public final AppCompatImageView cancelIcon;
    public final AppCompatImageView applyIcon;
    public final ConstraintLayout contentLayout;
    /**
     * The ScrollView that wraps the scrollable part of the controls.
     */
    public final ScrollView scrollContainer;
    public final ConstraintLayout alignLayout;
    public final ConstraintLayout styleLayout;
    /**
     * The five seek bars share one type, so only their names tell them apart.
     */
    public final AppCompatSeekBar strokeSeekBar;
    public final AppCompatSeekBar spacingSeekBar;
    public final AppCompatSeekBar alphaSeekBar;
    public final AppCompatSeekBar sizeSeekBar;
    public final AppCompatSeekBar topRightSeekBar;
    /**
     * The tab strip that switches between the sections of the controls.
     */
    public final TabLayout tabs;
    /**
     * Two text views: one for the title and one for a value readout.
     */
    public final AppCompatTextView titleText;
    public final AppCompatTextView valueText;
    /**
     * Typed as plain View, so any view class in the layout fits this slot.
     */
    public final View viewDivider;

    /**
     * Arguments must keep this exact order. Same-typed neighbours, such as the four
     * ConstraintLayouts or the five seek bars, still compile if swapped, and the fields would then
     * hold the wrong views.
     */
    public CropControlsBinding(Object bindingComponent, View root, ConstraintLayout topLayout, ConstraintLayout bottomLayout, AppCompatImageView cancelIcon, AppCompatImageView applyIcon, ConstraintLayout contentLayout, ScrollView scrollContainer, ConstraintLayout alignLayout, ConstraintLayout styleLayout, AppCompatSeekBar strokeSeekBar, AppCompatSeekBar spacingSeekBar, AppCompatSeekBar alphaSeekBar, AppCompatSeekBar sizeSeekBar, AppCompatSeekBar topRightSeekBar, TabLayout tabs, AppCompatTextView titleText, AppCompatTextView valueText, View viewDivider) {
        // The 0 is ViewDataBinding's local field count, so this binding observes no fields.
        super(bindingComponent, root, 0);
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.cancelIcon = cancelIcon;
        this.applyIcon = applyIcon;
        this.contentLayout = contentLayout;
        this.scrollContainer = scrollContainer;
        this.alignLayout = alignLayout;
        this.styleLayout = styleLayout;
        this.strokeSeekBar = strokeSeekBar;
        this.spacingSeekBar = spacingSeekBar;
        this.alphaSeekBar = alphaSeekBar;
        this.sizeSeekBar = sizeSeekBar;
        this.topRightSeekBar = topRightSeekBar;
        this.tabs = tabs;
        this.titleText = titleText;
        this.valueText = valueText;
        this.viewDivider = viewDivider;
    }
}
