/*
 * Declares the abstract data-binding class for the R.layout.fragment_settings layout. It holds
 * final references to the settings views that outside code reaches, plus the state value that a
 * concrete subclass turns into view content. The static inflate and bind factories hand the layout
 * id to ViewDataBinding. ViewDataBinding then inflates the layout, or wraps an already inflated
 * tree, and returns the binding the data binding library creates for it. A caller inflates or
 * binds first and then passes a SettingsFragmentViewState to setState; the views are filled on the
 * rebind that call schedules.
 */
package ui.settings;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import app.settings.SettingsFragmentViewState;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.bramerel.editor.evtenex.R;

public abstract class SettingsBaseBinding extends ViewDataBinding {
   public static final int NO_FLAGS = 0;
   public final ConstraintLayout appThemeLayout;
   public final View appThemeBackgroundIcon;
   public final ConstraintLayout cancelSubscriptionLayout;
   public final View cancelSubscriptionIcon;
   public final ConstraintLayout followUsLayout;
   public final View followUsIcon;
   public final ConstraintLayout giveFeedbackLayout;
   public final ConstraintLayout layoutSection;
   public final ConstraintLayout shareAppLayout;
   public final ConstraintLayout termsAndConditionsLayout;
   public final SwitchMaterial notificationSwitch;
   public final View newTemplateNotificationIcon;
   public final ConstraintLayout userIdLayout;
   public final View userIdIcon;
   public final ConstraintLayout privacyPolicyLayout;
   public final View privacyPolicyIcon;
   public final ConstraintLayout proCardLayout;
   public final MaterialCardView proCard;
   public final ConstraintLayout rateUsLayout;
   public final View rateUsIcon;
   public final ConstraintLayout restoreSubscriptionLayout;
   public final View restoreSubscriptionIcon;
   public final View sendMailIcon;
   public final AppCompatTextView supportLabel;
   public final View shareAppIcon;
   public final View subscriptionIcon;
   public final AppCompatTextView tryProButton;
   public final AppCompatTextView userIdValue;
   public final ConstraintLayout rootLayout;
   public final View termsConditionsIcon;
   public final AppCompatTextView proBadgeText;
   public final View versionInfoIcon;
   public final AppCompatTextView themeValueText;
   /**
    * Holds the last value passed to setState. It stays null until then; while it is null,
    * SettingsBinding writes empty texts, visible views and a zero image resource.
    */
   public SettingsFragmentViewState state;

   /**
    * Each view argument is stored in the field of the same name, so callers must pass them in this
    * exact order. The 0 given to super is the count of observable local fields: no Observable is
    * watched, and changes reach the views only through setState.
    */
   public SettingsBaseBinding(Object bindingComponent, View root, AppCompatTextView themeValueText, View appThemeBackgroundIcon, View cancelSubscriptionIcon, View followUsIcon, View newTemplateNotificationIcon, View privacyPolicyIcon, View rateUsIcon, View restoreSubscriptionIcon, View sendMailIcon, View shareAppIcon, View subscriptionIcon, View termsConditionsIcon, View userIdIcon, View versionInfoIcon, AppCompatTextView tryProButton, MaterialCardView proCard, ConstraintLayout appThemeLayout, ConstraintLayout cancelSubscriptionLayout, ConstraintLayout proCardLayout, ConstraintLayout followUsLayout, ConstraintLayout giveFeedbackLayout, ConstraintLayout privacyPolicyLayout, ConstraintLayout rateUsLayout, ConstraintLayout restoreSubscriptionLayout, ConstraintLayout shareAppLayout, ConstraintLayout userIdLayout, ConstraintLayout termsAndConditionsLayout, ConstraintLayout layoutSection, ConstraintLayout rootLayout, SwitchMaterial notificationSwitch, AppCompatTextView proBadgeText, AppCompatTextView userIdValue, AppCompatTextView supportLabel) {
      super(bindingComponent, root, 0);
      this.themeValueText = themeValueText;
      this.appThemeBackgroundIcon = appThemeBackgroundIcon;
      this.cancelSubscriptionIcon = cancelSubscriptionIcon;
      this.followUsIcon = followUsIcon;
      this.newTemplateNotificationIcon = newTemplateNotificationIcon;
      this.privacyPolicyIcon = privacyPolicyIcon;
      this.rateUsIcon = rateUsIcon;
      this.restoreSubscriptionIcon = restoreSubscriptionIcon;
      this.sendMailIcon = sendMailIcon;
      this.shareAppIcon = shareAppIcon;
      this.subscriptionIcon = subscriptionIcon;
      this.termsConditionsIcon = termsConditionsIcon;
      this.userIdIcon = userIdIcon;
      this.versionInfoIcon = versionInfoIcon;
      this.tryProButton = tryProButton;
      this.proCard = proCard;
      this.appThemeLayout = appThemeLayout;
      this.cancelSubscriptionLayout = cancelSubscriptionLayout;
      this.proCardLayout = proCardLayout;
      this.followUsLayout = followUsLayout;
      this.giveFeedbackLayout = giveFeedbackLayout;
      this.privacyPolicyLayout = privacyPolicyLayout;
      this.rateUsLayout = rateUsLayout;
      this.restoreSubscriptionLayout = restoreSubscriptionLayout;
      this.shareAppLayout = shareAppLayout;
      this.userIdLayout = userIdLayout;
      this.termsAndConditionsLayout = termsAndConditionsLayout;
      this.layoutSection = layoutSection;
      this.rootLayout = rootLayout;
      this.notificationSwitch = notificationSwitch;
      this.proBadgeText = proBadgeText;
      this.userIdValue = userIdValue;
      this.supportLabel = supportLabel;
   }

   /**
    * Implementations store the state and schedule a rebind, so the views are updated on the next
    * binding pass rather than during this call.
    */
   public abstract void setState(SettingsFragmentViewState state);

   @NonNull
   public static SettingsBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
      // Uses the component set globally through DataBindingUtil, which may be null when none was
      // set.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static SettingsBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
      // Inflates fragment_settings under root, adding it to root only when attachToRoot is true,
      // as LayoutInflater does. It returns the binding instance the library creates for that
      // layout.
      return ViewDataBinding.<SettingsBaseBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
   }

   @NonNull
   public static SettingsBaseBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so the root view gets no layout params from a parent and is not
      // attached anywhere.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static SettingsBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // Same as the parent-less overload, with a null root and attachToRoot false passed
      // explicitly.
      return ViewDataBinding.<SettingsBaseBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
   }

   public static SettingsBaseBinding bind(@NonNull View view) {
      // Wraps a view tree that is already inflated; the view must be the root of a
      // fragment_settings layout.
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static SettingsBaseBinding bind(@NonNull View view, @Nullable Object component) {
      // The layout id selects which binding class the library builds for the view; the result is
      // cast to this base type.
      return (SettingsBaseBinding)bind(component, view, R.layout.fragment_settings);
   }
}
