/*
 * Passes look-up filter models through and, for one whose download state is Completed, decodes the
 * file at its path with the downloader's bitmap utilities and attaches the bitmap before emitting.
 * It can sit after a flow like LookUpFilterFlow, which sets those states.
 */
package app.filter

import download.LutDownloader
import bitmap.BitmapLoaderRequest
import com.bramerel.editor.base_model.DownloadFileState
import com.bramerel.editor.base_model.EditorViewFilterModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import util.AppUtils

class LutDownloadFlow(
    private val upstream: Flow<EditorViewFilterModel.LookUpFilterModel>,
    private val lutDownloader: LutDownloader,
) : Flow<EditorViewFilterModel.LookUpFilterModel> {

    override suspend fun collect(collector: FlowCollector<EditorViewFilterModel.LookUpFilterModel>) {
        upstream.collect(LutDownloadCollector(collector, lutDownloader))
    }

    private class LutDownloadCollector(
        private val downstreamCollector: FlowCollector<EditorViewFilterModel.LookUpFilterModel>,
        private val lutDownloader: LutDownloader,
    ) : FlowCollector<EditorViewFilterModel.LookUpFilterModel> {

        override suspend fun emit(value: EditorViewFilterModel.LookUpFilterModel) {

            // Replaced only when decoding gives a result; otherwise the incoming model goes on
            // unchanged.
            var resultFilterModel = value

            // Once the LUT file is downloaded, decode it and attach the bitmap to the model
            (resultFilterModel.lutFileDownloadState as? DownloadFileState.Completed)
                ?.let {
                    // Decoding runs inside emit, so upstream waits for it before sending its next
                    // value.
                    lutDownloader.bitmapUtils.decodeBitmapFile(
                        BitmapLoaderRequest(it.filePath)
                    )
                }?.let { bitmapLoadResult ->
                    resultFilterModel = resultFilterModel.copy(
                        lutFileBitmap = AppUtils.extractBitmap(bitmapLoadResult),
                    )
                }


            // Each upstream value gives exactly one emission; models in other states, or whose
            // decode returned null, go on as received.
            downstreamCollector.emit(resultFilterModel)
        }
    }
}
