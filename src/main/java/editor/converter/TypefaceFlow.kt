/*
 * Turns a flow of FontLoadState into a flow of nullable Typeface: each collect call collects the
 * upstream through TypefaceCollector, which emits exactly one value for every upstream state.
 */
package editor.converter

import android.graphics.Typeface
import app.fonts2.FontLoadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TypefaceFlow(
    private val upstream: Flow<FontLoadState>
) : Flow<Typeface?> {

    override suspend fun collect(collector: FlowCollector<Typeface?>) {
        val typefaceCollector = TypefaceCollector(collector)
        upstream.collect(typefaceCollector)
    }

    class TypefaceCollector(
        val collector: FlowCollector<Typeface?>
    ) : FlowCollector<FontLoadState> {

        override suspend fun emit(value: FontLoadState) {
            // Any state other than Success becomes null, so downstream receives null for those
            // states instead of having them skipped.
            val result = value as? FontLoadState.Success
            collector.emit(result?.fontTypeFace)
        }
    }

}
