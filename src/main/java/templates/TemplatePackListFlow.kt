/*
 * Wraps an upstream flow of pack lists and re-emits each list with UNKNOWN-type packs removed,
 * giving one downstream emission per upstream emission.
 */
package templates

import com.bramerel.editor.data_templates.datasource.local.model.TemplatePackWithTemplateList
import com.bramerel.editor.data_templates.datasource.remote.model.TemplatePackType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TemplatePackListFlow(private val upstream: Flow<List<TemplatePackWithTemplateList>>) :
    Flow<List<TemplatePackWithTemplateList>> {
    override suspend fun collect(emitApi: FlowCollector<List<TemplatePackWithTemplateList>>) {
        upstream.collect(TemplatePackListMapCollector(emitApi))
    }

    private class TemplatePackListMapCollector(
        private val emitApi: FlowCollector<List<TemplatePackWithTemplateList>>,
    ) : FlowCollector<List<TemplatePackWithTemplateList>> {
        override suspend fun emit(value: List<TemplatePackWithTemplateList>) {
            // A list holding only UNKNOWN packs is still emitted, as an empty list, and the
            // remaining packs keep their order.
            val filtered =
                value.filter { it.templatePack.templatePackType != TemplatePackType.UNKNOWN }
            emitApi.emit(filtered)
        }
    }
}
