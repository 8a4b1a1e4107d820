/*
 * Refreshes the stored rate-us time for the dialogs and keeps the last recorded answer.
 */
package com.bramerel.editor.feature_rateus

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.ViewModel
import rateus.RateUsInfo
import rateus.RateUsPreferences

class RateUsViewModel @ViewModelInject constructor(
    val repository: RateUsPreferences
) : ViewModel() {

    /**
     * Reads the current info, then writes it back under the same key with only the timestamp
     * replaced.
     */
    fun saveRateUsTimestamp() {
        repository.store.put(
            "KEY_RATE_US_PREFERENCES",
            RateUsInfo(
                lastTimestamp = System.currentTimeMillis(),
                latestRateUsState = repository.loadRateUsInfo().latestRateUsState
            )
        )
    }
}
