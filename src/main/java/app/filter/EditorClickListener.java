/*
 * Routes a click to one of twenty-two editor screens, views or list holders, chosen by the integer
 * type fixed at construction. The constructor stores the target object and the type. onClick
 * switches on type, casts target to the class that case expects, then hands off to that object's
 * listener, callback or view model. Most cases null-check the listener or callback first and do
 * nothing when it is absent. Any type outside 0 to 21 falls to the default branch, which treats
 * target as an EditorShareOptionsDialog.
 */
package app.filter;

import android.text.Layout;
import android.view.View;

import androidx.fragment.app.u_2;

import app.dataimage.ui.DataImageAdapter;
import app.dataimage.ui.DataImageItemViewState;
import app.mediaselection.ui.MediaItemViewState;
import app.mediaselection.ui.MediaSelectionAdapter;
import app.projects.hilt.UpdateProjectNameLambda;
import com.bramerel.editor.base_model.EditorViewItemData;
import com.bramerel.editor.feature_filters.FilterControllerView;
import com.bramerel.editor.feature_frames.FrameSelectionFragment;
import com.bramerel.editor.feature_projects.updatename.UpdateProjectNameDialogFragment;
import com.bramerel.editor.feature_projects.updatename.UpdateProjectNameDialogFragmentViewModel;
import com.bramerel.editor.feature_rateus.EmailReviewDialogFragment;
import com.bramerel.editor.feature_rateus.RateUsDialogFragment;
import com.bramerel.editor.feature_rateus.ReviewAskDialog;
import com.bramerel.editor.feature_subscription.SubscriptionFragment;
import com.bramerel.editor.feature_subscription.SubscriptionViewModel;
import com.bramerel.editor.feature_templates.downloader.TemplateDownloaderDialogFragment;
import com.bramerel.editor.feature_templates.packdetail.TemplatePackDetailFragment;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.alignment.AlignmentControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.crop.CropControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.flip.FlipControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.nudge.NudgeControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.opacity.OpacityControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.overlaymask.OverlayMasksControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.position.PositionControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textshadow.TextShadowControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textstroke.TextStrokeControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.toolbar.ItemEditToolbarView;
import com.bramerel.editor.evtenex.ui.main.share.EditorShareOptionsDialog;

import app.analytics.d2_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import layers.ReorderAction;
import kotlinx.coroutines.internal.m1_2;
import subscription.SubscribeCoroutine;
import textcolor.ColorItemAdapter;
import textcolor.TextColorItem;

public final class EditorClickListener
  implements View.OnClickListener
{
  /**
   * Selects the branch in onClick: values 0 to 21 each have their own case, and any other value
   * takes the default branch.
   */
  public final int type;
  /**
   * Held as Object and cast in onClick, so it must be an instance of the class that matches type,
   * or the cast throws ClassCastException on the first click.
   */
  public final Object target;

  public EditorClickListener(Object target, int type)
  {
    this.type = type;
    this.target = target;
  }
  
  @Override
  public final void onClick(View view)
  {
    switch (this.type)
    {
    // Reached for every type without a case, for example 22 or -1. The dialog goes through the
    // same androidx.activity.m_2.g(...).m() chain used by cases 1, 5, 6, 7 and 10.
    default: 
      {
        EditorShareOptionsDialog dialog = (EditorShareOptionsDialog)this.target;
        androidx.activity.m_2.g(dialog).m();
        return;
      }
    case 21: 
      {
        ItemEditToolbarView toolbar = (ItemEditToolbarView)this.target;
        ItemEditToolbarView.Listener toolbarListener = toolbar.listener;
        if (toolbarListener != null) {
          toolbarListener.onDoneClicked();
        }
        return;
      }
    case 20: 
      {
        TextStrokeControllerView strokeView = (TextStrokeControllerView)this.target;
        // The color picker is hidden before the listener hears of the close, and it is hidden even
        // when no listener is set.
        strokeView.binding.colorPicker.hide();
        TextStrokeControllerView.TextStrokeListener strokeListener = strokeView.listener;
        if (strokeListener != null) {
          strokeListener.onCloseClicked();
        }
        return;
      }
    case 19: 
      {
        TextShadowControllerView shadowView = (TextShadowControllerView)this.target;
        TextShadowControllerView.Listener shadowListener = shadowView.listener;
        if (shadowListener != null) {
          shadowListener.onCloseClicked();
        }
        return;
      }
    case 18: 
      {
        ColorItemAdapter.ColorViewHolder colorHolder = (ColorItemAdapter.ColorViewHolder)this.target;
        Function1<TextColorItem.ColorItem, Unit> onItemClick = colorHolder.onItemClick;
        if (onItemClick != null)
        {
          TextColorItem.ColorItem item = colorHolder.binding.item;
          // The bound item is read only when a callback exists. If the binding has no item,
          // checkNotNull throws a NullPointerException instead of passing null on.
          Intrinsics.checkNotNull(item);
          onItemClick.invoke(item);
        }
        return;
      }
    case 17: 
      {
        PositionControllerView positionView = (PositionControllerView)this.target;
        // The new order is computed for the send-to-back action even when no listener is set to
        // receive it.
        List<Integer> order = positionView.getReorderedIndices(ReorderAction.TO_BACK);
        PositionControllerView.PositionListener positionListener = positionView.listener;
        if (positionListener != null) {
          positionListener.onOrderChanged(order);
        }
        return;
      }
    case 16: 
      {
        OverlayMasksControllerView masksView = (OverlayMasksControllerView)this.target;
        OverlayMasksControllerView.OverlayMasksListener masksListener = masksView.listener;
        if (masksListener != null) {
          masksListener.onCloseClicked();
        }
        return;
      }
    case 15: 
      {
        OpacityControllerView opacityView = (OpacityControllerView)this.target;
        EditorViewItemData item = opacityView.editorViewItemData;
        // Apply is reported only when both the item and the listener are present, so a missing
        // item makes the click a no-op.
        if (item != null)
        {
          OpacityControllerView.OpacityListener opacityListener = opacityView.listener;
          if (opacityListener != null) {
            opacityListener.onApply(item);
          }
        }
        return;
      }
    case 14: 
      {
        NudgeControllerView nudgeView = (NudgeControllerView)this.target;
        NudgeControllerView.NudgeListener nudgeListener = nudgeView.listener;
        if (nudgeListener != null) {
          nudgeListener.onCloseClicked();
        }
        return;
      }
    case 13: 
      {
        FlipControllerView flipView = (FlipControllerView)this.target;
        FlipControllerView.FlipControllerListener flipListener = flipView.listener;
        if (flipListener != null) {
          // The flip controller's close control reports through onBackClicked rather than
          // onCloseClicked.
          flipListener.onBackClicked();
        }
        return;
      }
    case 12: 
      {
        CropControllerView cropView = (CropControllerView)this.target;
        EditorViewItemData item = cropView.item;
        // Same two-level check as the opacity case: with no item or no listener, nothing is sent.
        if (item != null)
        {
          CropControllerView.CropListener cropListener = cropView.listener;
          if (cropListener != null) {
            cropListener.onItemChanged(item);
          }
        }
        return;
      }
    case 11: 
      {
        AlignmentControllerView alignmentView = (AlignmentControllerView)this.target;
        // The view sets its own alignment to center first, so the control reflects the change even
        // if no listener is attached. The listener is then told the same value.
        alignmentView.updateAlignment(Layout.Alignment.ALIGN_CENTER);
        AlignmentControllerView.AlignmentListener alignmentListener = alignmentView.listener;
        if (alignmentListener != null) {
          alignmentListener.onAlignmentChanged(Layout.Alignment.ALIGN_CENTER);
        }
        return;
      }
    case 10: 
      {
        TemplatePackDetailFragment fragment = (TemplatePackDetailFragment)this.target;
        androidx.activity.m_2.g(fragment).m();
        return;
      }
    case 9: 
      {
        TemplateDownloaderDialogFragment fragment = (TemplateDownloaderDialogFragment)this.target;
        m1_2 downloadJob = fragment.getDownloaderViewModel().downloadJob;
        // Only a non-null download job receives c(null). That step comes before the fragment
        // reaches the shared m_2.g(...).m() chain, which runs whether or not a job exists.
        if (downloadJob != null) {
          downloadJob.c(null);
        }
        androidx.activity.m_2.g(fragment).m();
        return;
      }
    case 8: 
      {
        SubscriptionFragment fragment = (SubscriptionFragment)this.target;
        SubscriptionViewModel viewModel = fragment.getViewModel();
        u_2 activity = fragment.c0();
        // Passes om.g_2.h the value d2_2.h gives for the view model, two nulls, a new
        // SubscribeCoroutine built from the view model and the activity from c0(), and 3. Nothing
        // here checks the outcome of that call.
        om.g_2.h(d2_2.h(viewModel), null, null, new SubscribeCoroutine(viewModel, activity, null), 3);
        return;
      }
    case 7: 
      {
        ReviewAskDialog dialog = (ReviewAskDialog)this.target;
        androidx.activity.m_2.g(dialog).m();
        return;
      }
    case 6: 
      {
        RateUsDialogFragment fragment = (RateUsDialogFragment)this.target;
        androidx.activity.m_2.g(fragment).m();
        return;
      }
    case 5: 
      {
        EmailReviewDialogFragment fragment = (EmailReviewDialogFragment)this.target;
        androidx.activity.m_2.g(fragment).m();
        return;
      }
    case 4: 
      {
        UpdateProjectNameDialogFragment fragment = (UpdateProjectNameDialogFragment)this.target;
        UpdateProjectNameDialogFragmentViewModel viewModel = fragment.getViewModel();
        // Same call shape as case 8, but with an UpdateProjectNameLambda over the view model and
        // no activity.
        om.g_2.h(d2_2.h(viewModel), null, null, new UpdateProjectNameLambda(viewModel, null), 3);
        return;
      }
    case 3: 
      {
        MediaSelectionAdapter.CameraViewHolder cameraHolder = (MediaSelectionAdapter.CameraViewHolder)this.target;
        Function1<MediaItemViewState, Unit> onItemClick = cameraHolder.onItemClick;
        if (onItemClick != null)
        {
          MediaItemViewState.CameraItem item = cameraHolder.binding.item;
          // As in case 18, a null bound camera item makes checkNotNull throw, but only when a
          // callback is set.
          Intrinsics.checkNotNull(item);
          onItemClick.invoke(item);
        }
        return;
      }
    case 2: 
      {
        DataImageAdapter.DataImageViewHolder imageHolder = (DataImageAdapter.DataImageViewHolder)this.target;
        Function1<DataImageItemViewState, Unit> onClick = imageHolder.onClick;
        if (onClick != null)
        {
          // The data image holder's callback field is named onClick rather than onItemClick, but
          // the null checks follow case 18.
          DataImageItemViewState item = imageHolder.binding.item;
          Intrinsics.checkNotNull(item);
          onClick.invoke(item);
        }
        return;
      }
    case 1: 
      {
        FrameSelectionFragment fragment = (FrameSelectionFragment)this.target;
        androidx.activity.m_2.g(fragment).m();
        return;
      }
    case 0: 
      {
        FilterControllerView filterView = (FilterControllerView)this.target;
        // While the progress panel is shown, the click only switches back to the filter list. From
        // any other panel, the listener is told about the item, and only when item and listener
        // are both set. EditorKeyListener's back handling makes the same panel check but reports
        // onCancel instead.
        if (filterView.currentPanel == FilterPanelMode.FILTER_PROGRESS)
        {
          filterView.showFilterList();
        }
        else
        {
          EditorViewItemData item = filterView.item;
          if (item != null)
          {
            FilterControllerView.Listener filterListener = filterView.listener;
            if (filterListener != null) {
              filterListener.onItemSelected(item);
            }
          }
        }
        return;
      }
    }
  }
}
