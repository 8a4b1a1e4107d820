/*
 * Handles hardware key events for five editor controller views, chosen by the integer type fixed
 * at construction. Each case casts the stored FrameLayout to its controller class. While the view
 * is visible, it reacts to the back key by forwarding to that controller's listener. The returned
 * boolean tells Android whether the event was consumed, and the cases differ in which keys they
 * consume.
 */
package app.filter;

import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.bramerel.editor.feature_filters.FilterControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.alignment.AlignmentControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.imagestroke.ImageStrokeControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.opacity.OpacityControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.shapecolor.ShapeColorControllerView;

public final class EditorKeyListener
  implements View.OnKeyListener
{
  public final int type;
  /**
   * Must be the controller class that matches type, because any type other than 0 to 3 casts it to
   * ShapeColorControllerView.
   */
  public final FrameLayout controllerView;

  // Key codes: 4 is the back key, 66 the enter key
  @Override
  public final boolean onKey(View v, int keyCode, KeyEvent event)
  {
    // Starts as consumed, and the cases clear it for keys they pass on.
    boolean handled = true;
    switch (this.type)
    {
    case 0: 
      {
        FilterControllerView filterView = (FilterControllerView)this.controllerView;
        // Only the down event of the back key on a visible view acts (0 is ACTION_DOWN and
        // VISIBLE), so one press triggers one action. The case still returns true for every key,
        // so all keys reaching this view are consumed.
        if (keyCode == 4 && event.getAction() == 0 && filterView.getVisibility() == 0)
        {
          if (filterView.currentPanel == FilterPanelMode.FILTER_PROGRESS)
          {
            filterView.showFilterList();
          }
          else
          {
            FilterControllerView.Listener filterListener = filterView.listener;
            if (filterListener != null) {
              filterListener.onCancel();
            }
          }
        }
        return true;
      }
    case 1: 
      {
        AlignmentControllerView alignmentView = (AlignmentControllerView)this.controllerView;
        // Any back event is consumed even while the view is hidden. With no action check, both the
        // down and up events of one press reach the listener.
        if (keyCode == 4)
        {
          if (alignmentView.getVisibility() == 0)
          {
            AlignmentControllerView.AlignmentListener alignmentListener = alignmentView.listener;
            if (alignmentListener != null) {
              alignmentListener.onCloseRequested();
            }
          }
        }
        else
        {
          handled = false;
        }
        return handled;
      }
    case 2: 
      {
        ImageStrokeControllerView strokeView = (ImageStrokeControllerView)this.controllerView;
        if (keyCode == 4)
        {
          if (strokeView.getVisibility() == 0)
          {
            // The keyboard is hidden from the color controller before the listener's back action
            // runs.
            androidutils.MiscUtils.hideKeyboard(strokeView.binding.colorController);
            ImageStrokeControllerView.ImageStrokeControllerListener strokeListener = strokeView.listener;
            if (strokeListener != null) {
              strokeListener.onBackClicked();
            }
          }
        }
        else if (keyCode != 66)
        {
          // Reached only for keys other than back and enter, so enter stays consumed without any
          // action.
          handled = false;
        }
        return handled;
      }
    case 3: 
      {
        OpacityControllerView opacityView = (OpacityControllerView)this.controllerView;
        if (keyCode == 4)
        {
          if (opacityView.getVisibility() == 0)
          {
            OpacityControllerView.OpacityListener opacityListener = opacityView.listener;
            if (opacityListener != null) {
              opacityListener.onReset();
            }
          }
        }
        else
        {
          handled = false;
        }
        return handled;
      }
    default: 
      {
        ShapeColorControllerView shapeColorView = (ShapeColorControllerView)this.controllerView;
        if (keyCode == 4)
        {
          if (shapeColorView.getVisibility() == 0)
          {
            // The search is cleared before the listener's onReset runs.
            shapeColorView.clearSearch();
            ShapeColorControllerView.ShapeColorListener shapeColorListener = shapeColorView.listener;
            if (shapeColorListener != null) {
              shapeColorListener.onReset();
            }
          }
        }
        else if (keyCode != 66)
        {
          handled = false;
        }
        return handled;
      }
    }
  }

  public EditorKeyListener(FrameLayout controllerView, int type)
  {
    this.type = type;
    this.controllerView = controllerView;
  }
}
