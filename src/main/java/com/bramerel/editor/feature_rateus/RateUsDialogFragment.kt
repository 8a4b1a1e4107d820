/*
 * Shows the full-screen rate-us dialog, with buttons to close, share or rate. Like the other
 * rate-us dialogs, it refreshes the stored rate-us time whenever its view is created. Rating hands
 * off to a restriction dialog hosted in childFragmentManager, and that child's answer settles this
 * dialog.
 */
package com.bramerel.editor.feature_rateus

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.bramerel.editor.evtenex.R
import intents.SettingsIntentProvider
import rateus2.RateUsDialogBase
import app.rateus.DialogRateUsBinding as RateUsDialogBinding

class RateUsDialogFragment : RateUsDialogBase() {
    private var binding: RateUsDialogBinding? = null
    val viewModel: RateUsViewModel by viewModels()

    /** Opens the store page once the user has rated (rateus2.rateUsRatedContinuation). */
    lateinit var settingsIntentProvider: SettingsIntentProvider


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        as_fullscreen_dialog_style()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<RateUsDialogBinding>(
                layoutInflater, R.layout.dialog_rate_us, container, false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Finds the binding already attached to the root that onCreateView inflated; !! fails fast
        // if there is none.
        val bindings = DataBindingUtil.bind<RateUsDialogBinding>(view)!!

        // Stamps the current time and keeps the stored state, each time the view is created.
        viewModel.saveRateUsTimestamp()

        bindings.closeButton.setOnClickListener {
            // Uses cancel() rather than dismiss(), so the dialog's cancel handling runs; when
            // there is no dialog, the call does nothing.
            dialog?.cancel()
        }

        bindings.shareButton.setOnClickListener {
            // The dialog is closed first, then a chooser is started for the intent from
            // getIntent3.
            dialog?.cancel()
            startActivity(Intent.createChooser(getIntent3(), "Share Via"))
        }

        bindings.rateButton.setOnClickListener {
            // A child of this dialog: its answer runs this dialog's rated or later continuation,
            // which stores the answer and closes this dialog.
            RateUsDropRestrictionDialogFragment.show(childFragmentManager)
        }

    }


}
