package app.url

import app.imageurl.ImageUrlProvider

class HttpsUrlBuilder: ImageUrlProvider {

    override fun resolveUrl(remotePath: String): String {
        return "https://$remotePath"
    }
}
