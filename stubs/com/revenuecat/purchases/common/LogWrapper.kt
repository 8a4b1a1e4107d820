// Stand-in for the logging of RevenueCat purchases-android 5.x (common/LogWrapper.kt, LogIntent).
package com.revenuecat.purchases.common

import android.util.Log

enum class LogIntent { DEBUG, GOOGLE_ERROR }

fun log(intent: LogIntent, message: String) {
    when (intent) {
        LogIntent.DEBUG -> Log.d("Purchases", message)
        LogIntent.GOOGLE_ERROR -> Log.e("Purchases", message)
    }
}
