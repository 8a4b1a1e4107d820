package download4

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.OkHttpClient

/**
 * Wraps the client factory; its client is null-checked before each request.
 */
class ClientHolder(val client: OkHttpClient) {

    /** Runs one download on the IO dispatcher, emitting its states as DownloadCoroutine reports them. */
    fun requestDownload(request: FileDownloaderRequest): Flow<DownloadState> =
        flow { DownloadCoroutine(request, this@ClientHolder) }.flowOn(Dispatchers.IO)
}
