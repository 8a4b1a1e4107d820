package com.bramerel.editor.feature_rateus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.bramerel.editor.evtenex.R
import rateus2.ReviewAskDialogBase
import app.rateus.DialogReviewAskBinding as ReviewAskDialogBinding

/**
 * First step of the flow. Positive leads to RateUsDialogFragment and negative leads to
 * EmailReviewDialogFragment.
 */
class ReviewAskDialog : ReviewAskDialogBase() {


    val viewModel: RateUsViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        as_fullscreen_dialog_style()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<ReviewAskDialogBinding>(
                layoutInflater, R.layout.dialog_review_ask, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val bindings = DataBindingUtil.bind<ReviewAskDialogBinding>(view)!!

        // Every dialog in the flow saves the timestamp, so the stored value is the time the last
        // one appeared.
        viewModel.saveRateUsTimestamp()

        bindings.positiveButton.setOnClickListener {
                // The next dialog goes to the activity's manager so it survives cancelling this
                // one. A null tag means no lookup by tag.
                RateUsDialogFragment().show(requireActivity().supportFragmentManager, null)
                dialog?.cancel()
        }

        bindings.closeButton.setOnClickListener {
            dialog?.cancel()
        }

        bindings.negativeButton.setOnClickListener {
            EmailReviewDialogFragment().show(
           requireActivity().supportFragmentManager, null)
            dialog?.cancel()
        }
    }


}
