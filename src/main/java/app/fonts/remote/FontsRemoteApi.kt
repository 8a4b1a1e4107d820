package app.fonts.remote

import com.bramerel.editor.data_fonts.datasource.fonts.remote.model.FontRemoteItem
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Module: data_fonts
 * Layer: datasource
 * Component: remote
 * Type: api
 * Notes: Font catalog remote API.
 */
interface FontsRemoteApi {
    /**
     * Called with a URL resolved at request time, not a fixed endpoint.
     */
    @GET
    suspend fun fetchFonts(@Url url: String): List<FontRemoteItem>
}
