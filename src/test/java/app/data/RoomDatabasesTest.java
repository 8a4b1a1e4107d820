/*
 * Robolectric tests that open the app's Room databases on real files. They check three things: an
 * overlay refresh followed by grouped reads, the template migration path from a hand-built
 * version-1 file, and download records being written and looked up.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;

import app.download.source.DownloadFileRepository;
import app.download.source.InsertDownloadedFileJobKt;
import app.download.source.IsFileDownloadedJobKt;
import app.overlay.dao.OverlayDao;
import app.templates.local.DatabaseMigrations;
import app.templates.local.TemplateDao;

import com.bramerel.editor.data_downloader.datasource.local.DownloadFileDatabase;
import com.bramerel.editor.data_downloader.datasource.local.model.DownloadFileEntity;
import com.bramerel.editor.data_overlay.datasource.local.OverlayDatabase;
import com.bramerel.editor.data_overlay.datasource.local.model.OverlayCategoryItemEntity;
import com.bramerel.editor.data_overlay.datasource.local.model.OverlayItemEntity;
import com.bramerel.editor.data_overlay.datasource.local.model.OverlayPackItemEntity;
import com.bramerel.editor.data_overlay.datasource.local.model.OverlayPackWithOverlayList;
import com.bramerel.editor.data_templates.datasource.local.TemplateDatabase;
import com.bramerel.editor.data_templates.datasource.local.model.TemplateItemEntity;
import com.google.gson.Gson;

import database.TemplateTypeConverters;

import java.util.Arrays;
import java.util.List;

import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RoomDatabasesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** The overlay database opens through its _Impl; a refresh replaces the rows, packs come back with their overlays. */
    @Test
    public void overlayRefreshIsReadBackGroupedByPack() throws Exception {
        OverlayDatabase db = Room.databaseBuilder(context, OverlayDatabase.class, "evtenex_overlay.db").build();
        OverlayDao dao = db.overlayDao();
        // Seeds rows that the second refresh must remove, so the asserts below can show the
        // refresh replaced data rather than appending to it.
        Suspend.await(c -> dao.refreshOverlaysData(
                Arrays.asList(new OverlayCategoryItemEntity("old", "Old")),
                Arrays.asList(new OverlayPackItemEntity("p0", "old", "Old pack")),
                Arrays.asList(new OverlayItemEntity("o0", "p0", "prev0", "url0")), c));
        // One category, two packs, and two overlays that both belong to p1; pack p2 has no
        // overlays.
        Suspend.await(c -> dao.refreshOverlaysData(
                Arrays.asList(new OverlayCategoryItemEntity("c1", "Light")),
                Arrays.asList(new OverlayPackItemEntity("p1", "c1", "Leaks"), new OverlayPackItemEntity("p2", "c1", "Dust")),
                Arrays.asList(new OverlayItemEntity("o1", "p1", "prev1", "url1"), new OverlayItemEntity("o2", "p1", "prev2", "url2")), c));

        // first takes the current result of the Flow-backed query and then stops collecting.
        List<OverlayCategoryItemEntity> categories = Suspend.await(c -> FlowKt.first(dao.getCategories(), c));
        // Only c1 remains, so the category seeded by the first refresh was deleted.
        assertEquals(Arrays.asList(new OverlayCategoryItemEntity("c1", "Light")), categories);
        List<OverlayPackWithOverlayList> packs = Suspend.await(c -> FlowKt.first(dao.getPacksWithOverlays("c1"), c));
        // Both packs of c1 are returned, including p2, which has no overlays.
        assertEquals(2, packs.size());
        // The order of packs is not asserted, so the p1 pack is picked by its id.
        OverlayPackWithOverlayList leaks = packs.get(0).getOverlayPack().getOverlayPackId().equals("p1") ? packs.get(0) : packs.get(1);
        assertEquals(Arrays.asList(new OverlayItemEntity("o1", "p1", "prev1", "url1"), new OverlayItemEntity("o2", "p1", "prev2", "url2")),
                leaks.getOverlayItems());
        db.close();
    }

    /** A version-1 template file is brought to version 3 by the two migrations, registered as the DI registers them. */
    @Test
    public void templateDatabaseMigratesFromVersionOne() throws Exception {
        // Creates the version-1 schema by hand at the path Room opens next, with the three tables
        // that version has.
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("evtenex_template.db"), null);
        v1.execSQL("CREATE TABLE `template` (`templateId` TEXT NOT NULL, `templateName` TEXT NOT NULL, `templatePackId` TEXT NOT NULL, `templatePreviewUrl` TEXT NOT NULL, `templateSize` TEXT NOT NULL, `isPro` INTEGER NOT NULL, `templateViewItemEntityList` TEXT NOT NULL, PRIMARY KEY(`templateId`))");
        v1.execSQL("CREATE TABLE `template_pack` (`templatePackId` TEXT NOT NULL, `templateCategoryId` TEXT NOT NULL, `templatePackName` TEXT NOT NULL, PRIMARY KEY(`templatePackId`))");
        v1.execSQL("CREATE TABLE `template_category` (`templateCategoryId` TEXT NOT NULL, `templateCategoryName` TEXT NOT NULL, PRIMARY KEY(`templateCategoryId`))");
        // templateSize holds JSON text, isPro is stored as 1, and the view list is an empty JSON
        // array.
        v1.execSQL("INSERT INTO template VALUES ('t1', 'Sale', 'p1', 'preview.png', '{\"projectWidth\":1080.0,\"projectHeight\":1920.0}', 1, '[]')");
        // Sets SQLite's user_version, which Room compares with its current version to decide which
        // migrations to run.
        v1.setVersion(1);
        v1.close();

        // The template type converters read this static field, so it must be set before any row is
        // read.
        TemplateTypeConverters.gson = new Gson();
        // Room applies 1→2 and then 2→3; if either step is missing it finds no migration path and
        // fails when the database is opened.
        TemplateDatabase db = Room.databaseBuilder(context, TemplateDatabase.class, "evtenex_template.db")
                .addMigrations(DatabaseMigrations.INSTANCE.getMIGRATION_1_2())
                .addMigrations(DatabaseMigrations.INSTANCE.getMIGRATION_2_3())
                .build();
        TemplateDao dao = db.templateDao();
        // This first query opens the database and runs the migrations.
        TemplateItemEntity template = Suspend.await(c -> dao.getTemplateById("t1", c));

        assertEquals("Sale", template.getTemplateName());
        // templatePreviewUrlSmall does not exist in version 1; this assert pins the value that
        // migrated rows receive.
        assertEquals("", template.getTemplatePreviewUrlSmall());
        // The height comes from the templateSize JSON, read back through the type converter.
        assertEquals(1920f, template.getTemplateSize().getProjectHeight(), 0f);
        // The stored INTEGER 1 reads back as true.
        assertTrue(template.isPro());
        db.close();
    }

    /** A finished download is recorded under its remote path and found again by the next lookup. */
    @Test
    public void finishedDownloadIsRecorded() throws Exception {
        DownloadFileDatabase db = Room.databaseBuilder(context, DownloadFileDatabase.class, "evtenex_download_file.db").build();
        DownloadFileRepository files = new DownloadFileRepository(db.downloadFileDao());
        String remote = "stickers/pack1/star.png";
        // The download table starts empty, so the remote path is not yet recorded.
        assertFalse(Suspend.<Boolean>await(c -> IsFileDownloadedJobKt.isFileDownloaded(files, remote, c)));

        Suspend.await(c -> InsertDownloadedFileJobKt.insertDownloadedFile(files,
                new DownloadFileEntity(remote, "star", ".png", "/files/star.png", 1000L, 2048L), c));

        // The lookup matches on the same remote path string that was recorded.
        assertTrue(Suspend.<Boolean>await(c -> IsFileDownloadedJobKt.isFileDownloaded(files, remote, c)));
        DownloadFileEntity stored = Suspend.await(c -> files.getDataSource().getDownloadFile(remote, c));
        assertEquals("/files/star.png", stored.getFilePath());
        assertEquals(2048L, stored.getFileTotalLength());
        db.close();
    }
}
