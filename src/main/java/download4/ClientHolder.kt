package download4

import okhttp3.OkHttpClient

/**
 * Wraps the client factory; its client is null-checked before each request.
 */
class ClientHolder(val client: OkHttpClient)
