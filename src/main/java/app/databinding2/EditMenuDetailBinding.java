/*
 * Holds fixed references to the views of an edit detail menu: two ConstraintLayouts, a set of
 * LinearLayout entries, a title text view and a divider. It binds no variables or observable
 * fields. A concrete subclass maps the inflated tree into slots and passes each view to the
 * constructor in the order of its parameters.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Subclasses such as EditMenuMainBinding decide which slot feeds each parameter; this class only
 * stores the references.
 */
public abstract class EditMenuDetailBinding extends ViewDataBinding {

    /**
     * In EditMenuMainBinding, leftLayout receives the view with id imageViewApply and rightLayout
     * the view with id imageViewCancel.
     */
    public final ConstraintLayout leftLayout;
    public final ConstraintLayout rightLayout;
    /**
     * Each entry below is public final: it is set once in the constructor and can be read by any
     * caller, but is never reassigned.
     */
    public final LinearLayout layoutAdjust;
    public final LinearLayout layoutBlend;
    public final LinearLayout layoutChangeBackground;
    public final LinearLayout layoutClearBackground;
    public final LinearLayout layoutCrop;
    public final LinearLayout layoutDuplicate;
    public final LinearLayout layoutFilters;
    public final LinearLayout layoutFlip;
    public final LinearLayout layoutFont;
    public final LinearLayout layoutFontSize;
    public final LinearLayout layoutImageStroke;
    public final LinearLayout layoutNudge;
    public final LinearLayout layoutOpacity;
    public final LinearLayout layoutOverlayMasks;
    public final LinearLayout layoutPosition;
    public final LinearLayout layoutRemove;
    public final LinearLayout layoutReplaceImage;
    public final LinearLayout layoutSegmentation;
    public final LinearLayout layoutShapeColor;
    public final LinearLayout layoutShapeCorner;
    public final LinearLayout layoutShapeStroke;
    public final LinearLayout layoutTextAlignment;
    public final LinearLayout layoutTextColor;
    public final LinearLayout layoutTextCurve;
    public final LinearLayout layoutTextShadow;
    public final LinearLayout layoutTextSpacing;
    public final LinearLayout layoutTextStroke;
    public final LinearLayout layoutUpdateText;
    /**
     * Filled from the constructor parameter textViewMenuTitle, which EditMenuMainBinding takes
     * from the view with id textViewMenuTitle.
     */
    public final AppCompatTextView titleText;
    public final View viewDivider;

    /**
     * Parameters must arrive in exactly this order. Because all the LinearLayouts share one type,
     * a swapped pair would still compile but bind the wrong entry.
     */
    public EditMenuDetailBinding(Object bindingComponent,
        View root,
        ConstraintLayout leftLayout, ConstraintLayout rightLayout, LinearLayout layoutAdjust, LinearLayout layoutBlend, LinearLayout layoutChangeBackground, LinearLayout layoutClearBackground, LinearLayout layoutCrop, LinearLayout layoutDuplicate, LinearLayout layoutFilters, LinearLayout layoutFlip, LinearLayout layoutFont, LinearLayout layoutFontSize, LinearLayout layoutImageStroke, LinearLayout layoutNudge, LinearLayout layoutOpacity, LinearLayout layoutOverlayMasks, LinearLayout layoutPosition, LinearLayout layoutRemove, LinearLayout layoutReplaceImage, LinearLayout layoutSegmentation, LinearLayout layoutShapeColor, LinearLayout layoutShapeCorner, LinearLayout layoutShapeStroke, LinearLayout layoutTextAlignment, LinearLayout layoutTextColor, LinearLayout layoutTextCurve, LinearLayout layoutTextShadow, LinearLayout layoutTextSpacing, LinearLayout layoutTextStroke, LinearLayout layoutUpdateText, AppCompatTextView textViewMenuTitle, View viewDivider) {
        // Zero means this binding observes no local fields, which matches subclasses whose
        // onFieldChange returns false.
        super(bindingComponent, root, 0);
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.layoutAdjust = layoutAdjust;
        this.layoutBlend = layoutBlend;
        this.layoutChangeBackground = layoutChangeBackground;
        this.layoutClearBackground = layoutClearBackground;
        this.layoutCrop = layoutCrop;
        this.layoutDuplicate = layoutDuplicate;
        this.layoutFilters = layoutFilters;
        this.layoutFlip = layoutFlip;
        this.layoutFont = layoutFont;
        this.layoutFontSize = layoutFontSize;
        this.layoutImageStroke = layoutImageStroke;
        this.layoutNudge = layoutNudge;
        this.layoutOpacity = layoutOpacity;
        this.layoutOverlayMasks = layoutOverlayMasks;
        this.layoutPosition = layoutPosition;
        this.layoutRemove = layoutRemove;
        this.layoutReplaceImage = layoutReplaceImage;
        this.layoutSegmentation = layoutSegmentation;
        this.layoutShapeColor = layoutShapeColor;
        this.layoutShapeCorner = layoutShapeCorner;
        this.layoutShapeStroke = layoutShapeStroke;
        this.layoutTextAlignment = layoutTextAlignment;
        this.layoutTextColor = layoutTextColor;
        this.layoutTextCurve = layoutTextCurve;
        this.layoutTextShadow = layoutTextShadow;
        this.layoutTextSpacing = layoutTextSpacing;
        this.layoutTextStroke = layoutTextStroke;
        this.layoutUpdateText = layoutUpdateText;
        // This is the only field whose name differs from its constructor parameter.
        this.titleText = textViewMenuTitle;
        this.viewDivider = viewDivider;
    }
}
