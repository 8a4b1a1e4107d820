/*
 * Loads the background image entities for one group from a repository, letting a decider, keyed by
 * a fixed string, choose whether the repository must refetch.
 */
package app.background

import app.background3.BackgroundImagesRepository
import app.dataloader.RemoteFetcherDecider
import com.bramerel.editor.data_background.image.datasource.local.model.BackgroundImageItemEntity

class BackgroundImageLoader(
    private val remoteSource: BackgroundImagesRepository,
    private val preferences: RemoteFetcherDecider
) {

    suspend fun loadBackgroundImages(
        group: BackgroundGroup
    ): List<BackgroundImageItemEntity> {

        // The same key is read for every group, so one decision covers them all.
        val fromRemote = preferences.shouldFetchFromRemote("key_data_loader_background_images")

        return remoteSource.getBackgroundImagesSync(
            group = group,
            forceRefetch = fromRemote
        )

    }

}
