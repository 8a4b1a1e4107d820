/*
 * Loads the background images of one type, starts a download when an item is clicked, and sends
 * the clicked item to the parent fragment's selection view model. The list view model holds the
 * shared state: downloadStateMutable holds the whole list, downloadJobs maps each URL to its job,
 * pendingDownloads marks the last clicked item, and downloadResults publishes it. onCreate starts
 * the load, and onViewCreated sets up the click handler and the observers.
 */
package app.hilt.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.binding2.BackgroundImageListBinding
import component.ComponentHolder
import app.background.BackgroundGroup as BackgroundImageType
import com.bramerel.editor.feature_background.BackgroundSelectionViewModel
import com.bramerel.editor.feature_background.image.BackgroundImageListViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BackgroundImageListFragment : BaseHiltFragment(),
	ComponentHolder {

	private val backgroundImageListViewModel: BackgroundImageListViewModel by viewModels()

	private val backgroundSelectionViewModel: BackgroundSelectionViewModel by viewModels(
		ownerProducer = { requireParentFragment() })

	private val adapter = BackgroundImageAdapter()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// The arguments must hold a BackgroundImageType under this key, or the cast throws.
		val backgroundImageType =
			arguments?.getSerializable(KEY_BACKGROUND_IMAGE_TYPE) as BackgroundImageType

		backgroundImageListViewModel.apply {
			viewModelScope.launch {
				val backgroundImageItemEntities = thumbnailRepository.loadBackgroundImages(
					backgroundImageType)
				// Every item starts with no mask state, and the posted list reaches the
				// downloadState observer set in onViewCreated.
				val backgroundImageItemViewStates =
					backgroundImageItemEntities.map { BackgroundImageItemViewState(it) }
				downloadStateMutable.value =
					BackgroundImageListViewState(backgroundImageItemViewStates)
			}
		}
	}

	override fun onCreateView(inflater: LayoutInflater,
	                          container: ViewGroup?,
	                          savedInstanceState: Bundle?): View? {
		val binding: BackgroundImageListBinding =
			BackgroundImageListBinding
				.inflate(layoutInflater,
				         container,
				         false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		val binding: BackgroundImageListBinding = BackgroundImageListBinding.bind(view)
		binding.recyclerViewBackgroundImage.adapter = adapter
		adapter.onItemClick = { backgroundImageViewState ->
			backgroundImageListViewModel.apply {
				// Marks this item as the selected one. Jobs for items clicked earlier keep
				// updating the list but stop publishing.
				pendingDownloads = backgroundImageViewState

				val backgroundImageUrl =
					backgroundImageViewState.backgroundImageItemEntity.backgroundImageUrl
				// Only one download job per image URL
				if (downloadJobs.contains(backgroundImageUrl)) {
					downloadJobs[backgroundImageUrl]?.cancel()
				}

				downloadJobs[backgroundImageUrl] = viewModelScope.launch {
					// Each emitted state is written into the matching item, and the list is then
					// posted again so the adapter redraws.
					downloadFileRepository.getDownloadFlow(backgroundImageUrl, null).collect { state ->
						synchronized(this@apply) {
							val currentState = synchronized(this@apply) {
								downloadStateMutable.value!!
							}
							val viewState =
								BackgroundImageListViewState(currentState.backgroundImageItemViewState)
							// Items are matched by backgroundId. If the id is missing, the state
							// is not recorded, but the list is still reposted.
							val itemIndex = viewState.backgroundImageItemViewState.indexOfFirst {
								it.backgroundImageItemEntity.backgroundId ==
									backgroundImageViewState.backgroundImageItemEntity.backgroundId
							}
							if (itemIndex >= 0) {
								// The new view state wraps the same list, so this write also
								// changes the item objects the adapter already holds.
								viewState.backgroundImageItemViewState[itemIndex].maskDownloadFileState = state
							}
							downloadStateMutable.value = viewState

							// Publish the item again if it is still the selected one
							val backgroundId = pendingDownloads?.backgroundImageItemEntity?.backgroundId
							// For example, if A and then B are clicked, A's job still updates A's
							// entry, but only B's job sends an item to downloadResults.
							if (backgroundId == backgroundImageViewState.backgroundImageItemEntity.backgroundId) {
								viewState.backgroundImageItemViewState.find {
									it.backgroundImageItemEntity.backgroundId == backgroundId
								}?.let { downloadResults.value = it }
							}
						}
					}
				}
			}
		}

		backgroundImageListViewModel.apply {
			// Each post replaces the adapter's whole list, and notifyDataSetChanged rebinds every
			// visible row.
			downloadState.observe(viewLifecycleOwner) { state ->
				adapter.itemViewStateList.clear()
				adapter.itemViewStateList.addAll(state.backgroundImageItemViewState)
				adapter.notifyDataSetChanged()
			}

			// The selection view model gets the item again for each download state it receives.
			downloadResults.observe(viewLifecycleOwner) { viewState ->
				backgroundSelectionViewModel.onBackgroundImageSelected(viewState)
			}
		}
	}

	companion object {
		private const val KEY_BACKGROUND_IMAGE_TYPE = "KEY_BACKGROUND_IMAGE_TYPE"
	}
}
