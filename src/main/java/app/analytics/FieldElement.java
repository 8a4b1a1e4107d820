/*
 * Performs arithmetic modulo 2^255 - 19 on numbers held as ten signed long limbs of alternating 26
 * and 25 bits, with limb i starting at bit ceil(25.5 * i). The class also holds fixed tables of
 * Android attribute ids and a shared instance. add and subtract combine limbs pairwise without
 * carrying. multiply and square build a 19-limb product, fold limbs 10 to 18 back with reduce,
 * normalize with carry and copy the low ten limbs out, while encode turns any such limb vector
 * into its unique 32-byte form. The static methods keep no state, and every array comes from the
 * caller.
 */
package app.analytics;

import java.util.Arrays;

import q3.Sizeable;
import v5.ServiceLocator;

/**
 * All of the arithmetic is static, so getKeyLength at the end is the only member that needs an
 * instance.
 */
public final class FieldElement implements ValueSupplier, Sizeable {
    /**
     * Built once by the static initializer below during class initialization; the class still has
     * Java's implicit public constructor, so other instances can be created.
     */
    public static final FieldElement INSTANCE;
    /**
     * Each int[] table from here down lists Android attribute resource ids, taken from the
     * platform and from app and library R classes, in a fixed order; any code that reads attribute
     * values by position depends on that order, so inserting or reordering an id shifts every
     * later index.
     */
    public static final int[] APP_BAR_LAYOUT_ATTRS = {android.R.attr.background, android.R.attr.touchscreenBlocksFocus,
            android.R.attr.keyboardNavigationCluster, com.appsflyer.R.attr.elevation,
            com.bramerel.editor.evtenex.R.attr.expanded, com.bramerel.editor.evtenex.R.attr.liftOnScroll,
            com.bramerel.editor.evtenex.R.attr.liftOnScrollTargetViewId, com.bramerel.editor.evtenex.R.attr.statusBarForeground};
    public static final int[] APP_BAR_LAYOUT_PARAMS_ATTRS = {com.bramerel.editor.evtenex.R.attr.layout_scrollEffect,
            com.bramerel.editor.evtenex.R.attr.layout_scrollFlags, com.bramerel.editor.evtenex.R.attr.layout_scrollInterpolator};
    public static final int[] BADGE_ATTRS = {com.bramerel.editor.evtenex.R.attr.backgroundColor,
            com.bramerel.editor.evtenex.R.attr.badgeGravity, com.bramerel.editor.evtenex.R.attr.badgeRadius,
            com.bramerel.editor.evtenex.R.attr.badgeTextColor, com.bramerel.editor.evtenex.R.attr.badgeWidePadding,
            com.bramerel.editor.evtenex.R.attr.badgeWithTextRadius, com.bramerel.editor.evtenex.R.attr.horizontalOffset,
            com.bramerel.editor.evtenex.R.attr.horizontalOffsetWithText, com.bramerel.editor.evtenex.R.attr.maxCharacterCount,
            com.bramerel.editor.evtenex.R.attr.number, com.bramerel.editor.evtenex.R.attr.verticalOffset,
            com.bramerel.editor.evtenex.R.attr.verticalOffsetWithText};
    public static final int[] CIRCULAR_PROGRESS_ATTRS = {android.R.attr.indeterminate, com.bramerel.editor.evtenex.R.attr.hideAnimationBehavior,
            com.bramerel.editor.evtenex.R.attr.indicatorColor, com.bramerel.editor.evtenex.R.attr.minHideDelay,
            com.bramerel.editor.evtenex.R.attr.showAnimationBehavior, com.bramerel.editor.evtenex.R.attr.showDelay,
            com.bramerel.editor.evtenex.R.attr.trackColor, com.bramerel.editor.evtenex.R.attr.trackCornerRadius,
            com.bramerel.editor.evtenex.R.attr.trackThickness};
    public static final int[] MIN_HEIGHT_ATTRS = {android.R.attr.minHeight,
            com.bramerel.editor.evtenex.R.attr.itemHorizontalTranslationEnabled};
    public static final int[] BOTTOM_SHEET_BEHAVIOR_ATTRS = {android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.elevation,
            com.appsflyer.R.attr.backgroundTint, com.bramerel.editor.evtenex.R.attr.behavior_draggable,
            com.bramerel.editor.evtenex.R.attr.behavior_expandedOffset,
            com.bramerel.editor.evtenex.R.attr.behavior_fitToContents,
            com.bramerel.editor.evtenex.R.attr.behavior_halfExpandedRatio, com.bramerel.editor.evtenex.R.attr.behavior_hideable,
            com.bramerel.editor.evtenex.R.attr.behavior_peekHeight, com.bramerel.editor.evtenex.R.attr.behavior_saveFlags,
            com.bramerel.editor.evtenex.R.attr.behavior_skipCollapsed,
            com.bramerel.editor.evtenex.R.attr.gestureInsetBottomIgnored,
            com.bramerel.editor.evtenex.R.attr.marginLeftSystemWindowInsets,
            com.bramerel.editor.evtenex.R.attr.marginRightSystemWindowInsets,
            com.bramerel.editor.evtenex.R.attr.marginTopSystemWindowInsets,
            com.bramerel.editor.evtenex.R.attr.paddingBottomSystemWindowInsets,
            com.bramerel.editor.evtenex.R.attr.paddingLeftSystemWindowInsets,
            com.bramerel.editor.evtenex.R.attr.paddingRightSystemWindowInsets,
            com.bramerel.editor.evtenex.R.attr.paddingTopSystemWindowInsets, com.bramerel.editor.evtenex.R.attr.shapeAppearance,
            com.bramerel.editor.evtenex.R.attr.shapeAppearanceOverlay};
    public static final int[] CARD_VIEW_ATTRS = {android.R.attr.minWidth, android.R.attr.minHeight,
            com.bramerel.editor.evtenex.R.attr.cardBackgroundColor, com.bramerel.editor.evtenex.R.attr.cardCornerRadius,
            com.bramerel.editor.evtenex.R.attr.cardElevation, com.bramerel.editor.evtenex.R.attr.cardMaxElevation,
            com.bramerel.editor.evtenex.R.attr.cardPreventCornerOverlap,
            com.bramerel.editor.evtenex.R.attr.cardUseCompatPadding, com.bramerel.editor.evtenex.R.attr.contentPadding,
            com.bramerel.editor.evtenex.R.attr.contentPaddingBottom, com.bramerel.editor.evtenex.R.attr.contentPaddingLeft,
            com.bramerel.editor.evtenex.R.attr.contentPaddingRight, com.bramerel.editor.evtenex.R.attr.contentPaddingTop};
    public static final int[] CHIP_ATTRS = {android.R.attr.textAppearance, android.R.attr.textSize, android.R.attr.textColor,
            android.R.attr.ellipsize, android.R.attr.maxWidth, android.R.attr.text, android.R.attr.checkable,
            com.bramerel.editor.evtenex.R.attr.checkedIcon, com.bramerel.editor.evtenex.R.attr.checkedIconEnabled,
            com.bramerel.editor.evtenex.R.attr.checkedIconTint, com.bramerel.editor.evtenex.R.attr.checkedIconVisible,
            com.bramerel.editor.evtenex.R.attr.chipBackgroundColor, com.bramerel.editor.evtenex.R.attr.chipCornerRadius,
            com.bramerel.editor.evtenex.R.attr.chipEndPadding, com.bramerel.editor.evtenex.R.attr.chipIcon,
            com.bramerel.editor.evtenex.R.attr.chipIconEnabled, com.bramerel.editor.evtenex.R.attr.chipIconSize,
            com.bramerel.editor.evtenex.R.attr.chipIconTint, com.bramerel.editor.evtenex.R.attr.chipIconVisible,
            com.bramerel.editor.evtenex.R.attr.chipMinHeight, com.bramerel.editor.evtenex.R.attr.chipMinTouchTargetSize,
            com.bramerel.editor.evtenex.R.attr.chipStartPadding, com.bramerel.editor.evtenex.R.attr.chipStrokeColor,
            com.bramerel.editor.evtenex.R.attr.chipStrokeWidth, com.bramerel.editor.evtenex.R.attr.chipSurfaceColor,
            com.appsflyer.R.attr.closeIcon, com.bramerel.editor.evtenex.R.attr.closeIconEnabled,
            com.bramerel.editor.evtenex.R.attr.closeIconEndPadding, com.bramerel.editor.evtenex.R.attr.closeIconSize,
            com.bramerel.editor.evtenex.R.attr.closeIconStartPadding, com.bramerel.editor.evtenex.R.attr.closeIconTint,
            com.bramerel.editor.evtenex.R.attr.closeIconVisible, com.bramerel.editor.evtenex.R.attr.ensureMinTouchTargetSize,
            com.bramerel.editor.evtenex.R.attr.hideMotionSpec, com.bramerel.editor.evtenex.R.attr.iconEndPadding,
            com.bramerel.editor.evtenex.R.attr.iconStartPadding, com.bramerel.editor.evtenex.R.attr.rippleColor,
            com.bramerel.editor.evtenex.R.attr.shapeAppearance, com.bramerel.editor.evtenex.R.attr.shapeAppearanceOverlay,
            com.bramerel.editor.evtenex.R.attr.showMotionSpec, com.bramerel.editor.evtenex.R.attr.textEndPadding,
            com.bramerel.editor.evtenex.R.attr.textStartPadding};
    public static final int[] CHIP_GROUP_ATTRS = {com.bramerel.editor.evtenex.R.attr.checkedChip,
            com.bramerel.editor.evtenex.R.attr.chipSpacing, com.bramerel.editor.evtenex.R.attr.chipSpacingHorizontal,
            com.bramerel.editor.evtenex.R.attr.chipSpacingVertical, com.bramerel.editor.evtenex.R.attr.selectionRequired,
            com.bramerel.editor.evtenex.R.attr.singleLine, com.bramerel.editor.evtenex.R.attr.singleSelection};
    public static final int[] CIRCULAR_INDICATOR_ATTRS = {com.bramerel.editor.evtenex.R.attr.indicatorDirectionCircular,
            com.bramerel.editor.evtenex.R.attr.indicatorInset, com.bramerel.editor.evtenex.R.attr.indicatorSize};
    public static final int[] CLOCK_FACE_ATTRS = {com.bramerel.editor.evtenex.R.attr.clockFaceBackgroundColor,
            com.bramerel.editor.evtenex.R.attr.clockNumberTextColor};
    public static final int[] CLOCK_HAND_ATTRS = {com.bramerel.editor.evtenex.R.attr.clockHandColor,
            com.bramerel.editor.evtenex.R.attr.materialCircleRadius, com.bramerel.editor.evtenex.R.attr.selectorSize};
    public static final int[] EXTENDED_FAB_ATTRS = {com.bramerel.editor.evtenex.R.attr.collapsedSize, com.appsflyer.R.attr.elevation,
            com.bramerel.editor.evtenex.R.attr.extendMotionSpec, com.bramerel.editor.evtenex.R.attr.hideMotionSpec,
            com.bramerel.editor.evtenex.R.attr.showMotionSpec, com.bramerel.editor.evtenex.R.attr.shrinkMotionSpec};
    public static final int[] FAB_BEHAVIOR_ATTRS = {com.bramerel.editor.evtenex.R.attr.behavior_autoHide,
            com.bramerel.editor.evtenex.R.attr.behavior_autoShrink};
    /**
     * Holds only the first id of FAB_BEHAVIOR_ATTRS, so index 0 names the same attribute in both
     * tables.
     */
    public static final int[] FAB_BEHAVIOR_AUTO_HIDE_ATTRS = {com.bramerel.editor.evtenex.R.attr.behavior_autoHide};
    public static final int[] FLOW_LAYOUT_ATTRS = {com.bramerel.editor.evtenex.R.attr.itemSpacing,
            com.bramerel.editor.evtenex.R.attr.lineSpacing};
    public static final int[] FOREGROUND_ATTRS = {android.R.attr.foreground, android.R.attr.foregroundGravity,
            com.bramerel.editor.evtenex.R.attr.foregroundInsidePadding};
    public static final int[] LINEAR_PROGRESS_ATTRS = {com.bramerel.editor.evtenex.R.attr.indeterminateAnimationType,
            com.bramerel.editor.evtenex.R.attr.indicatorDirectionLinear};
    public static final int[] AUTO_COMPLETE_ATTRS = {android.R.attr.inputType, com.bramerel.editor.evtenex.R.attr.simpleItemLayout,
            com.bramerel.editor.evtenex.R.attr.simpleItems};
    public static final int[] MATERIAL_BUTTON_ATTRS = {android.R.attr.background, android.R.attr.insetLeft, android.R.attr.insetRight,
            android.R.attr.insetTop, android.R.attr.insetBottom, android.R.attr.checkable,
            com.appsflyer.R.attr.backgroundTint, com.appsflyer.R.attr.backgroundTintMode,
            com.bramerel.editor.evtenex.R.attr.cornerRadius, com.appsflyer.R.attr.elevation, com.appsflyer.R.attr.icon,
            com.bramerel.editor.evtenex.R.attr.iconGravity, com.bramerel.editor.evtenex.R.attr.iconPadding,
            com.bramerel.editor.evtenex.R.attr.iconSize, com.appsflyer.R.attr.iconTint, com.appsflyer.R.attr.iconTintMode,
            com.bramerel.editor.evtenex.R.attr.rippleColor, com.bramerel.editor.evtenex.R.attr.shapeAppearance,
            com.bramerel.editor.evtenex.R.attr.shapeAppearanceOverlay, com.bramerel.editor.evtenex.R.attr.strokeColor,
            com.bramerel.editor.evtenex.R.attr.strokeWidth};
    public static final int[] MATERIAL_BUTTON_TOGGLE_GROUP_ATTRS = {com.bramerel.editor.evtenex.R.attr.checkedButton,
            com.bramerel.editor.evtenex.R.attr.selectionRequired, com.bramerel.editor.evtenex.R.attr.singleSelection};
    public static final int[] MATERIAL_CALENDAR_ATTRS = {android.R.attr.windowFullscreen, com.bramerel.editor.evtenex.R.attr.dayInvalidStyle,
            com.bramerel.editor.evtenex.R.attr.daySelectedStyle, com.bramerel.editor.evtenex.R.attr.dayStyle,
            com.bramerel.editor.evtenex.R.attr.dayTodayStyle, com.bramerel.editor.evtenex.R.attr.nestedScrollable,
            com.bramerel.editor.evtenex.R.attr.rangeFillColor, com.bramerel.editor.evtenex.R.attr.yearSelectedStyle,
            com.bramerel.editor.evtenex.R.attr.yearStyle, com.bramerel.editor.evtenex.R.attr.yearTodayStyle};
    public static final int[] NAVIGATION_ITEM_ATTRS = {android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop,
            android.R.attr.insetBottom, com.bramerel.editor.evtenex.R.attr.itemFillColor,
            com.bramerel.editor.evtenex.R.attr.itemShapeAppearance,
            com.bramerel.editor.evtenex.R.attr.itemShapeAppearanceOverlay, com.bramerel.editor.evtenex.R.attr.itemStrokeColor,
            com.bramerel.editor.evtenex.R.attr.itemStrokeWidth, com.bramerel.editor.evtenex.R.attr.itemTextColor};
    public static final int[] MATERIAL_CARD_ATTRS = {android.R.attr.checkable, com.bramerel.editor.evtenex.R.attr.cardForegroundColor,
            com.bramerel.editor.evtenex.R.attr.checkedIcon, com.bramerel.editor.evtenex.R.attr.checkedIconGravity,
            com.bramerel.editor.evtenex.R.attr.checkedIconMargin, com.bramerel.editor.evtenex.R.attr.checkedIconSize,
            com.bramerel.editor.evtenex.R.attr.checkedIconTint, com.bramerel.editor.evtenex.R.attr.rippleColor,
            com.bramerel.editor.evtenex.R.attr.shapeAppearance, com.bramerel.editor.evtenex.R.attr.shapeAppearanceOverlay,
            com.bramerel.editor.evtenex.R.attr.state_dragged, com.bramerel.editor.evtenex.R.attr.strokeColor,
            com.bramerel.editor.evtenex.R.attr.strokeWidth};
    public static final int[] MATERIAL_CHECK_BOX_ATTRS = {com.appsflyer.R.attr.buttonTint,
            com.bramerel.editor.evtenex.R.attr.centerIfNoTextEnabled, com.bramerel.editor.evtenex.R.attr.useMaterialThemeColors};
    public static final int[] MATERIAL_RADIO_BUTTON_ATTRS = {com.appsflyer.R.attr.buttonTint,
            com.bramerel.editor.evtenex.R.attr.useMaterialThemeColors};
    /**
     * These two shape ids also appear inside several other tables here; each table keeps its own
     * copy and its own position for them.
     */
    public static final int[] SHAPEABLE_ATTRS = {com.bramerel.editor.evtenex.R.attr.shapeAppearance,
            com.bramerel.editor.evtenex.R.attr.shapeAppearanceOverlay};
    /**
     * Differs from MATERIAL_TEXT_APPEARANCE_ATTRS only in its first id; both end with the platform
     * lineHeight followed by a lineHeight from a separate R class, which is a different id.
     */
    public static final int[] MATERIAL_TEXT_VIEW_ATTRS = {android.R.attr.letterSpacing, android.R.attr.lineHeight,
            com.appsflyer.R.attr.lineHeight};
    public static final int[] MATERIAL_TEXT_APPEARANCE_ATTRS = {android.R.attr.textAppearance, android.R.attr.lineHeight,
            com.appsflyer.R.attr.lineHeight};
    public static final int[] MATERIAL_TOOLBAR_ATTRS = {com.bramerel.editor.evtenex.R.attr.logoAdjustViewBounds,
            com.bramerel.editor.evtenex.R.attr.logoScaleType, com.bramerel.editor.evtenex.R.attr.navigationIconTint,
            com.bramerel.editor.evtenex.R.attr.subtitleCentered, com.bramerel.editor.evtenex.R.attr.titleCentered};
    public static final int[] MATERIAL_DIVIDER_ATTRS = {android.R.attr.height, android.R.attr.width, android.R.attr.color,
            com.bramerel.editor.evtenex.R.attr.marginHorizontal, com.bramerel.editor.evtenex.R.attr.shapeAppearance};
    public static final int[] NAVIGATION_BAR_ATTRS = {com.appsflyer.R.attr.backgroundTint, com.appsflyer.R.attr.elevation,
            com.bramerel.editor.evtenex.R.attr.itemActiveIndicatorStyle, com.bramerel.editor.evtenex.R.attr.itemBackground,
            com.bramerel.editor.evtenex.R.attr.itemIconSize, com.bramerel.editor.evtenex.R.attr.itemIconTint,
            com.bramerel.editor.evtenex.R.attr.itemPaddingBottom, com.bramerel.editor.evtenex.R.attr.itemPaddingTop,
            com.bramerel.editor.evtenex.R.attr.itemRippleColor, com.bramerel.editor.evtenex.R.attr.itemTextAppearanceActive,
            com.bramerel.editor.evtenex.R.attr.itemTextAppearanceInactive, com.bramerel.editor.evtenex.R.attr.itemTextColor,
            com.bramerel.editor.evtenex.R.attr.labelVisibilityMode, com.bramerel.editor.evtenex.R.attr.menu};
    public static final int[] MATERIAL_CIRCLE_ATTRS = {com.bramerel.editor.evtenex.R.attr.materialCircleRadius};
    public static final int[] HIDE_ON_SCROLL_BEHAVIOR_ATTRS = {com.bramerel.editor.evtenex.R.attr.behavior_overlapTop};
    public static final int[] SHAPE_APPEARANCE_CORNER_ATTRS = {com.bramerel.editor.evtenex.R.attr.cornerFamily,
            com.bramerel.editor.evtenex.R.attr.cornerFamilyBottomLeft,
            com.bramerel.editor.evtenex.R.attr.cornerFamilyBottomRight, com.bramerel.editor.evtenex.R.attr.cornerFamilyTopLeft,
            com.bramerel.editor.evtenex.R.attr.cornerFamilyTopRight, com.bramerel.editor.evtenex.R.attr.cornerSize,
            com.bramerel.editor.evtenex.R.attr.cornerSizeBottomLeft, com.bramerel.editor.evtenex.R.attr.cornerSizeBottomRight,
            com.bramerel.editor.evtenex.R.attr.cornerSizeTopLeft, com.bramerel.editor.evtenex.R.attr.cornerSizeTopRight};
    public static final int[] SHAPE_APPEARANCE_CONTENT_ATTRS = {com.bramerel.editor.evtenex.R.attr.contentPadding,
            com.bramerel.editor.evtenex.R.attr.contentPaddingBottom, com.bramerel.editor.evtenex.R.attr.contentPaddingEnd,
            com.bramerel.editor.evtenex.R.attr.contentPaddingLeft, com.bramerel.editor.evtenex.R.attr.contentPaddingRight,
            com.bramerel.editor.evtenex.R.attr.contentPaddingStart, com.bramerel.editor.evtenex.R.attr.contentPaddingTop,
            com.bramerel.editor.evtenex.R.attr.shapeAppearance, com.bramerel.editor.evtenex.R.attr.shapeAppearanceOverlay,
            com.bramerel.editor.evtenex.R.attr.strokeColor, com.bramerel.editor.evtenex.R.attr.strokeWidth};
    public static final int[] SNACKBAR_ATTRS = {android.R.attr.maxWidth, com.bramerel.editor.evtenex.R.attr.actionTextColorAlpha,
            com.bramerel.editor.evtenex.R.attr.animationMode, com.bramerel.editor.evtenex.R.attr.backgroundOverlayColorAlpha,
            com.appsflyer.R.attr.backgroundTint, com.appsflyer.R.attr.backgroundTintMode,
            com.appsflyer.R.attr.elevation, com.bramerel.editor.evtenex.R.attr.maxActionInlineWidth};
    public static final int[] MATERIAL_SWITCH_ATTRS = {com.bramerel.editor.evtenex.R.attr.useMaterialThemeColors};
    public static final int[] TAB_LAYOUT_ATTRS = {com.bramerel.editor.evtenex.R.attr.tabBackground,
            com.bramerel.editor.evtenex.R.attr.tabContentStart, com.bramerel.editor.evtenex.R.attr.tabGravity,
            com.bramerel.editor.evtenex.R.attr.tabIconTint, com.bramerel.editor.evtenex.R.attr.tabIconTintMode,
            com.bramerel.editor.evtenex.R.attr.tabIndicator, com.bramerel.editor.evtenex.R.attr.tabIndicatorAnimationDuration,
            com.bramerel.editor.evtenex.R.attr.tabIndicatorAnimationMode, com.bramerel.editor.evtenex.R.attr.tabIndicatorColor,
            com.bramerel.editor.evtenex.R.attr.tabIndicatorFullWidth, com.bramerel.editor.evtenex.R.attr.tabIndicatorGravity,
            com.bramerel.editor.evtenex.R.attr.tabIndicatorHeight, com.bramerel.editor.evtenex.R.attr.tabInlineLabel,
            com.bramerel.editor.evtenex.R.attr.tabMaxWidth, com.bramerel.editor.evtenex.R.attr.tabMinWidth,
            com.bramerel.editor.evtenex.R.attr.tabMode, com.bramerel.editor.evtenex.R.attr.tabPadding,
            com.bramerel.editor.evtenex.R.attr.tabPaddingBottom, com.bramerel.editor.evtenex.R.attr.tabPaddingEnd,
            com.bramerel.editor.evtenex.R.attr.tabPaddingStart, com.bramerel.editor.evtenex.R.attr.tabPaddingTop,
            com.bramerel.editor.evtenex.R.attr.tabRippleColor, com.bramerel.editor.evtenex.R.attr.tabSelectedTextColor,
            com.bramerel.editor.evtenex.R.attr.tabTextAppearance, com.bramerel.editor.evtenex.R.attr.tabTextColor,
            com.bramerel.editor.evtenex.R.attr.tabUnboundedRipple};
    public static final int[] TEXT_APPEARANCE_ATTRS = {android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle,
            android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink,
            android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius,
            android.R.attr.fontFamily, android.R.attr.textFontWeight, com.appsflyer.R.attr.fontFamily,
            com.appsflyer.R.attr.fontVariationSettings, com.appsflyer.R.attr.textAllCaps,
            com.bramerel.editor.evtenex.R.attr.textLocale};
    public static final int[] TEXT_INPUT_FOCUS_RECT_ATTRS = {com.bramerel.editor.evtenex.R.attr.textInputLayoutFocusedRectEnabled};
    public static final int[] TEXT_INPUT_LAYOUT_ATTRS = {android.R.attr.enabled, android.R.attr.textColorHint, android.R.attr.maxWidth,
            android.R.attr.minWidth, android.R.attr.hint, android.R.attr.maxEms, android.R.attr.minEms,
            com.bramerel.editor.evtenex.R.attr.boxBackgroundColor, com.bramerel.editor.evtenex.R.attr.boxBackgroundMode,
            com.bramerel.editor.evtenex.R.attr.boxCollapsedPaddingTop,
            com.bramerel.editor.evtenex.R.attr.boxCornerRadiusBottomEnd,
            com.bramerel.editor.evtenex.R.attr.boxCornerRadiusBottomStart,
            com.bramerel.editor.evtenex.R.attr.boxCornerRadiusTopEnd,
            com.bramerel.editor.evtenex.R.attr.boxCornerRadiusTopStart, com.bramerel.editor.evtenex.R.attr.boxStrokeColor,
            com.bramerel.editor.evtenex.R.attr.boxStrokeErrorColor, com.bramerel.editor.evtenex.R.attr.boxStrokeWidth,
            com.bramerel.editor.evtenex.R.attr.boxStrokeWidthFocused, com.bramerel.editor.evtenex.R.attr.counterEnabled,
            com.bramerel.editor.evtenex.R.attr.counterMaxLength,
            com.bramerel.editor.evtenex.R.attr.counterOverflowTextAppearance,
            com.bramerel.editor.evtenex.R.attr.counterOverflowTextColor,
            com.bramerel.editor.evtenex.R.attr.counterTextAppearance, com.bramerel.editor.evtenex.R.attr.counterTextColor,
            com.bramerel.editor.evtenex.R.attr.endIconCheckable, com.bramerel.editor.evtenex.R.attr.endIconContentDescription,
            com.bramerel.editor.evtenex.R.attr.endIconDrawable, com.bramerel.editor.evtenex.R.attr.endIconMode,
            com.bramerel.editor.evtenex.R.attr.endIconTint, com.bramerel.editor.evtenex.R.attr.endIconTintMode,
            com.bramerel.editor.evtenex.R.attr.errorContentDescription, com.bramerel.editor.evtenex.R.attr.errorEnabled,
            com.bramerel.editor.evtenex.R.attr.errorIconDrawable, com.bramerel.editor.evtenex.R.attr.errorIconTint,
            com.bramerel.editor.evtenex.R.attr.errorIconTintMode, com.bramerel.editor.evtenex.R.attr.errorTextAppearance,
            com.bramerel.editor.evtenex.R.attr.errorTextColor, com.bramerel.editor.evtenex.R.attr.expandedHintEnabled,
            com.bramerel.editor.evtenex.R.attr.helperText, com.bramerel.editor.evtenex.R.attr.helperTextEnabled,
            com.bramerel.editor.evtenex.R.attr.helperTextTextAppearance, com.bramerel.editor.evtenex.R.attr.helperTextTextColor,
            com.bramerel.editor.evtenex.R.attr.hintAnimationEnabled, com.bramerel.editor.evtenex.R.attr.hintEnabled,
            com.bramerel.editor.evtenex.R.attr.hintTextAppearance, com.bramerel.editor.evtenex.R.attr.hintTextColor,
            com.bramerel.editor.evtenex.R.attr.passwordToggleContentDescription,
            com.bramerel.editor.evtenex.R.attr.passwordToggleDrawable, com.bramerel.editor.evtenex.R.attr.passwordToggleEnabled,
            com.bramerel.editor.evtenex.R.attr.passwordToggleTint, com.bramerel.editor.evtenex.R.attr.passwordToggleTintMode,
            com.bramerel.editor.evtenex.R.attr.placeholderText, com.bramerel.editor.evtenex.R.attr.placeholderTextAppearance,
            com.bramerel.editor.evtenex.R.attr.placeholderTextColor, com.bramerel.editor.evtenex.R.attr.prefixText,
            com.bramerel.editor.evtenex.R.attr.prefixTextAppearance, com.bramerel.editor.evtenex.R.attr.prefixTextColor,
            com.bramerel.editor.evtenex.R.attr.shapeAppearance, com.bramerel.editor.evtenex.R.attr.shapeAppearanceOverlay,
            com.bramerel.editor.evtenex.R.attr.startIconCheckable,
            com.bramerel.editor.evtenex.R.attr.startIconContentDescription,
            com.bramerel.editor.evtenex.R.attr.startIconDrawable, com.bramerel.editor.evtenex.R.attr.startIconTint,
            com.bramerel.editor.evtenex.R.attr.startIconTintMode, com.bramerel.editor.evtenex.R.attr.suffixText,
            com.bramerel.editor.evtenex.R.attr.suffixTextAppearance, com.bramerel.editor.evtenex.R.attr.suffixTextColor};
    public static final int[] TEXT_APPEARANCE_ENFORCED_ATTRS = {android.R.attr.textAppearance, com.bramerel.editor.evtenex.R.attr.enforceMaterialTheme,
            com.bramerel.editor.evtenex.R.attr.enforceTextAppearance};
    /**
     * Byte index in the 32-byte output where each limb's four-byte window starts; together with
     * BIT_SHIFTS it places limb i at bit 8 * BIT_OFFSETS[i] + BIT_SHIFTS[i], for example limb 3 at
     * 8 * 9 + 5 = 77 and limb 9 at 8 * 28 + 6 = 230, matching ceil(25.5 * i).
     */
    public static final int[] BIT_OFFSETS = {0, 3, 6, 9, 12, 16, 19, 22, 25, 28};
    /**
     * Left shift applied to each limb before it is OR-ed into its window; a 26-bit limb shifted by
     * at most 6 still fits in the 32 bits that encode writes per limb.
     */
    public static final int[] BIT_SHIFTS = {0, 2, 3, 5, 6, 0, 1, 3, 4, 6};
    /**
     * Low-bit masks 2^26 - 1 for even limbs and 2^25 - 1 for odd limbs, always selected with index
     * & 1.
     */
    public static final int[] BIT_MASKS = {67108863, 33554431};
    /**
     * Limb widths that pair with BIT_MASKS: 26 bits for even indexes and 25 for odd ones.
     */
    public static final int[] BIT_WIDTHS = {26, 25};

    static {
        // Runs during class initialization, so INSTANCE is already set before any other code can
        // read it.
        FieldElement fieldElement = new FieldElement();
        INSTANCE = fieldElement;
    }

    /**
     * Adds limb by limb with no carry, so output limbs can grow past 26 or 25 bits until a later
     * multiply, square or encode normalizes them; for example 67108863 + 1 leaves 67108864 in limb
     * 0. Each index is read before it is written, so jArr may be the same array as an input, and
     * all three must have at least ten entries.
     */
    public static void add(long[] jArr, long[] jArr2, long[] jArr3) {
        for (int i = 0; i < 10; i++) {
            jArr[i] = jArr2[i] + jArr3[i];
        }
    }

    // Serializes ten 25/26-bit limbs into the canonical 32-byte little-endian form.
    public static byte[] encode(long[] jArr) {
        // Works on a copy so the caller's limbs stay unchanged; Arrays.copyOf also cuts a longer
        // input to ten limbs or zero-pads a shorter one.
        jArr = Arrays.copyOf(jArr, 10);
        // Two passes lift negative limbs to non-negative: each negative limb borrows whole units
        // from the next limb, and the borrow out of limb 9 is charged to limb 0 times 19, which
        // the second pass then repairs if it made limb 0 negative.
        for (int i = 0; i < 2; i++) {
            int i2 = 0;
            while (i2 < 9) {
                long j = jArr[i2];
                int i3 = BIT_WIDTHS[i2 & 1];
                // (j >> 31) & j keeps j when j is negative and fits in an int and gives 0 for j
                // from 0 to 2^31 - 1; shifting by the width and negating gives the units to
                // borrow. Example: j = -5 at width 26 gives -5 >> 26 = -1, so i4 = 1, the limb
                // becomes 67108859 and the next limb drops by 1.
                int i4 = -((int) (((j >> 31) & j) >> i3));
                jArr[i2] = j + ((long) (i4 << i3));
                i2++;
                // The next limb gives up exactly the units added to this one, so the represented
                // value is unchanged; limb 9 is excluded by the loop bound and handled just below.
                jArr[i2] = jArr[i2] - ((long) i4);
            }
            long j2 = jArr[9];
            // One unit above limb 9's 25 bits is worth 2^255, which equals 19 modulo 2^255 - 19,
            // which is why the borrow is taken from limb 0 as 19 * i5.
            int i5 = -((int) (((j2 >> 31) & j2) >> 25));
            jArr[9] = j2 + ((long) (i5 << 25));
            jArr[0] = jArr[0] - ((long) (19 * i5));
        }
        // One more borrow for limb 0, which the last wrap from limb 9 may have made negative, so
        // the carry passes below start from non-negative limbs.
        long j3 = jArr[0];
        int i6 = -((int) (((j3 >> 31) & j3) >> 26));
        jArr[0] = j3 + ((long) (i6 << 26));
        jArr[1] = jArr[1] - ((long) i6);
        // Each pass masks limbs 0 to 8 to their widths and moves the bits above into the next
        // limb, so any remaining overflow collects in limb 9.
        for (int i7 = 0; i7 < 2; i7++) {
            for (int i8 = 0; i8 < 9; i8++) {
                long j4 = jArr[i8];
                int i9 = i8 & 1;
                int i10 = BIT_WIDTHS[i9];
                // Masking keeps the low width bits as a non-negative value, and j4 >> width is an
                // arithmetic shift, so the moved part equals floor division by 2^width.
                jArr[i8] = ((long) BIT_MASKS[i9]) & j4;
                i9 = i8 + 1;
                jArr[i9] = jArr[i9] + ((long) ((int) (j4 >> i10)));
            }
        }
        // Bits of limb 9 above 25 are multiples of 2^255, so they re-enter limb 0 multiplied by
        // 19.
        j3 = jArr[9];
        jArr[9] = j3 & ((long) BIT_MASKS[1]);
        jArr[0] = jArr[0] + ((long) (((int) (j3 >> 25)) * 19));
        // All-ones mask when the value is at least 2^255 - 19, built without branches.
        int i13 = ~((((int) jArr[0]) - 67108845) >> 31);
        // i13 survives only if each of limbs 1 to 9 equals its all-ones value: ~(limb ^ mask) has
        // every bit set only then. Combined with the limb 0 test, i13 stays -1 only when limb 0 >=
        // 2^26 - 19 and limbs 1 to 9 are 2^26 - 1 or 2^25 - 1.
        for (int i14 = 1; i14 < 10; i14++) {
            int i12 = ~(((int) jArr[i14]) ^ BIT_MASKS[i14 & 1]);
            // Halving shift-AND steps: after them bit 31 is set only if all 32 bits of i12 were
            // set, and the arithmetic shift by 31 spreads that bit to -1 or 0.
            int i15 = i12 & (i12 << 16);
            i15 = i15 & (i15 << 8);
            i15 = i15 & (i15 << 4);
            i15 = i15 & (i15 << 2);
            i13 = i13 & ((i15 & (i15 << 1)) >> 31);
        }
        // Under the mask, subtracts 2^255 - 19 limb by limb: 0x3ffffed, which is 2^26 - 19, from
        // limb 0 and the full mask from every other limb, leaving limb 0 below 19 and the rest
        // zero; with a zero mask nothing changes.
        jArr[0] = jArr[0] - ((long) (i13 & 0x3ffffed));
        jArr[1] = jArr[1] - ((long) (i13 & BIT_MASKS[1]));
        // Limbs 2 to 9 alternate 26 and 25 bits, so each step clears one even and one odd limb
        // with the same i13 mask.
        for (int i16 = 2; i16 < 10; i16 += 2) {
            jArr[i16] = jArr[i16] - ((long) (i13 & BIT_MASKS[0]));
            int i15 = i16 + 1;
            jArr[i15] = jArr[i15] - ((long) (i13 & BIT_MASKS[1]));
        }
        int i17 = 0;
        // Moves each limb to its bit position inside its four-byte window; the limbs are masked to
        // 26 or 25 bits here, so even a shift of 6 stays below 2^32.
        while (i17 < 10) {
            jArr[i17] = jArr[i17] << BIT_SHIFTS[i17];
            i17++;
        }
        // A new byte array starts all zero, which the OR-based writes below rely on, since some
        // bytes collect bits from two limbs.
        byte[] bArr = new byte[32];
        // ORs the four low bytes of each shifted limb into consecutive bytes from BIT_OFFSETS[i].
        // Neighbouring limbs share a boundary byte: byte 3 gets bits 24 and 25 of limb 0 in its
        // low two bits and the low six bits of limb 1 above them. Limb 9 ends at bit 254, so the
        // top bit of byte 31 stays 0.
        for (int i18 = 0; i18 < 10; i18++) {
            int i19 = BIT_OFFSETS[i18];
            long j5 = jArr[i18];
            bArr[i19] = (byte) (bArr[i19] | (j5 & 255));
            bArr[i19 + 1] = (byte) (bArr[i19 + 1] | ((j5 >> 8) & 255));
            bArr[i19 + 2] = (byte) (bArr[i19 + 2] | ((j5 >> 16) & 255));
            bArr[i19 + 3] = (byte) (bArr[i19 + 3] | ((j5 >> 24) & 255));
        }
        return bArr;
    }

    /**
     * Computes jArr2 * jArr3 modulo 2^255 - 19: full product into a scratch array, reduce folds
     * limbs 10 to 18 into 0 to 8, carry normalizes, and only the low ten limbs are copied out.
     * Because the result is built in scratch space first, jArr may be the same array as either
     * input.
     */
    public static void multiply(long[] jArr, long[] jArr2, long[] jArr3) {
        // 19 limbs because the highest term is limb 9 times limb 9 at index 18; carry also needs
        // index 10 as spill space, which this length provides.
        long[] jArr4 = new long[19];
        FieldElement.multiplyWide(jArr4, jArr2, jArr3);
        FieldElement.reduce(jArr4);
        FieldElement.carry(jArr4);
        // Only limbs 0 to 9 hold the result; indexes 10 to 18 still hold what reduce left behind.
        System.arraycopy(jArr4, 0, jArr, 0, 10);
    }

    // Schoolbook product into 19 limbs; products of two odd limbs are doubled for the mixed radix.
    public static void multiplyWide(long[] jArr, long[] jArr2, long[] jArr3) {
        // Output limb k sums jArr2[i] * jArr3[j] over i + j = k, doubling a term when both i and j
        // are odd: limb i sits at bit ceil(25.5 * i), and two odd positions add up to one bit
        // above limb k. For example limb 1 (bit 26) times limb 1 lands at bit 52 while limb 2
        // starts at bit 51.
        jArr[0] = jArr2[0] * jArr3[0];
        jArr[1] = (jArr2[1] * jArr3[0]) + (jArr2[0] * jArr3[1]);
        jArr[2] = ((jArr2[1] * 2) * jArr3[1]) + ((jArr2[0] * jArr3[2]) + (jArr2[2] * jArr3[0]));
        jArr[3] = (((jArr2[3] * jArr3[0]) + (jArr2[2] * jArr3[1])) + (jArr2[1] * jArr3[2])) + (jArr2[0] * jArr3[3]);
        jArr[4] = ((jArr2[2] * jArr3[2]) + (((jArr2[1] * jArr3[3]) + (jArr2[3] * jArr3[1])) * 2)) + ((jArr2[4] * jArr3[0]) + (jArr2[0] * jArr3[4]));
        jArr[5] = (((((jArr2[5] * jArr3[0]) + (jArr2[4] * jArr3[1])) + (jArr2[3] * jArr3[2])) + (jArr2[2] * jArr3[3])) + (jArr2[1] * jArr3[4])) + (jArr2[0] * jArr3[5]);
        jArr[6] = ((((jArr2[3] * jArr3[3]) + (jArr2[1] * jArr3[5]) + (jArr2[5] * jArr3[1])) * 2) + (jArr2[2] * jArr3[4]) + (jArr2[4] * jArr3[2])) + ((jArr2[0] * jArr3[6]) + (jArr2[6] * jArr3[0]));
        jArr[7] = ((((((jArr2[7] * jArr3[0]) + (jArr2[6] * jArr3[1])) + (jArr2[5] * jArr3[2])) + (jArr2[4] * jArr3[3])) + (jArr2[3] * jArr3[4])) + (jArr2[2] * jArr3[5])) + (jArr2[1] * jArr3[6]) + (jArr2[0] * jArr3[7]);
        jArr[8] = (((jArr2[3] * jArr3[5]) + (jArr2[5] * jArr3[3]) + (jArr2[1] * jArr3[7]) + (jArr2[7] * jArr3[1])) * 2) + (jArr2[4] * jArr3[4]) + (jArr2[2] * jArr3[6]) + (jArr2[6] * jArr3[2]) + (jArr2[0] * jArr3[8]) + (jArr2[8] * jArr3[0]);
        jArr[9] = (jArr2[4] * jArr3[5]) + (jArr2[5] * jArr3[4]) + (jArr2[3] * jArr3[6]) + (jArr2[6] * jArr3[3]) + (jArr2[2] * jArr3[7]) + (jArr2[7] * jArr3[2]) + (jArr2[1] * jArr3[8]) + (jArr2[8] * jArr3[1]) + (jArr2[0] * jArr3[9]) + (jArr2[9] * jArr3[0]);
        jArr[10] = (((jArr2[5] * jArr3[5]) + (jArr2[3] * jArr3[7]) + (jArr2[7] * jArr3[3]) + (jArr2[1] * jArr3[9]) + (jArr2[9] * jArr3[1])) * 2) + (jArr2[4] * jArr3[6]) + (jArr2[6] * jArr3[4]) + (jArr2[2] * jArr3[8]) + (jArr2[8] * jArr3[2]);
        jArr[11] = (jArr2[5] * jArr3[6]) + (jArr2[6] * jArr3[5]) + (jArr2[4] * jArr3[7]) + (jArr2[7] * jArr3[4]) + (jArr2[3] * jArr3[8]) + (jArr2[8] * jArr3[3]) + (jArr2[2] * jArr3[9]) + (jArr2[9] * jArr3[2]);
        jArr[12] = (((jArr2[5] * jArr3[7]) + (jArr2[7] * jArr3[5]) + (jArr2[3] * jArr3[9]) + (jArr2[9] * jArr3[3])) * 2) + (jArr2[6] * jArr3[6]) + (jArr2[4] * jArr3[8]) + (jArr2[8] * jArr3[4]);
        jArr[13] = (jArr2[6] * jArr3[7]) + (jArr2[7] * jArr3[6]) + (jArr2[5] * jArr3[8]) + (jArr2[8] * jArr3[5]) + (jArr2[4] * jArr3[9]) + (jArr2[9] * jArr3[4]);
        jArr[14] = (((jArr2[7] * jArr3[7]) + (jArr2[5] * jArr3[9]) + (jArr2[9] * jArr3[5])) * 2) + (jArr2[6] * jArr3[8]) + (jArr2[8] * jArr3[6]);
        jArr[15] = (jArr2[7] * jArr3[8]) + (jArr2[8] * jArr3[7]) + (jArr2[6] * jArr3[9]) + (jArr2[9] * jArr3[6]);
        jArr[16] = (((jArr2[7] * jArr3[9]) + (jArr2[9] * jArr3[7])) * 2) + (jArr2[8] * jArr3[8]);
        jArr[17] = (jArr2[8] * jArr3[9]) + (jArr2[9] * jArr3[8]);
        // Limb 18 is limb 9 times limb 9, both odd, hence the factor 2; nothing is carried here,
        // so each output can be far wider than 26 bits and must go through reduce and carry before
        // use.
        jArr[18] = (jArr2[9] * 2) * jArr3[9];
    }

    // Folds limbs 10..18 back into 0..8 by multiplying them with 19.
    public static void reduce(long[] jArr) {
        // Limb k + 10 starts 255 bits above limb k, for example limb 11 at bit 281 and limb 1 at
        // bit 26, and 2^255 equals 19 modulo 2^255 - 19, so its value is added to limb k times 19,
        // built as x << 4 plus x << 1 plus x. Limb 9 receives nothing since there is no limb 19,
        // and limbs 10 to 18 are left in place, which is why carry clears index 10 first.
        jArr[8] = jArr[8] + (jArr[18] << 4);
        jArr[8] = jArr[8] + (jArr[18] << 1);
        jArr[8] = jArr[8] + jArr[18];
        jArr[7] = jArr[7] + (jArr[17] << 4);
        jArr[7] = jArr[7] + (jArr[17] << 1);
        jArr[7] = jArr[7] + jArr[17];
        jArr[6] = jArr[6] + (jArr[16] << 4);
        jArr[6] = jArr[6] + (jArr[16] << 1);
        jArr[6] = jArr[6] + jArr[16];
        jArr[5] = jArr[5] + (jArr[15] << 4);
        jArr[5] = jArr[5] + (jArr[15] << 1);
        jArr[5] = jArr[5] + jArr[15];
        jArr[4] = jArr[4] + (jArr[14] << 4);
        jArr[4] = jArr[4] + (jArr[14] << 1);
        jArr[4] = jArr[4] + jArr[14];
        jArr[3] = jArr[3] + (jArr[13] << 4);
        jArr[3] = jArr[3] + (jArr[13] << 1);
        jArr[3] = jArr[3] + jArr[13];
        jArr[2] = jArr[2] + (jArr[12] << 4);
        jArr[2] = jArr[2] + (jArr[12] << 1);
        jArr[2] = jArr[2] + jArr[12];
        jArr[1] = jArr[1] + (jArr[11] << 4);
        jArr[1] = jArr[1] + (jArr[11] << 1);
        jArr[1] = jArr[1] + jArr[11];
        jArr[0] = jArr[0] + (jArr[10] << 4);
        jArr[0] = jArr[0] + (jArr[10] << 1);
        jArr[0] = jArr[0] + jArr[10];
    }

    /**
     * Squares jArr2 modulo 2^255 - 19 with the multiplyWide layout specialized for equal inputs:
     * each distinct pair of limbs appears once and is doubled, and odd-odd pairs get the extra
     * mixed-radix factor 2. Then, as in multiply, reduce and carry run on the scratch array and
     * the low ten limbs are copied, so jArr may be jArr2.
     */
    public static void square(long[] jArr, long[] jArr2) {
        long[] jArr3 = new long[19];
        jArr3[0] = jArr2[0] * jArr2[0];
        jArr3[1] = (jArr2[0] * 2) * jArr2[1];
        jArr3[2] = ((jArr2[1] * jArr2[1]) + (jArr2[0] * jArr2[2])) * 2;
        jArr3[3] = ((jArr2[1] * jArr2[2]) + (jArr2[0] * jArr2[3])) * 2;
        // Limb 4 is 2 * a0 * a4 + a2 * a2 + 4 * a1 * a3: a1 * a3 is a distinct pair and an odd-odd
        // product, so it is doubled twice.
        jArr3[4] = ((jArr2[0] * 2) * jArr2[4]) + ((jArr2[2] * jArr2[2]) + ((jArr2[1] * 4) * jArr2[3]));
        jArr3[5] = (((jArr2[3] * jArr2[2]) + (jArr2[1] * jArr2[4])) + (jArr2[0] * jArr2[5])) * 2;
        jArr3[6] = ((((jArr2[3] * jArr2[3]) + (jArr2[4] * jArr2[2])) + (jArr2[0] * jArr2[6])) + (jArr2[1] * 2 * jArr2[5])) * 2;
        jArr3[7] = ((((jArr2[3] * jArr2[4]) + (jArr2[2] * jArr2[5])) + (jArr2[1] * jArr2[6])) + (jArr2[0] * jArr2[7])) * 2;
        jArr3[8] = ((((jArr2[2] * jArr2[6]) + (jArr2[0] * jArr2[8])) + (((jArr2[1] * jArr2[7]) + (jArr2[3] * jArr2[5])) * 2)) * 2) + (jArr2[4] * jArr2[4]);
        jArr3[9] = (((((jArr2[3] * jArr2[6]) + (jArr2[4] * jArr2[5])) + (jArr2[2] * jArr2[7])) + (jArr2[1] * jArr2[8])) + (jArr2[0] * jArr2[9])) * 2;
        jArr3[10] = ((((jArr2[5] * jArr2[5]) + (jArr2[4] * jArr2[6])) + (jArr2[2] * jArr2[8])) + (((jArr2[3] * jArr2[7]) + (jArr2[1] * jArr2[9])) * 2)) * 2;
        jArr3[11] = ((((jArr2[5] * jArr2[6]) + (jArr2[4] * jArr2[7])) + (jArr2[3] * jArr2[8])) + (jArr2[2] * jArr2[9])) * 2;
        // Limb 12 is built in three steps: (a4 * a8 + 2 * (a5 * a7 + a3 * a9)) is doubled, then a6
        // * a6 is added undoubled because 6 is even.
        jArr3[12] = (jArr2[4] * jArr2[8]) + (((jArr2[5] * jArr2[7]) + (jArr2[3] * jArr2[9])) * 2);
        jArr3[12] = jArr3[12] * 2;
        jArr3[12] = jArr3[12] + (jArr2[6] * jArr2[6]);
        jArr3[13] = (((jArr2[6] * jArr2[7]) + (jArr2[5] * jArr2[8])) + (jArr2[4] * jArr2[9])) * 2;
        jArr3[14] = (((jArr2[7] * jArr2[7]) + (jArr2[6] * jArr2[8])) + ((jArr2[5] * jArr2[9]) * 2)) * 2;
        jArr3[15] = ((jArr2[7] * jArr2[8]) + (jArr2[6] * jArr2[9])) * 2;
        long j = jArr2[8];
        // Limb 16 is a8 squared plus 4 * a7 * a9, since 7 and 9 form a distinct pair and are both
        // odd.
        jArr3[16] = (j * j) + ((jArr2[7] * 4) * jArr2[9]);
        jArr3[17] = (jArr2[8] * jArr2[9]) * 2;
        // a9 * a9 is an odd-odd product, so it carries the factor 2 just like limb 18 in
        // multiplyWide.
        jArr3[18] = (jArr2[9] * jArr2[9]) * 2;
        FieldElement.reduce(jArr3);
        FieldElement.carry(jArr3);
        System.arraycopy(jArr3, 0, jArr, 0, 10);
    }

    /**
     * Subtracts limb by limb with no borrow, so limbs may go negative; carry divides with
     * truncation and encode lifts negative limbs, so later steps accept this. Each index is read
     * before it is written, so jArr may alias an input.
     */
    public static void subtract(long[] jArr, long[] jArr2, long[] jArr3) {
        for (int i = 0; i < 10; i++) {
            jArr[i] = jArr2[i] - jArr3[i];
        }
    }

    // Brings the limbs back to alternating 26/25-bit widths, wrapping the overflow of the top limb with 19.
    public static void carry(long[] jArr) {
        // Index 10 receives the carry out of limb 9 and is cleared first because reduce leaves its
        // old value there, so the array must have at least 11 entries.
        jArr[10] = 0;
        int i = 0;
        // Each step handles an even and odd pair: dividing by 2^26 (67108864) or 2^25 (33554432)
        // truncates toward zero, so a negative limb keeps a remainder of the same sign. Example:
        // limb 0 = 3 * 2^26 + 5 moves 3 into limb 1 and keeps 5, while limb 0 = -(2^26 + 1) moves
        // -1 and keeps -1.
        while (i < 10) {
            long j = jArr[i] / 67108864;
            jArr[i] = jArr[i] - (j << 26);
            int i2 = i + 1;
            jArr[i2] = jArr[i2] + j;
            j = jArr[i2] / 33554432;
            jArr[i2] = jArr[i2] - (j << 25);
            int i3 = i + 2;
            jArr[i3] = jArr[i3] + j;
            i = i3;
        }
        // Each unit carried past limb 9 is worth 2^255, which is 19 modulo 2^255 - 19, so it
        // enters limb 0 as x * 19 built from shifts, and index 10 is cleared again.
        jArr[0] = jArr[0] + (jArr[10] << 4);
        jArr[0] = jArr[0] + (jArr[10] << 1);
        jArr[0] = jArr[0] + jArr[10];
        jArr[10] = 0;
        // Adding up to 19 times the top carry can push limb 0 past 26 bits again, so one last
        // carry moves the excess into limb 1, which may end slightly above 25 bits.
        long j = jArr[0] / 67108864;
        jArr[0] = jArr[0] - (j << 26);
        jArr[1] = jArr[1] + j;
    }

    /**
     * Returns the value reported by ServiceLocator.provider, narrowed with an int cast and boxed
     * as an Integer; it uses none of the field arithmetic above.
     */
    @Override
    public Object getKeyLength() {
        ConfigState state = ConfigStates.current;
        return Integer.valueOf((int) ServiceLocator.provider.get().getValue());
    }
}
