/*
 * Shows a full-screen dialog asking the user to review by email, with buttons to close, rate in
 * the store or send an email. The layout is inflated in onCreateView and bound again in
 * onViewCreated. There the stored rate-us time is refreshed through RateUsViewModel before the
 * click handlers are set.
 */
package com.bramerel.editor.feature_rateus

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.hilt.fragments.SwitchingClickListener
import kotlinx.coroutines.launch
import com.bramerel.editor.evtenex.R
import rateus2.EmailReviewDialogBase
import rateus2.emailReviewSendEmailContinuation
import app.rateus.DialogEmailReviewBinding as EmailReviewDialogBinding

class EmailReviewDialogFragment : EmailReviewDialogBase() {

    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes but is not
     * shared with the other rate-us dialogs.
     */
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
        val binding = DataBindingUtil.inflate<EmailReviewDialogBinding>(
                layoutInflater, R.layout.dialog_email_review, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // bind returns the binding already attached to the root inflated above; the !! fails at
        // once if the view is not that data-binding layout.
        val bindings = DataBindingUtil.bind<EmailReviewDialogBinding>(view)!!

        // Runs on every view creation, including after recreation, so the stored time moves each
        // time this dialog is shown.
        viewModel.saveRateUsTimestamp()

        // Closing answers "later" (rateus2.emailReviewSendLaterContinuation).
        bindings.closeButton.setOnClickListener(SwitchingClickListener(this, 10))

        bindings.rateButton.setOnClickListener{
            // Opens the app's store listing with ACTION_VIEW; the dialog stays open behind it.
            val browserIntent = Intent(Intent.ACTION_VIEW, "https://play.google.com/store/apps/details?id=com.bramerel.editor".toUri())
            startActivity(browserIntent)
        }

        bindings.emailButton.setOnClickListener {
            it.showEmail123("Review")
            // Runs in lifecycleScope, so the continuation is cancelled if the fragment is
            // destroyed before it finishes.
            lifecycleScope.launch { emailReviewSendEmailContinuation(this@EmailReviewDialogFragment) }
        }
    }

}
