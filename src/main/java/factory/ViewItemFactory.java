package factory;

import com.bramerel.editor.base_model.EditorViewAdjustModel;
import com.bramerel.editor.data_adjusts.datasource.model.AdjustItemModel;

/**
 * A Hilt module instance AppComponent holds (the database and API modules of background colours
 * and images, colours, fonts, frames, stickers, connectivity, analytics): it only checks it for
 * null.
 */
public final class ViewItemFactory {

    /** The editor's model of an adjust item, at the item's current value. */
    public EditorViewAdjustModel toEditorViewAdjustModel(AdjustItemModel item) {
        String id = item.getAdjustId();
        float progress = item.getAdjustItemRangeMetadata().getCurrentSelectedValue();
        if (item instanceof AdjustItemModel.BrightnessItemModel) return new EditorViewAdjustModel.BrightnessAdjustModel(id, progress);
        if (item instanceof AdjustItemModel.ContrastItemModel) return new EditorViewAdjustModel.ContrastAdjustModel(id, progress);
        if (item instanceof AdjustItemModel.SaturationItemModel) return new EditorViewAdjustModel.SaturationAdjustModel(id, progress);
        if (item instanceof AdjustItemModel.BlurItemModel) return new EditorViewAdjustModel.BlurAdjustModel(id, progress);
        if (item instanceof AdjustItemModel.ExposureItemModel) return new EditorViewAdjustModel.ExposureAdjustModel(id, progress);
        if (item instanceof AdjustItemModel.WhiteBalanceItemModel) return new EditorViewAdjustModel.WhiteBalanceAdjustModel(id, progress);
        if (item instanceof AdjustItemModel.SharpenItemModel) return new EditorViewAdjustModel.SharpenAdjustModel(id, progress);
        if (item instanceof AdjustItemModel.HueItemModel) return new EditorViewAdjustModel.HueAdjustModel(id, progress);
        return new EditorViewAdjustModel.VignetteAdjustModel(id, progress);
    }
}
