/*
 * Fills the settings screen's views from a SettingsFragmentViewState through Android data binding.
 * The constructor maps the inflated view tree into 49 slots, passes the named views to
 * SettingsBaseBinding and keeps four more as its own fields. Data flows from setState, which sets
 * bit 1 in dirtyFlags and requests a rebind, to executeBindings. executeBindings snapshots and
 * clears the flags, derives the texts, visibilities, switch value and image resource from the
 * state, then writes them to the views. invalidateAll sets bit 2 so that the same path reruns with
 * the current state. dirtyFlags is shared by the setter, the rebind pass and hasPendingBindings,
 * and each access to it is synchronized on this binding.
 */
package ui.settings;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import kotlin.NoWhenBranchMatchedException;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.bramerel.editor.evtenex.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.internal.Intrinsics;
import bindingutils.ImageBindingAdapters;
import notifications.NotificationSettings;
import result.Result;
import app.settings.SettingsFragmentViewState;
import theme.AppTheme;

public final class SettingsBinding extends SettingsBaseBinding {
   /**
    * Maps the ids of views with no binding expression to slots 13 to 48 of the array mapBindings
    * fills. Slots 0 to 12 are the views whose tags the constructor clears. The 49 passed to
    * mapBindings must stay one more than the highest index used.
    */
   public static final SparseIntArray viewIdIndexes;
   /**
    * Bit 1 means setState delivered a new state and bit 2 means invalidateAll asked for a full
    * pass; 0 means nothing is pending. Every read and write of this field is done while holding
    * this binding's lock.
    */
   public long dirtyFlags;
   /**
    * Slot 10; it is hidden while a restore is loading and shown otherwise.
    */
   public final AppCompatImageView proBadgeIcon;
   /**
    * Slot 11; it is shown only while the restore result is Result.Loading.
    */
   public final CircularProgressIndicator loadingIndicator;
   /**
    * Slot 12; it receives the formatted app version text.
    */
   public final AppCompatTextView appVersionText;
   /**
    * Slot 3; it receives the cover image resource taken from the state.
    */
   public final AppCompatImageView appIconImage;

   static {
      SparseIntArray indexes = new SparseIntArray();
      viewIdIndexes = indexes;
      indexes.put(R.id.appBarLayout, 13);
      indexes.put(R.id.layoutCardPro, 14);
      indexes.put(R.id.textViewProCardDescription, 15);
      indexes.put(R.id.buttonTryProCard, 16);
      indexes.put(R.id.backgroundIconUserID, 17);
      indexes.put(R.id.textViewUserIDTitle, 18);
      indexes.put(R.id.titleGroupAppSettings, 19);
      indexes.put(R.id.layoutAppTheme, 20);
      indexes.put(R.id.backgroundIconAppTheme, 21);
      indexes.put(R.id.appThemeTitle, 22);
      indexes.put(R.id.layoutNewTemplateNotification, 23);
      indexes.put(R.id.backgroundIconNewTemplateNotification, 24);
      indexes.put(R.id.newTemplateNotificationTitle, 25);
      indexes.put(R.id.newTemplateNotificationSubtitle, 26);
      indexes.put(R.id.titleGroupSubscription, 27);
      indexes.put(R.id.backgroundIconSubscription, 28);
      indexes.put(R.id.layoutRestoreSubscription, 29);
      indexes.put(R.id.backgroundIconRestoreSubscription, 30);
      indexes.put(R.id.layoutCancelSubscription, 31);
      indexes.put(R.id.backgroundIconCancelSubscription, 32);
      indexes.put(R.id.titleGroupSupport, 33);
      indexes.put(R.id.layoutRateUsPlayStore, 34);
      indexes.put(R.id.backgroundIconRateUs, 35);
      indexes.put(R.id.layoutFollowUs, 36);
      indexes.put(R.id.backgroundIconFollowUsOnInstagram, 37);
      indexes.put(R.id.layoutShareApp, 38);
      indexes.put(R.id.backgroundIconShareApp, 39);
      indexes.put(R.id.layoutGiveFeedback, 40);
      indexes.put(R.id.backgroundIconSendUsMail, 41);
      indexes.put(R.id.titleGroupPolicy, 42);
      indexes.put(R.id.layoutTermsAndConditions, 43);
      indexes.put(R.id.backgroundIconTermsConditions, 44);
      indexes.put(R.id.layoutPrivacyPolicy, 45);
      indexes.put(R.id.backgroundIconPrivacyPolicy, 46);
      indexes.put(R.id.layoutVersionInfo, 47);
      indexes.put(R.id.backgroundIconVersionInfo, 48);
   }

   public SettingsBinding(DataBindingComponent bindingComponent, View root) {
      // mapBindings walks the view tree under root once and returns the 49-slot array indexed as
      // described for viewIdIndexes.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 49, null, viewIdIndexes));
   }

   private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // For example, slot 7 becomes themeValueText, slot 2 proCard and slot 0 the root
      // ConstraintLayout.
      super(bindingComponent, root, (AppCompatTextView)bindings[7], (View)bindings[21], (View)bindings[32], (View)bindings[37], (View)bindings[24], (View)bindings[46], (View)bindings[35], (View)bindings[30], (View)bindings[41], (View)bindings[39], (View)bindings[28], (View)bindings[44], (View)bindings[17], (View)bindings[48], (AppCompatTextView)bindings[16], (MaterialCardView)bindings[2], (ConstraintLayout)bindings[20], (ConstraintLayout)bindings[31], (ConstraintLayout)bindings[14], (ConstraintLayout)bindings[36], (ConstraintLayout)bindings[40], (ConstraintLayout)bindings[45], (ConstraintLayout)bindings[34], (ConstraintLayout)bindings[29], (ConstraintLayout)bindings[38], (ConstraintLayout)bindings[9], (ConstraintLayout)bindings[43], (ConstraintLayout)bindings[5], (ConstraintLayout)bindings[0], (SwitchMaterial)bindings[8], (AppCompatTextView)bindings[1], (AppCompatTextView)bindings[6], (AppCompatTextView)bindings[4]);
      // Locals that are never read only type-check bound views not kept as fields
      AppBarLayout appBarLayout = (AppBarLayout)bindings[13];
      AppCompatTextView themeValueText = (AppCompatTextView)bindings[7];
      AppCompatTextView appThemeTitle = (AppCompatTextView)bindings[22];
      View appThemeBackgroundIcon = (View)bindings[21];
      View cancelSubscriptionIcon = (View)bindings[32];
      View followUsIcon = (View)bindings[37];
      View newTemplateNotificationIcon = (View)bindings[24];
      View privacyPolicyIcon = (View)bindings[46];
      View rateUsIcon = (View)bindings[35];
      View restoreSubscriptionIcon = (View)bindings[30];
      View sendMailIcon = (View)bindings[41];
      View shareAppIcon = (View)bindings[39];
      View subscriptionIcon = (View)bindings[28];
      View termsConditionsIcon = (View)bindings[44];
      View userIdIcon = (View)bindings[17];
      View versionInfoIcon = (View)bindings[48];
      AppCompatTextView tryProButton = (AppCompatTextView)bindings[16];
      MaterialCardView proCard = (MaterialCardView)bindings[2];
      ConstraintLayout appThemeLayout = (ConstraintLayout)bindings[20];
      ConstraintLayout cancelSubscriptionLayout = (ConstraintLayout)bindings[31];
      ConstraintLayout proCardLayout = (ConstraintLayout)bindings[14];
      ConstraintLayout followUsLayout = (ConstraintLayout)bindings[36];
      ConstraintLayout giveFeedbackLayout = (ConstraintLayout)bindings[40];
      ConstraintLayout newTemplateNotificationLayout = (ConstraintLayout)bindings[23];
      ConstraintLayout privacyPolicyLayout = (ConstraintLayout)bindings[45];
      ConstraintLayout rateUsLayout = (ConstraintLayout)bindings[34];
      ConstraintLayout restoreSubscriptionLayout = (ConstraintLayout)bindings[29];
      ConstraintLayout shareAppLayout = (ConstraintLayout)bindings[38];
      ConstraintLayout userIdLayout = (ConstraintLayout)bindings[9];
      ConstraintLayout termsAndConditionsLayout = (ConstraintLayout)bindings[43];
      ConstraintLayout layoutSection = (ConstraintLayout)bindings[5];
      ConstraintLayout versionInfoLayout = (ConstraintLayout)bindings[47];
      AppCompatTextView newTemplateNotificationSubtitle = (AppCompatTextView)bindings[26];
      AppCompatTextView newTemplateNotificationTitle = (AppCompatTextView)bindings[25];
      ConstraintLayout rootLayout = (ConstraintLayout)bindings[0];
      SwitchMaterial notificationSwitch = (SwitchMaterial)bindings[8];
      AppCompatTextView proCardDescription = (AppCompatTextView)bindings[15];
      AppCompatTextView proBadgeText = (AppCompatTextView)bindings[1];
      AppCompatTextView userIdTitle = (AppCompatTextView)bindings[18];
      AppCompatTextView userIdValue = (AppCompatTextView)bindings[6];
      AppCompatTextView supportLabel = (AppCompatTextView)bindings[4];
      AppCompatTextView appSettingsGroupTitle = (AppCompatTextView)bindings[19];
      AppCompatTextView policyGroupTitle = (AppCompatTextView)bindings[42];
      AppCompatTextView subscriptionGroupTitle = (AppCompatTextView)bindings[27];
      AppCompatTextView supportGroupTitle = (AppCompatTextView)bindings[33];
      // This order must match SettingsBaseBinding's constructor exactly. Several neighbouring
      // arguments share a type, so a swap still compiles.
      // All bits are set here; invalidateAll below replaces this with 2.
      this.dirtyFlags = -1L;
      // Clearing the tags on the views that carry binding expressions leaves each tag free for
      // other uses once mapping is done.
      this.themeValueText.setTag((Object)null);
      this.proCard.setTag((Object)null);
      this.userIdLayout.setTag((Object)null);
      this.layoutSection.setTag((Object)null);
      this.proBadgeIcon = (AppCompatImageView)bindings[10];
      this.proBadgeIcon.setTag((Object)null);
      this.loadingIndicator = (CircularProgressIndicator)bindings[11];
      this.loadingIndicator.setTag((Object)null);
      this.appVersionText = (AppCompatTextView)bindings[12];
      this.appVersionText.setTag((Object)null);
      this.appIconImage = (AppCompatImageView)bindings[3];
      this.appIconImage.setTag((Object)null);
      this.rootLayout.setTag((Object)null);
      this.notificationSwitch.setTag((Object)null);
      this.proBadgeText.setTag((Object)null);
      this.userIdValue.setTag((Object)null);
      this.supportLabel.setTag((Object)null);
      // Tagging the root with R.id.dataBinding lets DataBindingUtil.getBinding(root) find this
      // instance later.
      root.setTag(R.id.dataBinding, this);
      // Schedules the first executeBindings, so every bound view is written once even before
      // setState is called; with a null state this writes the defaults.
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // The flags are snapshotted and cleared under the lock. A setState that arrives after this
      // point sets its bit again and triggers another pass instead of being lost.
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      SettingsFragmentViewState state = this.state;
      int proCardVisibility = 0;
      // Either bit causes a full recompute. For example, flags of 2 from invalidateAll give 2 & 3
      // = 2, which is nonzero.
      long stateDirtyFlags = dirtyFlags & 3L;
      int stateVisibility;
      String versionText;
      int loadingVisibility;
      int proBadgeIconVisibility;
      String themeText;
      String userId;
      int proCoverRes;
      int userIdLayoutVisibility;
      int proBadgeTextVisibility;
      boolean notificationsEnabled;
      if (stateDirtyFlags != 0L) {
         // Starts as 8 (View.GONE) and stays at that value whenever the state is non-null; only a
         // null state resets it to 0 (View.VISIBLE). layoutSection and supportLabel therefore show
         // only while there is no state.
         stateVisibility = 8;
         NotificationSettings notificationSettings;
         if (state != null) {
            notificationSettings = state.getNotificationSettingsData();
            // The version name is read from the package manager on every pass. If the package
            // cannot be found, "Unknown" is used instead, and either value becomes the single
            // argument of the settings_item_app_version format string.
            Context context = getRoot().getContext();
            Intrinsics.checkNotNullParameter(context, "context");
            Object[] versionArgs = new Object[1];
            String versionName;
            try {
               PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
               Intrinsics.checkNotNullExpressionValue(packageInfo, "packageManager.getPackageInfo(packageName, 0)");
               versionName = packageInfo.versionName;
               Intrinsics.checkNotNullExpressionValue(versionName, "pInfo.versionName");
            } catch (PackageManager.NameNotFoundException e) {
               versionName = "Unknown";
            }
            versionArgs[0] = versionName;
            versionText = context.getString(R.string.settings_item_app_version, versionArgs);
            Intrinsics.checkNotNullExpressionValue(versionText, "context.getString(R.stri…context.getVersionName())");
            // A subscribed user gets the pro card set to 8 (GONE); otherwise it is set to 0
            // (VISIBLE).
            boolean subscribed = state.isUserSubscribed();
            if (subscribed) {
               proCardVisibility = 8;
            } else {
               if (subscribed) {
                  throw new NoWhenBranchMatchedException();
               }
               proCardVisibility = 0;
            }

            Result<Boolean> restoreResult = state.getRestoreResult();
            // Only a Result.Loading shows the spinner and hides the pro badge icon. Any other
            // result, including null (for which instanceof is false), hides the spinner and shows
            // the icon.
            loadingVisibility = restoreResult instanceof Result.Loading ? 0 : 8;
            proBadgeIconVisibility = restoreResult instanceof Result.Loading ? 8 : 0;
            Context themeContext = getRoot().getContext();
            Intrinsics.checkNotNullParameter(themeContext, "context");
            AppTheme appTheme = state.getAppTheme();
            // Picks one of three theme strings. A null appTheme makes the enum switch throw
            // NullPointerException, and any other enum value throws NoWhenBranchMatchedException.
            switch(appTheme) {
            case DARK:
               themeText = themeContext.getString(R.string.settings_item_app_theme_dark);
               Intrinsics.checkNotNullExpressionValue(themeText, "context.getString(R.stri…ings_item_app_theme_dark)");
               break;
            case LIGHT:
               themeText = themeContext.getString(R.string.settings_item_app_theme_light);
               Intrinsics.checkNotNullExpressionValue(themeText, "context.getString(R.stri…ngs_item_app_theme_light)");
               break;
            case SYSTEM_THEME:
               themeText = themeContext.getString(R.string.settings_item_app_theme_system);
               Intrinsics.checkNotNullExpressionValue(themeText, "context.getString(R.stri…gs_item_app_theme_system)");
               break;
            default:
               throw new NoWhenBranchMatchedException();
            }

            userId = state.getUserID();
            proCoverRes = state.getProCoverRes();
            // The subscription flag is read a second time. This value hides both the user id row
            // and the pro badge text for subscribed users.
            boolean subscribedAgain = state.isUserSubscribed();
            if (subscribedAgain) {
               userIdLayoutVisibility = 8;
            } else {
               if (subscribedAgain) {
                  throw new NoWhenBranchMatchedException();
               }
               userIdLayoutVisibility = 0;
            }

            if (subscribedAgain) {
               proBadgeTextVisibility = 8;
            } else {
               if (subscribedAgain) {
                  throw new NoWhenBranchMatchedException();
               }
               proBadgeTextVisibility = 0;
            }
         } else {
            // With no state, all texts become null, every visibility becomes 0 (VISIBLE) and the
            // image resource becomes 0; these values are still written below, because the dirty
            // check passed.
            notificationSettings = null;
            versionText = null;
            themeText = null;
            userId = null;
            stateVisibility = 0;
            proBadgeTextVisibility = 0;
            proCardVisibility = 0;
            proBadgeIconVisibility = 0;
            loadingVisibility = 0;
            proCoverRes = 0;
            userIdLayoutVisibility = 0;
         }

         // Notifications count as off when the state carries no notification settings.
         if (notificationSettings != null) {
            notificationsEnabled = notificationSettings.getEnabled();
         } else {
            notificationsEnabled = false;
         }
      } else {
         // These defaults are never written to views, because the write block below is gated by
         // the same dirty check.
         versionText = null;
         themeText = null;
         userId = null;
         stateVisibility = 0;
         notificationsEnabled = false;
         proBadgeTextVisibility = 0;
         proBadgeIconVisibility = 0;
         loadingVisibility = 0;
         proCoverRes = 0;
         userIdLayoutVisibility = 0;
      }

      // Views are touched only when bit 1 or bit 2 was pending; otherwise they keep what they
      // already show.
      if (stateDirtyFlags != 0L) {
         TextViewBindingAdapter.setText(this.themeValueText, themeText);
         this.proCard.setVisibility(proCardVisibility);
         this.userIdLayout.setVisibility(userIdLayoutVisibility);
         this.layoutSection.setVisibility(stateVisibility);
         this.proBadgeIcon.setVisibility(proBadgeIconVisibility);
         this.loadingIndicator.setVisibility(loadingVisibility);
         TextViewBindingAdapter.setText(this.appVersionText, versionText);
         // The adapter receives the cover resource id from the state, or 0 when the state is null.
         ImageBindingAdapters.loadImage(this.appIconImage, proCoverRes, null, Boolean.TRUE);
         SwitchMaterial notificationSwitch = this.notificationSwitch;
         // setChecked is skipped when the switch already matches, so a rebind leaves a switch with
         // the right value untouched.
         if (notificationSwitch.isChecked() != notificationsEnabled) {
            notificationSwitch.setChecked(notificationsEnabled);
         }

         this.proBadgeText.setVisibility(proBadgeTextVisibility);
         TextViewBindingAdapter.setText(this.userIdValue, userId);
         // supportLabel shares stateVisibility with layoutSection, so the two always show or hide
         // together.
         this.supportLabel.setVisibility(stateVisibility);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      // Returns true when any dirty bit is set; the read is done under the same lock the writers
      // use.
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Assigning 2 instead of OR-ing drops a pending bit 1. That is harmless, because bit 2
         // alone makes executeBindings recompute everything from the current state.
         this.dirtyFlags = 2L;
      }

      // Schedules executeBindings rather than running it now, so several changes before the next
      // pass are applied together.
      this.requestRebind();
   }

   @Override
   public final void setState(SettingsFragmentViewState state) {
      // The state is stored before the flag is set. A pass that sees bit 1 is therefore reading
      // this state or a later one.
      this.state = state;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      // Tells callbacks registered on this binding that its properties changed, before the view
      // update is scheduled.
      notifyChange();
      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // No variable id is accepted here, so the state can only arrive through setState.
      return false;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are registered, so there are never field changes to react to.
      return false;
   }
}
