package app.fonts.remote

import com.bramerel.editor.data_fonts.datasource.fonts.remote.model.FontRemoteItem
import wn.f_2
import wn.y_2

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
    @f_2
    suspend fun fetchFonts(@y_2 url: String): List<FontRemoteItem>
}
