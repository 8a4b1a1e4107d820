/*
 * Bundles unrelated helpers behind one singleton ValueSupplier. It holds int arrays of view and
 * theme attribute resource IDs. A retry wrapper reads a ValueSource again with the Binder calling
 * identity cleared after a SecurityException. A supplier returns the value held by the
 * ServiceLocator singleton, and a byte test spots UTF-8 continuation bytes. The arrays mix
 * platform android.R.attr IDs with IDs from two app-level R classes. In a styled-attribute lookup
 * made with one of these arrays, each entry's position is its index, so inserting or reordering
 * entries shifts every later index. The methods share no state.
 */
package app.analytics;

import android.os.Binder;

import flags.ServiceLocator;
import flags.ValueSource;

/**
 * Has no instance fields; every member other than supply is static.
 */
public final class StyleableAttrs implements ValueSupplier {
    /**
     * The one instance this class creates; since it holds no state, every caller gets the same
     * behavior.
     */
    public static final StyleableAttrs INSTANCE = new StyleableAttrs();
    /**
     * Action bar attributes, 29 entries, all from one app R class. They cover backgrounds, content
     * insets, navigation and display options, home, icon and logo, progress styles, and title and
     * subtitle with their text styles.
     */
    public static final int[] ACTIONBAR_ATTRS = {com.appsflyer.R.attr.background, com.appsflyer.R.attr.backgroundSplit,
            com.appsflyer.R.attr.backgroundStacked, com.appsflyer.R.attr.contentInsetEnd,
            com.appsflyer.R.attr.contentInsetEndWithActions, com.appsflyer.R.attr.contentInsetLeft,
            com.appsflyer.R.attr.contentInsetRight, com.appsflyer.R.attr.contentInsetStart,
            com.appsflyer.R.attr.contentInsetStartWithNavigation, com.appsflyer.R.attr.customNavigationLayout,
            com.appsflyer.R.attr.displayOptions, com.appsflyer.R.attr.divider, com.appsflyer.R.attr.elevation,
            com.appsflyer.R.attr.height, com.appsflyer.R.attr.hideOnContentScroll,
            com.appsflyer.R.attr.homeAsUpIndicator, com.appsflyer.R.attr.homeLayout, com.appsflyer.R.attr.icon,
            com.appsflyer.R.attr.indeterminateProgressStyle, com.appsflyer.R.attr.itemPadding,
            com.appsflyer.R.attr.logo, com.appsflyer.R.attr.navigationMode, com.appsflyer.R.attr.popupTheme,
            com.appsflyer.R.attr.progressBarPadding, com.appsflyer.R.attr.progressBarStyle,
            com.appsflyer.R.attr.subtitle, com.appsflyer.R.attr.subtitleTextStyle, com.appsflyer.R.attr.title,
            com.appsflyer.R.attr.titleTextStyle};
    /**
     * Single-entry array for the platform layout_gravity attribute, so its value sits at index 0.
     */
    public static final int[] LAYOUT_GRAVITY_ATTRS = {android.R.attr.layout_gravity};
    /**
     * Single-entry array for the platform minWidth attribute.
     */
    public static final int[] MIN_WIDTH_ATTRS = {android.R.attr.minWidth};
    /**
     * Action mode bar attributes: plain and split backgrounds, the close item layout, height, and
     * the title and subtitle text styles.
     */
    public static final int[] ACTION_MODE_ATTRS = {com.appsflyer.R.attr.background, com.appsflyer.R.attr.backgroundSplit,
            com.appsflyer.R.attr.closeItemLayout, com.appsflyer.R.attr.height, com.appsflyer.R.attr.subtitleTextStyle,
            com.appsflyer.R.attr.titleTextStyle};
    /**
     * Alert dialog layout attributes: the platform layout at index 0, then button icon size,
     * button panel side layout, the list and list item layouts, the showTitle switch and the
     * choice item layouts.
     */
    public static final int[] ALERT_DIALOG_LAYOUT_ATTRS = {android.R.attr.layout, com.appsflyer.R.attr.buttonIconDimen,
            com.appsflyer.R.attr.buttonPanelSideLayout, com.appsflyer.R.attr.listItemLayout,
            com.appsflyer.R.attr.listLayout, com.appsflyer.R.attr.multiChoiceItemLayout, com.appsflyer.R.attr.showTitle,
            com.appsflyer.R.attr.singleChoiceItemLayout};
    /**
     * Image view attributes: platform src at index 0, then the compat source, tint and tint mode.
     */
    public static final int[] IMAGE_VIEW_ATTRS = {android.R.attr.src, com.appsflyer.R.attr.srcCompat, com.appsflyer.R.attr.tint,
            com.appsflyer.R.attr.tintMode};
    /**
     * Seek bar attributes: the platform thumb, then the tick mark drawable with its tint and tint
     * mode.
     */
    public static final int[] SEEK_BAR_ATTRS = {android.R.attr.thumb, com.appsflyer.R.attr.tickMark,
            com.appsflyer.R.attr.tickMarkTint, com.appsflyer.R.attr.tickMarkTintMode};
    /**
     * All platform attributes: textAppearance at index 0, then the six compound drawable positions
     * in the order top, bottom, left, right, start, end.
     */
    public static final int[] TEXT_APPEARANCE_ATTRS = {android.R.attr.textAppearance, android.R.attr.drawableTop,
            android.R.attr.drawableBottom, android.R.attr.drawableLeft, android.R.attr.drawableRight,
            android.R.attr.drawableStart, android.R.attr.drawableEnd};
    /**
     * Compat text view attributes: textAppearance first, then the five auto-size settings and the
     * compat compound drawables with their tint and mode. After those come the emoji compat
     * switch, baseline heights, line height, font family and variation settings, all caps and text
     * locale. Entries come from the platform and both app R classes.
     */
    public static final int[] APPCOMPAT_TEXT_ATTRS = {android.R.attr.textAppearance, com.appsflyer.R.attr.autoSizeMaxTextSize,
            com.appsflyer.R.attr.autoSizeMinTextSize, com.appsflyer.R.attr.autoSizePresetSizes,
            com.appsflyer.R.attr.autoSizeStepGranularity, com.appsflyer.R.attr.autoSizeTextType,
            com.bramerel.editor.evtenex.R.attr.drawableBottomCompat, com.bramerel.editor.evtenex.R.attr.drawableEndCompat,
            com.bramerel.editor.evtenex.R.attr.drawableLeftCompat, com.bramerel.editor.evtenex.R.attr.drawableRightCompat,
            com.bramerel.editor.evtenex.R.attr.drawableStartCompat, com.bramerel.editor.evtenex.R.attr.drawableTint,
            com.bramerel.editor.evtenex.R.attr.drawableTintMode, com.bramerel.editor.evtenex.R.attr.drawableTopCompat,
            com.bramerel.editor.evtenex.R.attr.emojiCompatEnabled, com.appsflyer.R.attr.firstBaselineToTopHeight,
            com.appsflyer.R.attr.fontFamily, com.appsflyer.R.attr.fontVariationSettings,
            com.appsflyer.R.attr.lastBaselineToBottomHeight, com.appsflyer.R.attr.lineHeight,
            com.appsflyer.R.attr.textAllCaps, com.bramerel.editor.evtenex.R.attr.textLocale};
    /**
     * Theme attributes: two platform window attributes first, then app attributes for action bar,
     * action mode, dialogs, buttons, colors, lists, popups, text appearances, toolbar, tooltip and
     * window sizing. homeAsUpIndicator also appears in ACTIONBAR_ATTRS; its index differs between
     * the two arrays, since positions are set per array.
     */
    public static final int[] THEME_ATTRS = {android.R.attr.windowIsFloating, android.R.attr.windowAnimationStyle,
            com.appsflyer.R.attr.actionBarDivider, com.appsflyer.R.attr.actionBarItemBackground,
            com.appsflyer.R.attr.actionBarPopupTheme, com.appsflyer.R.attr.actionBarSize,
            com.appsflyer.R.attr.actionBarSplitStyle, com.appsflyer.R.attr.actionBarStyle,
            com.appsflyer.R.attr.actionBarTabBarStyle, com.appsflyer.R.attr.actionBarTabStyle,
            com.appsflyer.R.attr.actionBarTabTextStyle, com.appsflyer.R.attr.actionBarTheme,
            com.appsflyer.R.attr.actionBarWidgetTheme, com.appsflyer.R.attr.actionButtonStyle,
            com.appsflyer.R.attr.actionDropDownStyle, com.appsflyer.R.attr.actionMenuTextAppearance,
            com.appsflyer.R.attr.actionMenuTextColor, com.appsflyer.R.attr.actionModeBackground,
            com.appsflyer.R.attr.actionModeCloseButtonStyle,
            com.bramerel.editor.evtenex.R.attr.actionModeCloseContentDescription,
            com.appsflyer.R.attr.actionModeCloseDrawable, com.appsflyer.R.attr.actionModeCopyDrawable,
            com.appsflyer.R.attr.actionModeCutDrawable, com.appsflyer.R.attr.actionModeFindDrawable,
            com.appsflyer.R.attr.actionModePasteDrawable, com.appsflyer.R.attr.actionModePopupWindowStyle,
            com.appsflyer.R.attr.actionModeSelectAllDrawable, com.appsflyer.R.attr.actionModeShareDrawable,
            com.appsflyer.R.attr.actionModeSplitBackground, com.appsflyer.R.attr.actionModeStyle,
            com.bramerel.editor.evtenex.R.attr.actionModeTheme, com.appsflyer.R.attr.actionModeWebSearchDrawable,
            com.appsflyer.R.attr.actionOverflowButtonStyle, com.appsflyer.R.attr.actionOverflowMenuStyle,
            com.appsflyer.R.attr.activityChooserViewStyle, com.appsflyer.R.attr.alertDialogButtonGroupStyle,
            com.appsflyer.R.attr.alertDialogCenterButtons, com.appsflyer.R.attr.alertDialogStyle,
            com.appsflyer.R.attr.alertDialogTheme, com.appsflyer.R.attr.autoCompleteTextViewStyle,
            com.appsflyer.R.attr.borderlessButtonStyle, com.appsflyer.R.attr.buttonBarButtonStyle,
            com.appsflyer.R.attr.buttonBarNegativeButtonStyle, com.appsflyer.R.attr.buttonBarNeutralButtonStyle,
            com.appsflyer.R.attr.buttonBarPositiveButtonStyle, com.appsflyer.R.attr.buttonBarStyle,
            com.appsflyer.R.attr.buttonStyle, com.appsflyer.R.attr.buttonStyleSmall, com.appsflyer.R.attr.checkboxStyle,
            com.appsflyer.R.attr.checkedTextViewStyle, com.appsflyer.R.attr.colorAccent,
            com.appsflyer.R.attr.colorBackgroundFloating, com.appsflyer.R.attr.colorButtonNormal,
            com.appsflyer.R.attr.colorControlActivated, com.appsflyer.R.attr.colorControlHighlight,
            com.appsflyer.R.attr.colorControlNormal, com.appsflyer.R.attr.colorError, com.appsflyer.R.attr.colorPrimary,
            com.appsflyer.R.attr.colorPrimaryDark, com.appsflyer.R.attr.colorSwitchThumbNormal,
            com.appsflyer.R.attr.controlBackground, com.appsflyer.R.attr.dialogCornerRadius,
            com.appsflyer.R.attr.dialogPreferredPadding, com.appsflyer.R.attr.dialogTheme,
            com.appsflyer.R.attr.dividerHorizontal, com.appsflyer.R.attr.dividerVertical,
            com.appsflyer.R.attr.dropDownListViewStyle, com.appsflyer.R.attr.dropdownListPreferredItemHeight,
            com.appsflyer.R.attr.editTextBackground, com.appsflyer.R.attr.editTextColor,
            com.appsflyer.R.attr.editTextStyle, com.appsflyer.R.attr.homeAsUpIndicator,
            com.appsflyer.R.attr.imageButtonStyle, com.appsflyer.R.attr.listChoiceBackgroundIndicator,
            com.bramerel.editor.evtenex.R.attr.listChoiceIndicatorMultipleAnimated,
            com.bramerel.editor.evtenex.R.attr.listChoiceIndicatorSingleAnimated,
            com.appsflyer.R.attr.listDividerAlertDialog, com.appsflyer.R.attr.listMenuViewStyle,
            com.appsflyer.R.attr.listPopupWindowStyle, com.appsflyer.R.attr.listPreferredItemHeight,
            com.appsflyer.R.attr.listPreferredItemHeightLarge, com.appsflyer.R.attr.listPreferredItemHeightSmall,
            com.bramerel.editor.evtenex.R.attr.listPreferredItemPaddingEnd,
            com.appsflyer.R.attr.listPreferredItemPaddingLeft, com.appsflyer.R.attr.listPreferredItemPaddingRight,
            com.bramerel.editor.evtenex.R.attr.listPreferredItemPaddingStart, com.appsflyer.R.attr.panelBackground,
            com.appsflyer.R.attr.panelMenuListTheme, com.appsflyer.R.attr.panelMenuListWidth,
            com.appsflyer.R.attr.popupMenuStyle, com.appsflyer.R.attr.popupWindowStyle,
            com.appsflyer.R.attr.radioButtonStyle, com.appsflyer.R.attr.ratingBarStyle,
            com.appsflyer.R.attr.ratingBarStyleIndicator, com.appsflyer.R.attr.ratingBarStyleSmall,
            com.appsflyer.R.attr.searchViewStyle, com.appsflyer.R.attr.seekBarStyle,
            com.appsflyer.R.attr.selectableItemBackground, com.appsflyer.R.attr.selectableItemBackgroundBorderless,
            com.appsflyer.R.attr.spinnerDropDownItemStyle, com.appsflyer.R.attr.spinnerStyle,
            com.appsflyer.R.attr.switchStyle, com.appsflyer.R.attr.textAppearanceLargePopupMenu,
            com.appsflyer.R.attr.textAppearanceListItem, com.appsflyer.R.attr.textAppearanceListItemSecondary,
            com.appsflyer.R.attr.textAppearanceListItemSmall, com.appsflyer.R.attr.textAppearancePopupMenuHeader,
            com.appsflyer.R.attr.textAppearanceSearchResultSubtitle,
            com.appsflyer.R.attr.textAppearanceSearchResultTitle, com.appsflyer.R.attr.textAppearanceSmallPopupMenu,
            com.appsflyer.R.attr.textColorAlertDialogListItem, com.appsflyer.R.attr.textColorSearchUrl,
            com.appsflyer.R.attr.toolbarNavigationButtonStyle, com.appsflyer.R.attr.toolbarStyle,
            com.appsflyer.R.attr.tooltipForegroundColor, com.appsflyer.R.attr.tooltipFrameBackground,
            com.appsflyer.R.attr.viewInflaterClass, com.appsflyer.R.attr.windowActionBar,
            com.appsflyer.R.attr.windowActionBarOverlay, com.appsflyer.R.attr.windowActionModeOverlay,
            com.appsflyer.R.attr.windowFixedHeightMajor, com.appsflyer.R.attr.windowFixedHeightMinor,
            com.appsflyer.R.attr.windowFixedWidthMajor, com.appsflyer.R.attr.windowFixedWidthMinor,
            com.appsflyer.R.attr.windowMinWidthMajor, com.appsflyer.R.attr.windowMinWidthMinor,
            com.appsflyer.R.attr.windowNoTitle};
    /**
     * Single-entry array for allowStacking.
     */
    public static final int[] ALLOW_STACKING_ATTRS = {com.appsflyer.R.attr.allowStacking};
    /**
     * Checked text view attributes: platform checkMark, its compat variant, and the check mark
     * tint and tint mode.
     */
    public static final int[] CHECK_MARK_ATTRS = {android.R.attr.checkMark, com.bramerel.editor.evtenex.R.attr.checkMarkCompat,
            com.bramerel.editor.evtenex.R.attr.checkMarkTint, com.bramerel.editor.evtenex.R.attr.checkMarkTintMode};
    /**
     * Compound button attributes: platform button, its compat variant, and the button tint and
     * tint mode.
     */
    public static final int[] BUTTON_ATTRS = {android.R.attr.button, com.bramerel.editor.evtenex.R.attr.buttonCompat,
            com.appsflyer.R.attr.buttonTint, com.appsflyer.R.attr.buttonTintMode};
    /**
     * Linear layout attributes: five platform entries (gravity, orientation, baselineAligned,
     * baselineAlignedChildIndex, weightSum), then divider, divider padding,
     * measureWithLargestChild and showDividers.
     */
    public static final int[] LINEAR_LAYOUT_ATTRS = {android.R.attr.gravity, android.R.attr.orientation, android.R.attr.baselineAligned,
            android.R.attr.baselineAlignedChildIndex, android.R.attr.weightSum, com.appsflyer.R.attr.divider,
            com.appsflyer.R.attr.dividerPadding, com.appsflyer.R.attr.measureWithLargestChild,
            com.appsflyer.R.attr.showDividers};
    /**
     * Two platform drop-down offsets: horizontal at index 0, vertical at index 1.
     */
    public static final int[] DROPDOWN_OFFSET_ATTRS = {android.R.attr.dropDownHorizontalOffset, android.R.attr.dropDownVerticalOffset};
    /**
     * Menu group attributes, all from the platform: enabled, id, visible, category, order in
     * category and checkable behavior.
     */
    public static final int[] MENU_GROUP_ATTRS = {android.R.attr.enabled, android.R.attr.id, android.R.attr.visible,
            android.R.attr.menuCategory, android.R.attr.orderInCategory, android.R.attr.checkableBehavior};
    /**
     * Menu item attributes, 23 entries: 13 platform item attributes from icon to onClick, then 10
     * app attributes. The app attributes cover the action layout, provider and view class,
     * shortcut modifiers, content description, icon tint and mode, showAsAction and tooltip text.
     */
    public static final int[] MENU_ITEM_ATTRS = {android.R.attr.icon, android.R.attr.enabled, android.R.attr.id,
            android.R.attr.checked, android.R.attr.visible, android.R.attr.menuCategory, android.R.attr.orderInCategory,
            android.R.attr.title, android.R.attr.titleCondensed, android.R.attr.alphabeticShortcut,
            android.R.attr.numericShortcut, android.R.attr.checkable, android.R.attr.onClick,
            com.appsflyer.R.attr.actionLayout, com.appsflyer.R.attr.actionProviderClass,
            com.appsflyer.R.attr.actionViewClass, com.appsflyer.R.attr.alphabeticModifiers,
            com.appsflyer.R.attr.contentDescription, com.appsflyer.R.attr.iconTint, com.appsflyer.R.attr.iconTintMode,
            com.appsflyer.R.attr.numericModifiers, com.appsflyer.R.attr.showAsAction, com.appsflyer.R.attr.tooltipText};
    /**
     * Menu view attributes: seven platform entries for animation, item text appearance, dividers,
     * header and item backgrounds and disabled icon alpha, then preserveIconSpacing and
     * subMenuArrow.
     */
    public static final int[] MENU_VIEW_ATTRS = {android.R.attr.windowAnimationStyle, android.R.attr.itemTextAppearance,
            android.R.attr.horizontalDivider, android.R.attr.verticalDivider, android.R.attr.headerBackground,
            android.R.attr.itemBackground, android.R.attr.itemIconDisabledAlpha,
            com.appsflyer.R.attr.preserveIconSpacing, com.appsflyer.R.attr.subMenuArrow};
    /**
     * Popup window attributes: platform background and animation style, then overlapAnchor.
     */
    public static final int[] POPUP_ATTRS = {android.R.attr.popupBackground, android.R.attr.popupAnimationStyle,
            com.appsflyer.R.attr.overlapAnchor};
    /**
     * Button panel paddings, used when there are no buttons and when there is no title.
     */
    public static final int[] BUTTON_PANEL_ATTRS = {com.appsflyer.R.attr.paddingBottomNoButtons, com.appsflyer.R.attr.paddingTopNoTitle};
    /**
     * Search view attributes: four platform entries (focusable, maxWidth, inputType, imeOptions),
     * then the close, commit, go, search, hint and voice icons, query hints and background, and
     * the layout and suggestion row layout.
     */
    public static final int[] SEARCH_VIEW_ATTRS = {android.R.attr.focusable, android.R.attr.maxWidth, android.R.attr.inputType,
            android.R.attr.imeOptions, com.appsflyer.R.attr.closeIcon, com.appsflyer.R.attr.commitIcon,
            com.appsflyer.R.attr.defaultQueryHint, com.appsflyer.R.attr.goIcon, com.appsflyer.R.attr.iconifiedByDefault,
            com.appsflyer.R.attr.layout, com.appsflyer.R.attr.queryBackground, com.appsflyer.R.attr.queryHint,
            com.appsflyer.R.attr.searchHintIcon, com.appsflyer.R.attr.searchIcon, com.appsflyer.R.attr.submitBackground,
            com.appsflyer.R.attr.suggestionRowLayout, com.appsflyer.R.attr.voiceIcon};
    /**
     * Spinner attributes: platform entries, popup background, prompt and drop-down width, then
     * popupTheme.
     */
    public static final int[] SPINNER_ATTRS = {android.R.attr.entries, android.R.attr.popupBackground, android.R.attr.prompt,
            android.R.attr.dropDownWidth, com.appsflyer.R.attr.popupTheme};
    /**
     * Switch attributes: platform on and off text and thumb, then show text, split track, minimum
     * width, padding, text appearance, thumb text padding, and the thumb and track tints with
     * their modes.
     */
    public static final int[] SWITCH_ATTRS = {android.R.attr.textOn, android.R.attr.textOff, android.R.attr.thumb,
            com.appsflyer.R.attr.showText, com.appsflyer.R.attr.splitTrack, com.appsflyer.R.attr.switchMinWidth,
            com.appsflyer.R.attr.switchPadding, com.appsflyer.R.attr.switchTextAppearance,
            com.appsflyer.R.attr.thumbTextPadding, com.appsflyer.R.attr.thumbTint, com.appsflyer.R.attr.thumbTintMode,
            com.appsflyer.R.attr.track, com.appsflyer.R.attr.trackTint, com.appsflyer.R.attr.trackTintMode};
    /**
     * Text style attributes: 12 platform entries from textSize to textFontWeight, then the app
     * fontFamily, font variation settings, textAllCaps and textLocale. fontFamily appears twice,
     * once from each namespace, at separate indexes.
     */
    public static final int[] TEXT_STYLE_ATTRS = {android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle,
            android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink,
            android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius,
            android.R.attr.fontFamily, android.R.attr.textFontWeight, com.appsflyer.R.attr.fontFamily,
            com.appsflyer.R.attr.fontVariationSettings, com.appsflyer.R.attr.textAllCaps,
            com.bramerel.editor.evtenex.R.attr.textLocale};
    /**
     * Toolbar attributes: platform gravity and minHeight, then button gravity, collapse icon and
     * description, and content insets. The rest are logo, max button height, menu, navigation icon
     * and description, popup theme, and title and subtitle with their appearance, colors and
     * margins.
     */
    public static final int[] TOOLBAR_ATTRS = {android.R.attr.gravity, android.R.attr.minHeight, com.appsflyer.R.attr.buttonGravity,
            com.appsflyer.R.attr.collapseContentDescription, com.appsflyer.R.attr.collapseIcon,
            com.appsflyer.R.attr.contentInsetEnd, com.appsflyer.R.attr.contentInsetEndWithActions,
            com.appsflyer.R.attr.contentInsetLeft, com.appsflyer.R.attr.contentInsetRight,
            com.appsflyer.R.attr.contentInsetStart, com.appsflyer.R.attr.contentInsetStartWithNavigation,
            com.appsflyer.R.attr.logo, com.appsflyer.R.attr.logoDescription, com.appsflyer.R.attr.maxButtonHeight,
            com.bramerel.editor.evtenex.R.attr.menu, com.appsflyer.R.attr.navigationContentDescription,
            com.appsflyer.R.attr.navigationIcon, com.appsflyer.R.attr.popupTheme, com.appsflyer.R.attr.subtitle,
            com.appsflyer.R.attr.subtitleTextAppearance, com.appsflyer.R.attr.subtitleTextColor,
            com.appsflyer.R.attr.title, com.appsflyer.R.attr.titleMargin, com.appsflyer.R.attr.titleMarginBottom,
            com.appsflyer.R.attr.titleMarginEnd, com.appsflyer.R.attr.titleMarginStart,
            com.appsflyer.R.attr.titleMarginTop, com.appsflyer.R.attr.titleMargins,
            com.appsflyer.R.attr.titleTextAppearance, com.appsflyer.R.attr.titleTextColor};
    /**
     * View attributes: platform theme and focusable, then app paddingEnd, paddingStart and theme,
     * so theme is read from both namespaces.
     */
    public static final int[] VIEW_ATTRS = {android.R.attr.theme, android.R.attr.focusable, com.appsflyer.R.attr.paddingEnd,
            com.appsflyer.R.attr.paddingStart, com.appsflyer.R.attr.theme};
    /**
     * View background attributes: platform background, then background tint and tint mode.
     */
    public static final int[] VIEW_BACKGROUND_ATTRS = {android.R.attr.background, com.appsflyer.R.attr.backgroundTint,
            com.appsflyer.R.attr.backgroundTintMode};
    /**
     * View stub attributes, all from the platform: id, layout and inflatedId.
     */
    public static final int[] VIEW_STUB_ATTRS = {android.R.attr.id, android.R.attr.layout, android.R.attr.inflatedId};

    // Retries the read with the caller's Binder identity cleared when the first attempt is refused.
    public static Object callUnrestricted(ValueSource source) {
        Object value;
        try {
            // The first attempt runs under the current calling identity. Only a SecurityException
            // leads to the retry; any other exception propagates at once.
            value = source.read();
        } catch (SecurityException e) {
            // The token saves the incoming caller's identity; the read below then runs as this
            // process.
            long clearCallingIdentity = Binder.clearCallingIdentity();
            try {
                // A SecurityException from this second read is not caught and reaches the caller.
                value = source.read();
            } finally {
                // Restored in finally, so the caller's identity comes back even when the retry
                // throws. If it stayed cleared, later permission checks on this thread would see
                // this process instead of the caller.
                Binder.restoreCallingIdentity(clearCallingIdentity);
            }
        }
        return value;
    }

    @Override // app.analytics.ValueSupplier
    public Object supply() {
        Flag flag = Flags.suppliedFlag;
        // Fetches the value through ServiceLocator.instance on every call; nothing is cached here.
        return ServiceLocator.instance.get().getValue();
    }

    // True unless the byte is a UTF-8 continuation byte (10xxxxxx).
    public static boolean isNotContinuationByte(byte b) {
        // Java bytes are signed, so continuation bytes 0x80 to 0xBF are -128 to -65. For example,
        // 0xBF is -65, which gives false, while 0xC0 is -64 and ASCII 'A' is 65, which both give
        // true.
        return b > -65;
    }
}
