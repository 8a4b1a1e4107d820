/*
 * Shows one list of template packs. onCreate reads a required CategoryDestination argument, stores
 * it on the fragment-scoped view model and launches the matching loader in the view model's scope.
 * onViewCreated attaches the pack adapter, wires clicks and observes the view model's state. Item
 * clicks select a template on the activity-scoped selection view model once storage permission is
 * handled, and pack clicks open pack detail.
 */
package template.packlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.bramerel.editor.data_templates.datasource.local.model.TemplateItemEntity
import com.bramerel.editor.feature_templates.TemplateSelectionViewModel
import com.bramerel.editor.feature_templates.category.TemplatePackListFragmentViewModel
import com.bramerel.editor.evtenex.R
import kotlinx.coroutines.launch
import permissions.Permission
import permissions.PermissionsRunner
import template.binding.TemplatePackListBinding

class TemplatePackListFragment : HiltFragment() {

    private val packListViewModelLazy: TemplatePackListFragmentViewModel by viewModels()
    private val selectionViewModel: TemplateSelectionViewModel by activityViewModels()
    /**
     * Held by the fragment rather than the view, so the adapter and its pack list survive view
     * recreation.
     */
    @JvmField val packListAdapter = TemplatePackAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = getPackListViewModel()

        // The !! throws if the argument is absent, so callers must always put a
        // CategoryDestination under KEY_PACK_LIST_TYPE.
        val destination: CategoryDestination = arguments?.getParcelable<CategoryDestination>(KEY_PACK_LIST_TYPE)!!

        viewModel.currentJob = destination

        // Any other destination type launches no loader.
        if (destination is CategoryDestination.Default) {
            // Launched in viewModelScope, so loading outlives the fragment's view and is cancelled
            // only when the view model is cleared.
            viewModel.viewModelScope.launch { CuratedCategoryLoader(viewModel).load() }
        } else if (destination is CategoryDestination.Category) {
            viewModel.viewModelScope.launch { SpecificCategoryLoader(destination, viewModel).load() }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding: TemplatePackListBinding =
            TemplatePackListBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Rebinds to the view already inflated in onCreateView instead of inflating again.
        val binding: TemplatePackListBinding = TemplatePackListBinding.bind(view)

        binding.templateList.adapter = packListAdapter

        // Both callbacks are assigned before the state observer can fill the list, because holders
        // capture them at creation.
        packListAdapter.onItemClick = { itemViewState ->

            PermissionsRunner.runWithPermissions(
                this@TemplatePackListFragment,
                arrayOf(Permission.WRITE_EXTERNAL_STORAGE)
            ) {
                val templateItem: TemplateItemEntity = itemViewState.templateItemEntity
                // The selection goes to the activity-scoped view model, which is shared with other
                // fragments of the same activity.
                selectionViewModel.selectTemplate(templateItem)
            }
        }
        packListAdapter.onPackIdClick = { id ->
            val navController = findNavController()
            // Navigation arguments for the pack detail screen
            val argumentMap = HashMap<String, Any?>()
            argumentMap["templatePackId"] = id
            val bundle = Bundle()
            if (argumentMap.containsKey("templatePackId")) {
                bundle.putString("templatePackId", argumentMap["templatePackId"] as String?)
            }
            navController.navigate(
                R.id.action_templateSelectionFragment_to_templatePackDetailFragment,
                bundle,
                null
            )
        }

        // Each emission holds the whole pack list, which replaces the shown one, and opens a deep-linked pack.
        getPackListViewModel().state.observe(viewLifecycleOwner, EditorObserver(this, binding, 0))
    }

    /**
     * Also used by the deep link navigation to reset the pending action after it navigates.
     */
    fun getPackListViewModel(): TemplatePackListFragmentViewModel {
        return packListViewModelLazy
    }

    companion object {
        /**
         * Argument key under which the CategoryDestination parcelable must be supplied.
         */
        const val KEY_PACK_LIST_TYPE = "KEY_PACK_LIST_TYPE"
    }
}
