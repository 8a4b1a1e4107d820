/*
 * Holds typed references to an image-stroke panel: two layouts, a TabLayout, a divider, and the
 * colour and width controller views. No data variable is declared, so callers drive the tabs and
 * controllers directly. The subclass resolves each view and passes it once to these final fields.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.imagestroke.tabviews.ImageStrokeColorControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.imagestroke.tabviews.ImageStrokeWidthControllerView;

public abstract class ImageStrokeBinding extends ViewDataBinding {
  public final ImageStrokeColorControllerView colorController;

  public final ConstraintLayout contentLayout;

  public final View divider;

  public final ConstraintLayout tabContainerLayout;

  public final TabLayout tabLayout;

  public final ImageStrokeWidthControllerView widthController;

  /**
   * Subclasses must pass views in this parameter order; the 0 given to super means no observable
   * fields are tracked.
   */
  public ImageStrokeBinding(Object _bindingComponent, View _root,
      ConstraintLayout contentLayout, ConstraintLayout tabContainerLayout, TabLayout tabLayout,
      View divider, ImageStrokeColorControllerView colorController,
      ImageStrokeWidthControllerView widthController) {
    super(_bindingComponent, _root, 0);
    this.contentLayout = contentLayout;
    this.tabContainerLayout = tabContainerLayout;
    this.tabLayout = tabLayout;
    this.divider = divider;
    this.colorController = colorController;
    this.widthController = widthController;
  }
}
