/*
 * Shows the image-selection screen as a pager with tabs. The navigation argument is handed to the
 * shared ViewModel in onCreate. In onViewCreated the fragment wires up cancel, insets, the item
 * list, the result and page changes. Helper observers and listeners from the base package receive
 * the binding or this fragment and do the actual UI work.
 */
package com.bramerel.editor.feature_images

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.binding.PagerTabsBinding
import app.hilt.fragments.ResultObserver
import androidx.navigation.fragment.findNavController
import insets.InsetsHelper
import fragments.EditorUiEvent
import imageselection.BindingObserver
import imageselection.DataImageSelectionBaseFragment
import imageselection.DataImageSelectionFragmentArgs
import imageselection.ImageSelectionPageListener
import statusbar.StatusBarTheme
import statusbar.StatusBarThemeProvider
import utils.LongComparisons

class DataImageSelectionFragment : DataImageSelectionBaseFragment(),
  StatusBarThemeProvider,
  EditorUiEvent
{


  private val viewModel by viewModels<DataImageSelectionViewModel>()

  private val args by navArgs<DataImageSelectionFragmentArgs>()



  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // requestData is lateinit, so it must be set here, before any ViewModel code reads it;
    // onCreate runs before onViewCreated attaches the observers.
    viewModel.requestData = args.imageSelectionRequestData
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // Passing false leaves attaching the view to the fragment framework, which adds the returned
    // root itself.
    return PagerTabsBinding.inflate(
      layoutInflater, container, false,
    ).root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Binds to the view already inflated in onCreateView instead of inflating a second copy.
    val binding = PagerTabsBinding.bind(view)

    binding.cancelImage.setOnClickListener { findNavController().popBackStack() }

    // Window insets for the app bar, applied on all sides (15).
    InsetsHelper.InsetsBuilder().apply {
      padding.add(LongComparisons.insetTypes(false, true, 251), 15)
      applyToView(binding.appBar)
    }

    // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so it
    // never touches a stale binding after the fragment returns from the back stack.
    viewModel.items.observe(
      viewLifecycleOwner,
      BindingObserver(binding, this, 0),
    )

    viewModel.result.observe(viewLifecycleOwner, ResultObserver(this, 4))

    binding.pager.addOnPageChangeListener(ImageSelectionPageListener(this))
  }

  override fun onEditorEvent() {
  }

  // Reports a non-light status bar theme for this screen.
  override fun getStatusBarTheme(): StatusBarTheme =
    StatusBarTheme(isLight = false)

  companion object {
    const val INITIAL_FLAGS = 0
  }
}
