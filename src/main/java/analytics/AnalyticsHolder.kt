/*
 * Holds a single AnalyticsDispatcher, exposed as a read-only property.
 */
package analytics

import analytics2.AnalyticsDispatcher

class AnalyticsHolder(val analytics: AnalyticsDispatcher)
