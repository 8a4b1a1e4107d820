package deeplink

import app.deeplink.DeepLinkType
import com.appsflyer.deeplink.DeepLinkResult
import org.json.JSONException

interface DeepLinkParser {

    @Throws(JSONException::class)
    fun parse(data: DeepLinkResult): DeepLinkAction

    /**
     * type may be null, so each parser decides whether untyped links are its own.
     */
    fun canHandle(type: DeepLinkType?): Boolean
}
