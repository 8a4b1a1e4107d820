package hc

import android.content.Context

/**
 * The application context the background selection reads picked and captured image URIs through.
 */
class UriResolver(val context: Context)
