/*
 * Declares the abstract data-binding class for the R.layout.dialog_theme_selection layout. It
 * holds the three theme option texts, the divider and a viewState value that the layout does not
 * bind to any view. The static inflate and bind factories hand the layout id to ViewDataBinding
 * and return the binding the library creates for it, using the globally set component unless one
 * is passed. ThemeDialogBinding supplies the views through the constructor and implements
 * refreshViews.
 */
package ui.settings;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.bramerel.editor.evtenex.R;

public abstract class ThemeDialogBaseBinding extends ViewDataBinding {
   public static final int NO_FLAGS = 0;
   public final AppCompatTextView darkThemeText;
   public final View dividerView;
   public final AppCompatTextView lightThemeText;
   public final AppCompatTextView systemThemeText;
   /** The dialog's state, as the dialog hands it over (the layout binds no view to it). */
   public app.editor.result.ThemeSelectionDialogViewState viewState;

   /**
    * The views are stored in the fields of the same name. The 0 given to super means no observable
    * fields are watched.
    */
   public ThemeDialogBaseBinding(Object bindingComponent, View root, AppCompatTextView darkThemeText, AppCompatTextView lightThemeText, AppCompatTextView systemThemeText, View dividerView) {
      super(bindingComponent, root, 0);
      this.darkThemeText = darkThemeText;
      this.lightThemeText = lightThemeText;
      this.systemThemeText = systemThemeText;
      this.dividerView = dividerView;
   }

   /**
    * A hook for a subclass to update its views. In ThemeDialogBinding it does nothing.
    */
   public abstract void refreshViews();

   @NonNull
   public static ThemeDialogBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static ThemeDialogBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
      // Inflates dialog_theme_selection under root, adding it to root only when attachToRoot is
      // true, as LayoutInflater does.
      return ViewDataBinding.<ThemeDialogBaseBinding>inflateInternal(inflater, R.layout.dialog_theme_selection, root, attachToRoot, component);
   }

   @NonNull
   public static ThemeDialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static ThemeDialogBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // Inflates with no parent, so the root gets no layout params from a parent and is not
      // attached.
      return ViewDataBinding.<ThemeDialogBaseBinding>inflateInternal(inflater, R.layout.dialog_theme_selection, null, false, component);
   }

   public static ThemeDialogBaseBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ThemeDialogBaseBinding bind(@NonNull View view, @Nullable Object component) {
      // The view must be the root of a dialog_theme_selection layout; the layout id selects the
      // binding class the library builds.
      return (ThemeDialogBaseBinding)bind(component, view, R.layout.dialog_theme_selection);
   }
}
