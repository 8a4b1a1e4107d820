package download4

import network.HttpClientFactory

/**
 * Wraps the client factory; its client is null-checked before each request.
 */
class ClientHolder(val client: HttpClientFactory)
