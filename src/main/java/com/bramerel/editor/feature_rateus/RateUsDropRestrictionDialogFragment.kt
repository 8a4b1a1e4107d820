package com.bramerel.editor.feature_rateus

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.net.toUri
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.bramerel.editor.evtenex.R
import rateus.RateUsState

/**
 * The last step of the rate-us prompt: rate opens the store page and stores RATED, so the prompt
 * never comes back; later stores RATE_LATER.
 */
class RateUsDropRestrictionDialogFragment : DialogFragment() {

    private val viewModel: RateUsViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.rate_us_store_message)
            .setPositiveButton(R.string.rate_us_rate) { _, _ ->
                viewModel.repository.saveRateUsState(RateUsState.RATED)
                startActivity(Intent(Intent.ACTION_VIEW, STORE_URL.toUri()))
            }
            .setNegativeButton(R.string.rate_us_later) { _, _ ->
                viewModel.repository.saveRateUsState(RateUsState.RATE_LATER)
            }
            .create()

    companion object {
        fun show(fragmentManager: FragmentManager) {
            RateUsDropRestrictionDialogFragment().show(fragmentManager, "RateUsDropRestrictionDialogFragment")
        }
    }
}
