package app.editor;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.GradientDrawable;
import com.bramerel.editor.base_model.CropType;
import com.bramerel.editor.base_model.EditorViewBackgroundModel;
import com.bramerel.editor.base_model.EditorViewData;
import com.bramerel.editor.base_model.EditorViewItemData;
import com.bramerel.editor.base_model.ProjectType;
import com.bramerel.editor.data_projects.datasource.local.model.BackgroundColor;
import com.bramerel.editor.data_projects.datasource.local.model.ProjectItemEntity;
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemBackground;
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The editor's data becomes the project entity that is stored. */
@RunWith(RobolectricTestRunner.class)
public class ProjectDataMapperTest {

    private static EditorViewItemData image(int id, String path, float x, float opacity, boolean locked) {
        return new EditorViewItemData.EditorViewImageItemData(id, path, null, CropType.CUSTOM, 120f, 80f, x, 30f, 15f,
                4, 4, 4, 4, 1.5f, 2f, 3f, 0f, true, false, null, null, null, null, null, "#ff0000", 6f, opacity, locked);
    }

    @Test
    public void everyItemIsStoredInOrderWithItsProperties() {
        ArrayList<EditorViewItemData> items = new ArrayList<>(Arrays.asList(
                new EditorViewItemData.EditorViewBackgroundItemData(1, 100f, false, new EditorViewBackgroundModel.Color(
                        "c1", Arrays.asList("#112233", "#445566"), GradientDrawable.Orientation.TOP_BOTTOM)),
                image(2, "/files/a.png", 10f, 100f, false),
                image(3, "/files/b.png", 40f, 55f, true)));
        EditorViewData data = new EditorViewData("p1", 1080f, 1920f, ProjectType.values()[0], true, items);

        ProjectItemEntity entity = (ProjectItemEntity) new ProjectDataMapper(RuntimeEnvironment.getApplication())
                .buildProjectEntity(new File("/cache/preview.png"), data);

        assertEquals("p1", entity.getProjectId());
        assertEquals(1080f, entity.getProjectSize().getProjectWidth(), 0f);
        assertEquals(3, entity.getProjectViewItemEntityList().size());
        BackgroundColor background = (BackgroundColor) ((ProjectViewItemBackground) entity.getProjectViewItemEntityList().get(0))
                .getBackgroundItemModel();
        assertEquals(Arrays.asList("#112233", "#445566"), background.getColorHexList());
        ProjectViewItemImage second = (ProjectViewItemImage) entity.getProjectViewItemEntityList().get(1);
        ProjectViewItemImage third = (ProjectViewItemImage) entity.getProjectViewItemEntityList().get(2);
        assertEquals("/files/a.png", second.getImageUri());
        assertEquals("/files/b.png", third.getImageUri());
        assertEquals(40f, third.getCropTranslateX(), 0f);
        assertEquals(1.5f, third.getImageScale(), 0f);
        assertEquals(55f, third.getOpacity(), 0f);
        assertEquals(true, third.getLocked());
        assertEquals("#ff0000", third.getStrokeColorHexCode());
    }
}
