/*
 * Shows the data images of one type in a recycler list. newInstance stores the type in the
 * arguments, and onCreate reads it back and launches a load in the list view model's scope,
 * storing the results as a list view state. onViewCreated attaches the adapter and sets a click
 * handler. That handler records the selection and keeps one tracked download job per image URL.
 * The list's items and selection state are then observed for the view's lifetime.
 */
package app.dataimage.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.background.colors.ChangeObserver
import app.binding.RecyclerBinding
import app.dataimage.loader.DataImageType
import com.bramerel.editor.feature_images.DataImageSelectionViewModel
import com.bramerel.editor.feature_images.image.DataImageListViewModel
import uicommon.PageFragment as FragmentMarker
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DataImageFragment :InjectableFragment(), FragmentMarker {

    companion object {
        fun newInstance(type: DataImageType): DataImageFragment {
            val fragment = DataImageFragment()
            val args = Bundle()
            args.putSerializable("KEY_DATA_IMAGE_TYPE", type)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Scoped to the parent fragment, so sibling fragments under the same parent share one
     * instance; requireParentFragment throws if this fragment has no parent.
     */
    val imageTabsViewModel: DataImageSelectionViewModel by viewModels({ requireParentFragment() })
    val devByteViewModel: DataImageListViewModel by viewModels()
    val adapter = DataImageAdapter()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the argument is missing, so instances must be created through
        // newInstance.
        val dataImageType = arguments?.getSerializable("KEY_DATA_IMAGE_TYPE") as DataImageType
        val dataImageListViewModel = devByteViewModel
        // Loads the images of the given type and publishes them as item view states
        dataImageListViewModel.viewModelScope.launch {
            val dataImages = dataImageListViewModel.imageRepository.loadDataImages(dataImageType)
            // setValue must run on the main thread; viewModelScope launches on the main
            // dispatcher, so this call is made there.
            dataImageListViewModel.mutableItems.setValue(
                DataImageListViewState(dataImages.map { DataImageItemViewState(it) }.toMutableList())
            )
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding: RecyclerBinding = RecyclerBinding.inflate(layoutInflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = RecyclerBinding.bind(view)
        binding.recyclerView.adapter = adapter
        // Assigned before the observers below, so holders created when items arrive get this
        // handler.
        adapter.onItemClick = { itemViewState ->
            val dataImageListViewModel = devByteViewModel
            dataImageListViewModel.selectedImage = itemViewState
            val dataImageUrl = itemViewState.dataImageItemEntity.dataImageUrl
            // A running download of the same image is cancelled before a new one starts
            if (dataImageListViewModel.downloadTasks.containsKey(dataImageUrl)) {
                dataImageListViewModel.downloadTasks[dataImageUrl]?.cancel()
            }
            dataImageListViewModel.downloadTasks[dataImageUrl] = dataImageListViewModel.viewModelScope.launch(
                block = { OnItemSelectedLambda(dataImageListViewModel, dataImageUrl, itemViewState).run() }
            )
        }
        devByteViewModel.items.observe(
            viewLifecycleOwner, FragmentObserver(this, 0))

        devByteViewModel.selectionState.observe(viewLifecycleOwner, ChangeObserver(this, 2))

    }



}
