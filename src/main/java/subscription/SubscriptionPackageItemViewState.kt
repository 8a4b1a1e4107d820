/*
 * Wraps one purchasable package for display, with its yearly discount percentage and a mutable
 * selection flag. The row's subtitle and localized price are derived from the package's product.
 */
package subscription

import android.content.Context
import com.bramerel.editor.evtenex.R
import com.revenuecat.purchases.Package
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import org.joda.time.Period
import util.hasMonths
import util.hasYears

data class SubscriptionPackageItemViewState(
    @JvmField val purchasablePackage: Package,
    val percentageOff: Int,
    var isSelected: Boolean
) {

    /**
     * A free trial takes priority. Its ISO 8601 period is turned into days, so P1W shows 7. Joda's
     * toStandardDays throws for periods with months or years.
     */
    fun getSubtitle(context: Context): String =
        if (hasFreeTrial()) context.getString(
            R.string.subscription_package_free_trial_subtitle,
            Period.parse(purchasablePackage.product.freeTrialPeriod).toStandardDays()
                .days.toString()
        ) else Period.parse(purchasablePackage.product.subscriptionPeriod).run {
            // Years are checked before months. Other periods give an empty subtitle.
            when {
                hasYears(this) -> context.getString(R.string.subscription_billed_yearly)
                hasMonths(this) -> context.getString(R.string.subscription_billed_monthly)
                else -> ""
            }
        }

    fun getFormattedPrice(): String {
        // Example: 4,990,000 micros gives 4.99.
        val price = purchasablePackage.product.priceAmountMicros / 1E6
        val formatter = NumberFormat.getCurrencyInstance(Locale.getDefault())
        // The currency comes from the product, but the number format comes from the device locale.
        formatter.currency = Currency.getInstance(purchasablePackage.product.priceCurrencyCode)
        return formatter.format(price)
    }

    /**
     * A null or empty trial period means no trial.
     */
    fun hasFreeTrial() = purchasablePackage.product.freeTrialPeriod?.isNotEmpty() == true
}
