/*
 * Static helper that checks its inputs and has an ItemSelection build one editor view item.
 */
package editor.callbacks;

import com.bramerel.editor.base_model.EditorViewData;
import com.bramerel.editor.base_model.EditorViewItemData;
import itemselection.ItemSelection;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.Objects;

public final class EditorViewItemMapper {
    // Checks the named arguments, then lets the factory build the item.
    public static EditorViewItemData mapViewItem(ItemSelection factory, EditorViewData item, String src, Map overrideBackgroundForItem, String src2, EditorViewData selectedItemId, Map onTextEditListener) {
        Objects.requireNonNull(factory);
        Intrinsics.checkNotNullParameter(item, src);
        Intrinsics.checkNotNullParameter(overrideBackgroundForItem, src2);
        // src and src2 are the parameter names reported if item or overrideBackgroundForItem is
        // null; only the last two arguments reach the factory.
        return factory.mapViewItem(selectedItemId, onTextEditListener);
    }
}
