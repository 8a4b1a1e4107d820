/*
 * Loads frame masks for one group from the repository. Before each load, the decider is asked
 * whether to fetch from remote, and its answer is passed on as force.
 */
package framemask

import app.dataloader.RemoteFetcherDecider
import com.bramerel.editor.data_frames.mask.datasource.local.model.FrameMaskItemEntity
import framemask.repository.FrameMasksRepository

class FrameMaskLoader(
    private val remoteSource: FrameMasksRepository,
    private val preferences: RemoteFetcherDecider
) {

    suspend fun loadFrameMasks(group: FrameMaskGroup): List<FrameMaskItemEntity> {
        // The decider is queried on every call with one fixed preference key, so all groups share
        // the same fetch decision.
        return remoteSource.getFrameMasksSync(
            group = group,
            force = preferences.shouldFetchFromRemote("key_data_loader_frame_mask")
        )
    }
}
