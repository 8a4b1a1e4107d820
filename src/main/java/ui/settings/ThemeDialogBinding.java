/*
 * Binds the theme selection dialog layout, which has no binding expressions. The constructor maps
 * the root and five id-tagged views into six slots and passes the three theme texts and the
 * divider to ThemeDialogBaseBinding. executeBindings only clears the dirty flags, so the views
 * keep whatever the layout or the dialog code sets on them.
 */
package ui.settings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.bramerel.editor.evtenex.R;

public final class ThemeDialogBinding extends ThemeDialogBaseBinding {
   /**
    * The ids fill slots 1 to 5, and slot 0 is the root. The 6 passed to mapBindings is one more
    * than the highest index used.
    */
   public static final SparseIntArray viewIdIndexes;
   public long dirtyFlags;

   static {
      SparseIntArray indexes = new SparseIntArray();
      viewIdIndexes = indexes;
      indexes.put(R.id.imageViewCancel, 1);
      indexes.put(R.id.viewDivider, 2);
      indexes.put(R.id.textViewDarkTheme, 3);
      indexes.put(R.id.textViewLightTheme, 4);
      indexes.put(R.id.textViewSystemTheme, 5);
   }

   public ThemeDialogBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdIndexes));
   }

   private ThemeDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[5], (View)bindings[2]);
      // Type-checks a bound view that is not kept as a field
      ConstraintLayout cancelView = (ConstraintLayout)bindings[1];
      AppCompatTextView darkThemeText = (AppCompatTextView)bindings[3];
      AppCompatTextView lightThemeText = (AppCompatTextView)bindings[4];
      AppCompatTextView systemThemeText = (AppCompatTextView)bindings[5];
      View dividerView = (View)bindings[2];
      this.dirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      // No view reads viewState, so a pass only resets the flags, and hasPendingBindings turns
      // false.
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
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
         // Sets bit 2 and schedules a pass; since the pass writes nothing, its only effect is
         // clearing the flag.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final void refreshViews() {
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // No variable id is accepted by this binding.
      return false;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
