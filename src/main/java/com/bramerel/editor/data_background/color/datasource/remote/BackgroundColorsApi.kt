/*
 * A Retrofit interface whose one call takes a complete URL at call time through @Url, instead of a
 * fixed path.
 */
package com.bramerel.editor.data_background.color.datasource.remote

import com.bramerel.editor.data_background.color.datasource.remote.model.BackgroundColorRemoteItem
import retrofit2.http.GET
import retrofit2.http.Url

interface BackgroundColorsApi {

    @GET
    suspend fun fetchBackgroundColors(@Url url: String): List<BackgroundColorRemoteItem>
}
