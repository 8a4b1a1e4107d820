/*
 * Lets a RevenueCat PurchasesError travel wherever a Throwable is expected; message and cause stay
 * null.
 */
package com.bramerel.editor.data_subscription.model

import com.revenuecat.purchases.PurchasesError

class PurchaseErrorThrowable(
    val purchasesError: PurchasesError
) : Throwable()
