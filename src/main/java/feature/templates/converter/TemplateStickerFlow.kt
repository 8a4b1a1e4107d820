/*
 * Adapts a stream of download states for one template sticker into project item states by routing
 * the upstream through a TemplateStickerCollector.
 */
package feature.templates.converter

import com.bramerel.editor.base_model.DownloadFileState
import com.bramerel.editor.data_templates.datasource.remote.model.TemplateViewItemSticker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TemplateStickerFlow(
    private val upstream: Flow<DownloadFileState>,
    private val sticker: TemplateViewItemSticker
) : Flow<ProjectItemState> {

    /**
     * Each collect subscribes to upstream once, with a new collector bound to this sticker.
     */
    override suspend fun collect(collector: FlowCollector<ProjectItemState>) {
        upstream.collect(
            TemplateStickerCollector(
                downstream = collector,
                sticker = sticker
            )
        )
    }
}
