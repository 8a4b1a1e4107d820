/*
 * Routes each observed state emission to one of seven screen handlers chosen by kind. Each handler
 * casts first and second to that screen's fragment and data binding, and casts value to its state
 * type. A handler pushes the state into adapters and bindings, then reacts to one-off results such
 * as navigation, sharing, analytics or segmentation output. The roles of first and second differ
 * by kind: for kinds 1, 2 and 4 first is the fragment, while for 0, 3, 5 and the fallback first is
 * the binding.
 */
package app.background.ui

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.ui.base.ProjectSizeItem as ProjectSizeItemViewState
import app.ui.base.ProjectSizeList
import app.binding2.MainTabsBinding
import app.databinding2.EditorBinding
import app.databinding2.ProjectSizeBinding
import app.databinding2.SaveOptionsBinding
import app.navigation.ProjectListFragmentViewState
import app.projects.binding.ProjectsBinding
import app.segmentation.SegmentationControllerViewState as SegmentationViewState
import android.graphics.Bitmap
import app.share2.MimeType
import app.share2.ShareIntentRequest
import app.ui.binding.PaywallBinding
import app.util.AppHelpers
import app.welcome.WelcomeBinding
import app.welcome.ui.NavigateToSubscription
import ui.WelcomePageKind
import ui.WelcomeUiState
import analytics2.AnalyticsEvent
import analytics2.EventParams
import com.google.firebase.FirebaseNetworkException
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.feature_background.BackgroundSelectionFragment
import com.bramerel.editor.feature_projects.ProjectListFragment
import com.bramerel.editor.feature_subscription.SubscriptionFragment
import com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData
import com.bramerel.editor.feature_welcome.WelcomeFragment
import com.bramerel.editor.evtenex.R
import com.bramerel.editor.evtenex.ui.main.create.CreateProjectSizeFragment
import com.bramerel.editor.evtenex.ui.main.editor.EditorFragment
import com.bramerel.editor.evtenex.ui.main.share.EditorShareOptionsDialog
import result.Result
import result.states.ShareResult
import subscription.NavigateBackWhenRestoredCoroutine
import subscription.NavigateBackWhenSubscribedCoroutine
import subscription.SubscriptionPackageItemViewState as SubscriptionFeaturePackageViewState
import kotlinx.coroutines.launch
import subscription.SubscriptionFragmentViewState
import subscription.SubscriptionResultEvent

/** Utility class for observing observable ui state . */
class UiStateObserver(
        private val first: Any,
        private val second: Any,
        private val kind: Int
) : Observer<Any> {

    /**
     * None of the casts below are checked against kind, so whoever builds this observer must pair
     * kind with matching objects; a wrong pairing throws ClassCastException on the first emission,
     * not at construction.
     */
    override fun onChanged(value: Any) {
        // kind selects the screen whose binding and fragment are held in first and second
        when (kind) {
            1 -> {
                val target = first as ProjectListFragment
                val view = second as ProjectsBinding
                val state = value as ProjectListFragmentViewState

                // The adapter list is replaced wholesale and notifyDataSetChanged redraws every
                // row, so an empty projectItemViewStateList clears the screen;
                // executePendingBindings then applies the binding immediately instead of on the
                // next frame.
                target.projectAdapter.itemViewStates.clear()
                target.projectAdapter.itemViewStates.addAll(state.projectItemViewStateList)
                target.projectAdapter.notifyDataSetChanged()

                view.setProjects(state)
                view.executePendingBindings()
            }

            2 -> {
                val target = first as SubscriptionFragment
                val view = second as PaywallBinding
                val state = value as SubscriptionFragmentViewState
                val defaultValue = emptyList<SubscriptionFeaturePackageViewState>()

                // This check runs on every emission, so a re-emitted state that still carries a
                // Success event launches another navigate-back coroutine in the fragment's scope.
                if (state.subscriptionResultEvent is SubscriptionResultEvent.Success) {
                    AppHelpers.getCoroutineScope(target)
                            .launch(block = NavigateBackWhenSubscribedCoroutine(target))
                }

                val restoreResult = state.restoreResult
                // The restore result's data is read as a Boolean: a successful restore reporting
                // false, an error or a pending result leaves the screen open.
                if (restoreResult is Result.Success && restoreResult.data) {
                    AppHelpers.getCoroutineScope(target)
                            .launch(block = NavigateBackWhenRestoredCoroutine(target))
                }

                // Any packageListResponse other than Success, such as loading or an error, empties
                // the package list rather than keeping the previous items.
                val packageListResponse = state.packageListResponse
                target.featureCoverAdapter.itemViewStateList.clear()
                target.featureCoverAdapter.itemViewStateList.addAll(
                        if (packageListResponse is Result.Success) packageListResponse.data else defaultValue
                )
                target.featureCoverAdapter.notifyDataSetChanged()

                view.setState(state)
                view.executePendingBindings()
            }

            4 -> {
                val target = first as CreateProjectSizeFragment
                val view = second as ProjectSizeBinding
                val state = value as ProjectSizeList
                val itemWidth = target.resources.getDimension(R.dimen.create_project_size_social_media_item_width)
                // The horizontal padding centres one item on screen: with a 1080 px display and a
                // 300 px item width, the padding is 540 - 150 = 390 px on each side. The width
                // comes from the system display metrics, not from the list's own width.
                val itemPadding = (android.content.res.Resources.getSystem().displayMetrics.widthPixels / 2f) - (itemWidth / 2f)

                view.sizeList.setPadding(
                        itemPadding.toInt(),
                        view.sizeList.paddingTop,
                        itemPadding.toInt(),
                        view.sizeList.paddingBottom
                )

                val layoutParams = view.sizeList.layoutParams
                // The list is sized for the item with the largest height-to-width ratio: a size
                // 1000 wide and 2000 tall gives ratio 2, so with a 300 px item width the height is
                // 600 px plus the list margin.
                state.items.maxByOrNull { projectSizeItemViewState: ProjectSizeItemViewState ->
                    projectSizeItemViewState.preview.height / projectSizeItemViewState.preview.width
                }?.let { projectSizeItemViewState: ProjectSizeItemViewState ->
                    val itemHeight = (projectSizeItemViewState.preview.height / projectSizeItemViewState.preview.width) * itemWidth +
                            target.resources.getDimension(R.dimen.create_project_size_social_media_list_margin)

                    layoutParams.height = itemHeight.toInt()
                }
                // This runs even when items is empty and maxByOrNull returned null; in that case
                // the height stays as it was.
                view.sizeList.layoutParams = layoutParams

                target.sizeAdapter.submitList(state.items)
                // The preview shows the first item whose selected flag is set; if no item is
                // selected, the preview keeps whatever it showed before.
                state.items.firstOrNull(ProjectSizeItemViewState::isSelected)?.let { selectedItem: ProjectSizeItemViewState ->
                    view.previewView.setItemViewData(selectedItem.preview)
                }

                view.setItem(state)
                view.executePendingBindings()
            }

            3 -> {
                val view = first as WelcomeBinding
                val target = second as WelcomeFragment
                val state = value as WelcomeUiState

                view.setState(state)
                view.executePendingBindings()

                // A Success kind both navigates to the subscription screen with InitialLogin
                // launch data and is logged as a success below. A Navigate kind instead goes
                // through the fragment's navigationHandler with the host activity.
                if (state.kind is WelcomePageKind.Success) {
                    target.findNavController().navigate(
                            NavigateToSubscription(
                                    SubscriptionFragmentLaunchData.InitialLogin
                            )
                    )
                }
                if (state.kind is WelcomePageKind.Navigate) {
                    target.navigationHandler.navigate(target.requireActivity() as AppCompatActivity)
                }
                // Only a failure whose error is a FirebaseNetworkException shows the connection
                // toast, but every failure, whatever its error, is still logged as failed below.
                if ((state.kind as? WelcomePageKind.Failed)?.error is FirebaseNetworkException) {
                    Toast.makeText(
                            target.requireActivity(),
                            R.string.check_your_network_connection,
                            Toast.LENGTH_SHORT
                    ).show()
                }

                // Kinds other than Failed and Success send no event_login_result event.
                if (state.kind is WelcomePageKind.Failed) {
                    target.eventTracker.analytics.trackEvent(
                            AnalyticsEvent(
                                    "event_login_result",
                                    EventParams().apply {
                                        values.put("result", "failed")
                                    }
                            )
                    )
                } else if (state.kind is WelcomePageKind.Success) {
                    target.eventTracker.analytics.trackEvent(
                            AnalyticsEvent(
                                    "event_login_result",
                                    EventParams().apply {
                                        values.put("result", "success")
                                    }
                            )
                    )
                }
            }

            0 -> {
                val view = first as MainTabsBinding
                val target = second as BackgroundSelectionFragment
                @Suppress("UNCHECKED_CAST")
                val state = value as List<BackgroundGroupType>

                // A new pager adapter is built from the full group list on every emission,
                // replacing the previous adapter and its pages.
                view.viewPager.adapter = BackgroundPagerAdapter(
                        target.requireContext(),
                        target.childFragmentManager,
                        state
                )
                // setupWithViewPager rebuilds the tabs from the new adapter's page titles, so it
                // must come after the adapter assignment.
                view.tabLayout.setupWithViewPager(view.viewPager)
            }

            5 -> {
                val view = first as EditorBinding
                val target = second as EditorFragment
                val state = value as SegmentationViewState

                view.mainBottomController
                        .segmentationControllerView
                        .setViewState(state)
                view.executePendingBindings()

                val result = state.segmentationExecutorResult
                // Only a successful segmentation changes the edited item; the view state above is
                // applied for every result.
                if (result is Result.Success<Bitmap>) {
                    val editorViewModel = target.editorViewModel
                    val editingItem = editorViewModel.findEditingItem()
                    // With no item being edited, the result is dropped. A non-image editing item
                    // is passed back unchanged, so updateAndEditItem is still called for it.
                    if (editingItem != null) {
                        editorViewModel.updateAndEditItem(
                                if (editingItem is EditorViewItemData.EditorViewImageItemData) {
                                    editingItem.copy(segmentedBitmap = result.data)
                                } else {
                                    editingItem
                                }
                        )
                    }
                }
            }

            else -> {
                // Every kind not matched above lands here and is cast as the share dialog, so a
                // new kind needs its own branch before this one.
                val view = first as SaveOptionsBinding
                val target = second as EditorShareOptionsDialog
                val state = value as ShareResult
                when (state) {
                    ShareResult.Pending -> {
                        view.moreAppsText.text = target.getString(R.string.editor_share_dialog_menu_item_more_apps)
                    }

                    ShareResult.Failed -> {
                        view.moreAppsText.text = target.getString(R.string.editor_share_dialog_menu_item_preparing_to_share)
                    }

                    is ShareResult.Ready -> {

                        view.moreAppsText.text = target.getString(R.string.editor_share_dialog_menu_item_more_apps)

                        // The share chooser is started with the file's absolute path and an image
                        // MIME type. Only afterwards is the dialog popped, so startActivity runs
                        // while the dialog is still attached to its activity.
                        target.startActivity(
                                target.shareIntentProvider.createShareIntent(
                                        ShareIntentRequest(
                                                state.file.absolutePath,
                                                MimeType.IMAGE,
                                                null
                                        )
                                )
                        )
                        target.findNavController().popBackStack()
                    }
                }
            }
        }
    }
}

/** The size a size item shows in the preview. */
private val ProjectSizeItemViewState.preview get() = projectSize

/**
 * This is the predicate for the preview lookup, so it decides which size item appears in the
 * preview.
 */
private val ProjectSizeItemViewState.isSelected get() = selected
