/*
 * Bundles the context, config and deep link handler into one object.
 */
package app.deeplink

import android.content.Context
import app.analytics.CommonConfig

class DeepLinkDependencies(
    val context: Context,
    val config: CommonConfig,
    val deepLinkHandler: DeepLinkHandler,
)
