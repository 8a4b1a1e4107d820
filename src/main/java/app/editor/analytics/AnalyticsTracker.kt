package app.editor.analytics

import analytics.AnalyticsHolder as EvtenexAnalytics

/**
 * Keeps a private EvtenexAnalytics reference and declares no methods.
 */
class AnalyticsTracker(
    private val evtenexAnalytics: EvtenexAnalytics
)
