/*
 * Adapts a stream of download states for one template image into project item states by collecting
 * the upstream through a TemplateImageCollector.
 */
package feature.templates.converter

import com.bramerel.editor.base_model.DownloadFileState
import com.bramerel.editor.data_templates.datasource.remote.model.TemplateViewItemImage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TemplateImageFlow(
    private val upstream: Flow<DownloadFileState>,
    private val image: TemplateViewItemImage
) : Flow<ProjectItemState> {

    /**
     * Each collect subscribes to upstream once, with a new collector bound to this image.
     */
    override suspend fun collect(collector: FlowCollector<ProjectItemState>) {
        upstream.collect(
            TemplateImageCollector(
                downstream = collector,
                image = image
            )
        )
    }
}
