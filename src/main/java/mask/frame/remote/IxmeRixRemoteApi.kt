package mask.frame.remote

import com.bramerel.editor.data_frames.mask.datasource.remote.model.IxmeRixRemoteItem
import retrofit2.http.GET
import retrofit2.http.Url

interface IxmeRixRemoteApi {

    @GET
    suspend fun getBrushFrameMasks(
        @Url url: String
    ): List<IxmeRixRemoteItem>

    @GET
    suspend fun getAdminFrameMasks(
        @Url url: String
    ): List<IxmeRixRemoteItem>

    @GET
    suspend fun getAbstractFrameMasks(
        @Url url: String
    ): List<IxmeRixRemoteItem>
}
