/*
 * Turns a stream of download states into look-up filter models, each a copy of the given model
 * with lutFileDownloadState set to the latest state. Nothing runs until collect, and each collect
 * starts upstream afresh.
 */
package app.filter

import com.bramerel.editor.base_model.DownloadFileState
import com.bramerel.editor.base_model.EditorViewFilterModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LookUpFilterFlow(

    private val upstream: Flow<DownloadFileState>,
    private val lookUpFilterModel: EditorViewFilterModel.LookUpFilterModel,
) : Flow<EditorViewFilterModel.LookUpFilterModel> {
    override suspend fun collect(collector: FlowCollector<EditorViewFilterModel.LookUpFilterModel>) {
        upstream.collect(LookUpFilterCollector(collector, lookUpFilterModel))
    }

    private class LookUpFilterCollector(
        private val collector: FlowCollector<EditorViewFilterModel.LookUpFilterModel>,
        private val lookUpFilterModel: EditorViewFilterModel.LookUpFilterModel,
    ) : FlowCollector<DownloadFileState> {
        override suspend fun emit(value: DownloadFileState) {
            // Each copy starts from the model given at construction, so fields set on earlier
            // emissions further downstream do not carry over.
            collector.emit(lookUpFilterModel.copy(lutFileDownloadState = value))
        }
    }
}
