/*
 * Shows the project list and decides, each time the view is created, whether to open the review
 * prompt. onViewCreated first wires the binding: insets padding, click handlers, adapter
 * callbacks, a navigation-result listener and an observer that renders the ViewModel's projects.
 * It then reads the stored rate-us state and the time since its timestamp, and navigates to the
 * review screen when that time passes a threshold that depends on the state. The list ViewModel is
 * scoped to this fragment, while the selection ViewModel is shared with the activity.
 */
package com.bramerel.editor.feature_projects

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.bramerel.editor.evtenex.R
import insets.InsetsHelper
import app.lifecycle.getNavigationResult
import app.navigation.HiltFragmentBase
import app.navigation.ProjectItemClickHandler
import app.navigation.ProjectItemOpenHandler
import app.navigation.ProjectListAdapter
import app.navigation.ProjectListEventHandler
import app.projects.binding.ProjectsBinding
import rateus.RateUsState
import rateus.TimeConstants
import app.background.ui.ClickDispatcher
import app.background.ui.UiStateObserver
import utils.LongComparisons

class ProjectListFragment: HiltFragmentBase(), fragments.ResettableFragment {
    val projectListViewModel: ProjectListViewModel by viewModels()
    val projectSelectionViewModel by activityViewModels<ProjectSelectionViewModel>()
    val projectAdapter = ProjectListAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses attachToRoot false, because the fragment manager adds the returned root to the
        // container itself.
        return ProjectsBinding.inflate(layoutInflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // bind reuses the view returned by onCreateView instead of inflating it again.
        val binding = ProjectsBinding.bind(view)
        // Apply window insets as padding to the root layout
        val insetsBuilder = InsetsHelper.Builder()
        insetsBuilder.paddingTypes.add(LongComparisons.insetTypesOf(false, true, 251), 15)
        insetsBuilder.applyToView(binding.rootLayout)
        binding.emptyStateText.setOnClickListener(ClickDispatcher(this, 4))
        binding.recyclerView.adapter = projectAdapter
        projectAdapter.onItemClick = ProjectItemClickHandler(this)
        projectAdapter.onItemSelect = ProjectItemOpenHandler(this)
        // Results posted under KEY_OPTION_TYPE for this destination are handed to
        // ProjectListEventHandler.
        getNavigationResult(
            R.id.projectListFragment,
            "KEY_OPTION_TYPE",
            ProjectListEventHandler(this)
        )
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed, and a
        // re-created view registers it again.
        projectListViewModel.projects.observe(
            viewLifecycleOwner,
            UiStateObserver(this, binding, 1)
        )

        val rateUsInfo = projectListViewModel.reviewPromptStore.loadRateUsInfo()
        // Milliseconds since the stored timestamp; a timestamp in the future makes this negative,
        // so no threshold is passed.
        val lastRatedTime = System.currentTimeMillis() - rateUsInfo.lastTimestamp
        // Because the when is used as a value, it must cover every RateUsState. RATED never shows
        // the prompt; NOT_LIKED_IT and both SEND_EMAIL states wait weekMillis, and the rest wait
        // dayMillis.
        val shouldShowRateUs = when(rateUsInfo.latestRateUsState) {
            RateUsState.RATED -> false
            RateUsState.IDLE -> lastRatedTime > TimeConstants.dayMillis
            RateUsState.LIKED_IT -> lastRatedTime > TimeConstants.dayMillis
            RateUsState.NOT_LIKED_IT -> lastRatedTime > TimeConstants.weekMillis
            RateUsState.RATE_LATER -> lastRatedTime > TimeConstants.dayMillis
            RateUsState.SEND_EMAIL -> lastRatedTime > TimeConstants.weekMillis
            RateUsState.SEND_EMAIL_LATER -> lastRatedTime > TimeConstants.weekMillis
        }
        if (shouldShowRateUs) {
            // This runs on every view creation, so returning to the screen checks the rules again.
            findNavController().navigate(R.id.action_projectListFragment_to_navigation_review_us, Bundle(), null)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
