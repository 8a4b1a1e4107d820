package ui.settings;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base for the theme dialog. It passes 0 as the local field count, so no observable
 * fields are watched and only explicit invalidation schedules a rebind.
 */
public abstract class ThemeDialogBaseBinding extends ViewDataBinding {
   public static final int NO_FLAGS = 0;
   public final AppCompatTextView darkThemeText;
   public final View dividerView;
   public final AppCompatTextView lightThemeText;
   public final AppCompatTextView systemThemeText;

   public ThemeDialogBaseBinding(Object bindingComponent, View root, AppCompatTextView darkThemeText, AppCompatTextView lightThemeText, AppCompatTextView systemThemeText, View dividerView) {
      super(bindingComponent, root, 0);
      this.darkThemeText = darkThemeText;
      this.lightThemeText = lightThemeText;
      this.systemThemeText = systemThemeText;
      this.dividerView = dividerView;
   }

   /**
    * ThemeDialogBinding implements this as a no-op.
    */
   public abstract void refreshViews();
}
