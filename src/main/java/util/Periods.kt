package util

import org.joda.time.Period

/**
 * Whether a subscription period counts in years, e.g. P1Y.
 */
fun hasYears(period: Period): Boolean = period.years > 0

/**
 * Whether a subscription period counts in months, e.g. P1M.
 */
fun hasMonths(period: Period): Boolean = period.months > 0
