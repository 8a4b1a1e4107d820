package app.fonts3

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.HandlerThread
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat
import app.fonts2.FontLoadState
import app.fonts2.FontTypefaceDataSource
import com.bramerel.editor.data_fonts.datasource.fonts.local.model.FontItemEntity
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class GoogleFontTypefaceDataSource(
    private val context: Context
): FontTypefaceDataSource {

    // Background thread and handler used for font requests
    private var handler: Handler? = null
    private var handlerThread: HandlerThread? = null

    override fun loadFontAsFlow(fontItem: FontItemEntity): Flow<FontLoadState> = callbackFlow {
        trySend(FontLoadState.Started(fontItem))

        trySend(FontLoadState.Loading(fontItem, 0f))
        delay(500)

        val fontName = fontItem.fontUri.removePrefix("gf://")
        val query = buildString {
            val fontWeight: Int? = 1
            val fontWidth: Float? = 1f
            val fontItalic: Float? = 0f
            val besteffort: Boolean? = true

            if (fontWeight == null && fontWidth == null && fontItalic == null && besteffort == null) {
                append(fontName)
            } else {
                val weightName = "weight"
                val widthName = "width"
                val italicName = "italic"
                val bestEffortName = "besteffort"

                // With the fixed values above, a name of Roboto gives
                // name=Roboto&weight=1&width=1.0&italic=0.0&besteffort=true, because floats print
                // with a decimal point.
                append("name=$fontName")
                if (fontWeight != null) {
                    append("&$weightName=$fontWeight")
                }
                if (fontWidth != null) {
                    append("&$widthName=$fontWidth")
                }
                if (fontItalic != null) {
                    append("&$italicName=$fontItalic")
                }
                if (besteffort != null) {
                    append("&$bestEffortName=$besteffort")
                }
            }
        }
        // The Google Fonts provider; the app bundles no certificate hashes for it.
        val request = FontRequest("com.google.android.gms.fonts", "com.google.android.gms", query, emptyList())
        // The callback holds this producer scope, so the result that arrives from the provider is
        // sent into this flow.
        val callback = TypefaceCallback(this, fontItem)
        try {
            // Only the first request creates the "fonts" thread and its handler; later flows from
            // the same instance reuse them.
            var handler = this@GoogleFontTypefaceDataSource.handler
            if (handler == null) {
                val ht = HandlerThread("fonts")
                handlerThread = ht.apply { start() }
                handler = Handler(ht.looper)
                this@GoogleFontTypefaceDataSource.handler = handler
            }
            FontsContractCompat.requestFont(
                context.applicationContext,
                request, callback,
                handler
            )
        } catch (e: Exception) {
            // A failure to start the request is reported as a Failed state and closes the flow.
            trySend(FontLoadState.Failed(fontItem, e))
            // Closing here lets awaitClose return, so the flow completes right after the Failed
            // state.
            close()
        }

        // Suspends until the callback or the catch block closes the channel, or until the
        // collector cancels.
        awaitClose {

        }
    }

    override fun canLoad(fontItem: FontItemEntity): Boolean {
        return fontItem.fontUri.startsWith("gf://")
    }


    /**
     * Each outcome sends exactly one terminal state and then closes the channel.
     */
    class TypefaceCallback(
        private val channel: ProducerScope<FontLoadState>,
        private val entity: FontItemEntity,
    ) : FontsContractCompat.FontRequestCallback() {
        /**
         * The provider's integer failure code is placed in the error message.
         */
        override fun onTypefaceRequestFailed(reason: Int) {
            channel.trySend(
                FontLoadState.Failed(entity, Throwable("Can not load google typeface: $reason"))
            )
            channel.close()
        }

        override fun onTypefaceRetrieved(createdTypeface: Typeface) {
            channel.trySend(FontLoadState.Success(entity, createdTypeface))
            channel.close()
        }
    }
}
