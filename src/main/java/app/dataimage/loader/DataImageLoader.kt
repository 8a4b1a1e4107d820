/*
 * Loads data images of a given type, asking the decider whether to fetch remotely and passing the
 * repository a callback that records the fetch time.
 */
package app.dataimage.loader

import com.bramerel.editor.data_image.datasource.local.model.DataImageItemEntity
import app.dataloader.RemoteFetcherDecider
import repository.dataimages.DataImagesRepository

class DataImageLoader(
    private val imageRepository: DataImagesRepository,
    private val cache:RemoteFetcherDecider,

) {

    suspend fun loadDataImages(dataImageType: DataImageType): List<DataImageItemEntity> {
        // The same key is read here and written in the callback, so both use one fetch-time
        // record.
        val shouldFetch = cache.shouldFetchFromRemote("key_data_loader_data_images")
        return imageRepository.getDataImagesSync(dataImageType,shouldFetch) {
            cache.recordFetchTime("key_data_loader_data_images")
        }
    }


}
