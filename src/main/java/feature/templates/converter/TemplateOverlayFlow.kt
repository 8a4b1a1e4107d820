/*
 * Adapts a stream of download states for one template overlay into project item states by routing
 * the upstream through a TemplateOverlayCollector.
 */
package feature.templates.converter

import com.bramerel.editor.base_model.DownloadFileState
import com.bramerel.editor.data_templates.datasource.remote.model.TemplateViewItemOverlay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TemplateOverlayFlow(
    private val upstream: Flow<DownloadFileState>,
    private val overlay: TemplateViewItemOverlay
) : Flow<ProjectItemState> {

    /**
     * Each collect subscribes to upstream once, with a new collector bound to this overlay.
     */
    override suspend fun collect(collector: FlowCollector<ProjectItemState>) {
        upstream.collect(
            TemplateOverlayCollector(
                downstream = collector,
                overlay = overlay
            )
        )
    }
}
