package app.background2;

import com.bramerel.editor.data_background.image.datasource.local.model.BackgroundImageItemEntity;

import o1.b0_2;
import o1.p_2;

import app.database.g_2;

public final class BackgroundImageInsertionAdapter extends p_2 {
    public BackgroundImageInsertionAdapter(b0_2 databaseHandle) {
        super(databaseHandle);
    }

    @Override
    public final String c() {
        // With INSERT OR REPLACE, a row whose key already exists is replaced instead of raising a
        // conflict.
        return "INSERT OR REPLACE INTO `background_image_entity` (`backgroundId`,`backgroundImagePreviewUrl`,`backgroundImageUrl`,`backgroundImageGroupId`) VALUES (?,?,?,?)";
    }

    @Override
    public final void e(g_2 preparedStatement, Object object) {
        BackgroundImageItemEntity backgroundImageItemEntity = (BackgroundImageItemEntity) object;
        if (backgroundImageItemEntity.getBackgroundId() == null) {
            preparedStatement.I(1);
        } else {
            preparedStatement.z(1, backgroundImageItemEntity.getBackgroundId());
        }
        if (backgroundImageItemEntity.getBackgroundImagePreviewUrl() == null) {
            preparedStatement.I(2);
        } else {
            preparedStatement.z(2, backgroundImageItemEntity.getBackgroundImagePreviewUrl());
        }
        if (backgroundImageItemEntity.getBackgroundImageUrl() == null) {
            preparedStatement.I(3);
        } else {
            preparedStatement.z(3, backgroundImageItemEntity.getBackgroundImageUrl());
        }
        if (backgroundImageItemEntity.getBackgroundImageGroupId() == null) {
            preparedStatement.I(4);
        } else {
            preparedStatement.z(4, backgroundImageItemEntity.getBackgroundImageGroupId());
        }
    }
}
