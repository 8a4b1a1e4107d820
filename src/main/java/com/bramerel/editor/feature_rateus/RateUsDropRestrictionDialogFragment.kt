package com.bramerel.editor.feature_rateus

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.hilt.fragments.SwitchingClickListener
import com.bramerel.editor.evtenex.R
import kotlinx.coroutines.launch
import rateus2.rateUsLaterContinuation

/**
 * The last step of the rate-us prompt, shown as a child of RateUsDialogFragment: rate runs its
 * rated continuation (stores RATED, so the prompt never comes back, and opens the store page);
 * later runs its rate-later continuation (stores RATE_LATER).
 */
class RateUsDropRestrictionDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val rateUs = requireParentFragment() as RateUsDialogFragment
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.rate_us_store_message)
            .setPositiveButton(R.string.rate_us_rate) { _, _ -> SwitchingClickListener(rateUs, 11).onClick(null) }
            .setNegativeButton(R.string.rate_us_later) { _, _ -> rateUs.lifecycleScope.launch { rateUsLaterContinuation(rateUs) } }
            .create()
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            RateUsDropRestrictionDialogFragment().show(fragmentManager, "RateUsDropRestrictionDialogFragment")
        }
    }
}
