/*
 * Shows a full-screen dialog asking whether the user likes the app, with positive, negative and
 * close buttons. When its view is created, it refreshes the stored rate-us time through
 * RateUsViewModel. The positive answer runs a suspend continuation in lifecycleScope, and the
 * negative one goes through SwitchingClickListener with code 12. Closing only cancels the dialog.
 */
package com.bramerel.editor.feature_rateus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.hilt.fragments.SwitchingClickListener
import kotlinx.coroutines.launch
import com.bramerel.editor.evtenex.R
import rateus2.ReviewAskDialogBase
import rateus2.reviewLikedContinuation
import app.rateus.DialogReviewAskBinding as ReviewAskDialogBinding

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
        // Finds the binding already attached to the inflated root; !! fails fast if there is none.
        val bindings = DataBindingUtil.bind<ReviewAskDialogBinding>(view)!!

        // Runs on every view creation, so a recreated dialog also refreshes the stored time.
        viewModel.saveRateUsTimestamp()

        // Each answer stores its state, then navigates on (rateus2.reviewLiked/NotLikedContinuation).
        bindings.positiveButton.setOnClickListener { lifecycleScope.launch { reviewLikedContinuation(this@ReviewAskDialog) } }

        bindings.closeButton.setOnClickListener {
            // Cancels the dialog without running either answer's continuation; when there is no
            // dialog, the call does nothing.
            dialog?.cancel()
        }

        bindings.negativeButton.setOnClickListener(SwitchingClickListener(this, 12))
    }


}
