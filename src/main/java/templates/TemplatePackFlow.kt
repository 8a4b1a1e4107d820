/*
 * Wraps an upstream flow of template packs and passes on, in order, only the packs whose type is
 * not UNKNOWN. The flow is cold, so each collect call collects the upstream again.
 */
package templates

import com.bramerel.editor.data_templates.datasource.local.model.TemplatePackWithTemplateList
import com.bramerel.editor.data_templates.datasource.remote.model.TemplatePackType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TemplatePackFlow(private val upstream: Flow<TemplatePackWithTemplateList>) :
    Flow<TemplatePackWithTemplateList> {
    override suspend fun collect(emitApi: FlowCollector<TemplatePackWithTemplateList>) {
        upstream.collect(TemplatePackFilterCollector(emitApi))
    }

    private class TemplatePackFilterCollector(
        private val emitApi: FlowCollector<TemplatePackWithTemplateList>,
    ) : FlowCollector<TemplatePackWithTemplateList> {
        override suspend fun emit(value: TemplatePackWithTemplateList) {
            // A dropped value emits nothing, so downstream sees no placeholder for it.
            if (value.templatePack.templatePackType != TemplatePackType.UNKNOWN) {
                emitApi.emit(value)
            }
        }
    }
}
