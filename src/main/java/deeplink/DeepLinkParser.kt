/*
 * Parser contract: canHandle accepts or rejects a link type, and parse turns link data into an
 * action.
 */
package deeplink

import app.deeplink.DeepLinkType
import com.appsflyer.deeplink.DeepLinkResult
import org.json.JSONException

interface DeepLinkParser {

    @Throws(JSONException::class)
    fun parse(data: DeepLinkResult): DeepLinkAction

    fun canHandle(type: DeepLinkType): Boolean
}
