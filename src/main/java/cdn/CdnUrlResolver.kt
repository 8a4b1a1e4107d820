package cdn

import app.imageurl.ImageUrlProvider

/**
 * Image URLs on the Amazon backend: the CloudFront base the downloads use, plus the path (one
 * leading slash dropped, so "/a.png" and "a.png" give the same URL).
 */
class CdnUrlResolver : ImageUrlProvider {
    override fun resolveUrl(url: String): String = "https://assets.example/" + url.removePrefix("/")
}
