package app.uri

import android.net.Uri

/**
 * Turns the address of a saved image into the string the save result carries.
 */
class UriResolver {
    fun resolve(uri: Uri): String? = uri.toString()
}
