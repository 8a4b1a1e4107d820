package com.bramerel.editor.feature_media_selection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import app.imageexport.FileUriProvider;
import app.imagemedia.ImageMediaRepository;
import app.mediaselection.ui.MediaItemViewState;
import app.mediaselection.ui.MediaSelectionState;
import com.bramerel.editor.feature_media_selection.model.MediaSelectionRequestData;
import media.ImageMediaDataSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaSelectionViewModelTest {

    /**
     * The device's image store: a MediaStore provider over an in-memory table; an image's file is its _data
     * (a new record without one gets a file in the cache, which opening it for writing fills).
     */
    public static class MediaProvider extends ContentProvider {
        /**
         * Set in onCreate; each registration instantiates a new provider, so each test starts with
         * an empty table.
         */
        private SQLiteDatabase db;

        @Override public boolean onCreate() {
            // A null path opens an in-memory database that lives only as long as this provider
            // holds it.
            db = SQLiteDatabase.create(null);
            // Column names match the MediaStore.Images.Media constants, so values keyed by
            // DISPLAY_NAME and DATE_ADDED land in these columns.
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _display_name TEXT, date_added INTEGER, _data TEXT, mime_type TEXT, relative_path TEXT)");
            return true;
        }
        /**
         * The uri is ignored: every query reads the images table, with projection, selection,
         * arguments and sort order passed straight to SQLite.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return db.query("images", projection, selection, args, null, null, sortOrder);
        }
        @Override public Uri insert(Uri uri, ContentValues values) {
            // Without a path a row would have no file and openFile would throw
            // FileNotFoundException; the nanoTime suffix keeps file names apart across inserts.
            if (!values.containsKey("_data")) {
                values.put("_data", new File(getContext().getCacheDir(), "media_" + System.nanoTime()).getPath());
            }
            // db.insert returns the new row id, or -1 on failure, which becomes the uri's last
            // path segment that openFile looks up.
            return ContentUris.withAppendedId(uri, db.insert("images", null, values));
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Finds the row by the uri's last path segment; try-with-resources closes the cursor
            // on the throwing path too.
            try (Cursor row = db.query("images", new String[] {"_data"}, "_id = ?", new String[] {uri.getLastPathSegment()}, null, null, null)) {
                if (!row.moveToFirst() || row.isNull(0)) {
                    throw new FileNotFoundException(uri.toString());
                }
                // parseMode maps r to read-only and w to write-only with create and truncate, so a
                // write-mode open creates the cache file if it is missing.
                return ParcelFileDescriptor.open(new File(row.getString(0)), ParcelFileDescriptor.parseMode(mode));
            }
        }
        /**
         * Every uri reports image/jpeg; delete and update below change nothing and report zero
         * rows.
         */
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Inserts through the content resolver into EXTERNAL_CONTENT_URI, which reaches the provider
     * registered under MediaStore.AUTHORITY; dateAddedSeconds is in seconds, as MediaStore keeps
     * date_added.
     */
    private static Uri addImage(Context context, String name, long dateAddedSeconds) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.DATE_ADDED, dateAddedSeconds);
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /** The gallery grid lists the camera and gallery tiles, then every image MediaStore holds, newest first. */
    @Test
    public void galleryListShowsTheImagesMediaStoreHolds() {
        // Registration must come before the inserts, which go through the resolver to this
        // provider.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        Context context = RuntimeEnvironment.getApplication();
        Uri older = addImage(context, "beach.jpg", 1_600_000_000L);
        // forest.jpg gets the later date_added, so it must come first among the images.
        Uri newer = addImage(context, "forest.jpg", 1_700_000_000L);

        MediaSelectionViewModel viewModel = new MediaSelectionViewModel(
                new ImageMediaRepository(new ImageMediaDataSource(context)), new FileUriProvider(context));
        viewModel.setRequestData(new MediaSelectionRequestData(2));
        viewModel.loadNextPage();
        // Idling the main looper runs the tasks the load queued there, so the LiveData holds the
        // loaded state when read.
        shadowOf(Looper.getMainLooper()).idle();

        MediaSelectionState state = viewModel.getSelectionStateLive().getValue();
        assertTrue(state instanceof MediaSelectionState.SuccessState);
        List<MediaItemViewState> items = state.getItems();
        // Two fixed tiles plus the two images.
        assertEquals(4, items.size());
        assertEquals(MediaItemViewState.CameraItem.INSTANCE, items.get(0));
        assertEquals(MediaItemViewState.GalleryItem.INSTANCE, items.get(1));
        assertEquals(newer, ((MediaItemViewState.MediaItem) items.get(2)).mediaData.getImageUri());
        assertEquals("forest.jpg", ((MediaItemViewState.MediaItem) items.get(2)).mediaData.getFileName());
        assertEquals(older, ((MediaItemViewState.MediaItem) items.get(3)).mediaData.getImageUri());
    }

    /** With 205 photos, the first two pages hold 100 each, none twice. */
    @Test
    public void pagesHoldAPageEachAndDoNotOverlap() {
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        Context context = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 205; i++) {
            // Dates step one second per photo, so photo204 is newest and the order has no ties.
            addImage(context, "photo" + i + ".jpg", 1_600_000_000L + i);
        }
        MediaSelectionViewModel viewModel = new MediaSelectionViewModel(
                new ImageMediaRepository(new ImageMediaDataSource(context)), new FileUriProvider(context));
        viewModel.setRequestData(new MediaSelectionRequestData(2));
        viewModel.loadNextPage();
        shadowOf(Looper.getMainLooper()).idle();
        // The first load gives the two tiles plus one page of 100 out of 205.
        assertEquals(2 + 100, viewModel.getSelectionStateLive().getValue().getItems().size());
        viewModel.loadNextPage();
        shadowOf(Looper.getMainLooper()).idle();

        List<MediaItemViewState> items = viewModel.getSelectionStateLive().getValue().getItems();
        // The second load appends rather than replaces: tiles plus 200 images, leaving 5 for a
        // third page.
        assertEquals(2 + 200, items.size());
        // The set of the 200 image uris after the tiles has size 200 only if no image appears on
        // both pages.
        java.util.Set<Uri> uris = new java.util.HashSet<>();
        for (MediaItemViewState item : items.subList(2, items.size())) {
            uris.add(((MediaItemViewState.MediaItem) item).mediaData.getImageUri());
        }
        assertEquals(200, uris.size());
    }
}
