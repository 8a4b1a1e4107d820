/*
 * Tests the project list's view model and screen against the projects Room database. The first
 * test seeds two projects through the DAO, builds the list view model, renames one through the
 * rename dialog's view model and lambda, deletes the other through the repository, and after each
 * step waits for the list's names to reach the expected set. The second test writes a PNG preview
 * to app files, stores a project pointing at it through the application's component, opens the
 * main activity's projects tab and waits until the first row is laid out with a thumbnail of
 * nonzero height.
 */
package com.bramerel.editor.feature_projects;

import app.data.Suspend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.l_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import app.analytics.ProjectHelper;
import app.di.AppComponent;
import app.navigation.ProjectListItemViewState;
import app.prefs.SharedPreferencesStore;
import app.projects.ProjectRepository;
import app.projects.hilt.UpdateProjectNameDialogFragmentViewState;
import app.projects.hilt.UpdateProjectNameLambda;
import app.subscription.SubscriptionDataSource;
import com.bramerel.editor.base_model.ProjectType;
import com.bramerel.editor.base_model.TemplateProjectSize;
import com.bramerel.editor.data_projects.datasource.local.ProjectsDatabase;
import com.bramerel.editor.data_projects.datasource.local.model.ProjectItemEntity;
import com.bramerel.editor.evtenex.EvtenexApplication;
import com.bramerel.editor.evtenex.R;
import com.bramerel.editor.evtenex.ui.main.MainActivity;
import com.google.gson.Gson;
import com.bramerel.editor.feature_projects.updatename.UpdateProjectNameDialogFragmentViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.CoroutineScopeKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import config.ImageEditorConfig;
import rateus.RateUsPreferences;

/** The project list follows the projects database as the rename dialog and the delete action change it. */
@RunWith(RobolectricTestRunner.class)
public class ProjectListJobsTest {

    /**
     * Builds a CUSTOM 1080 by 1080 project passing updatedAt for both time fields, with a
     * /cache/<id>.png preview path that this test never writes.
     */
    private static ProjectItemEntity project(String id, String name, long updatedAt) {
        return new ProjectItemEntity(id, name, null, ProjectType.CUSTOM, "/cache/" + id + ".png",
                new TemplateProjectSize(1080f, 1080f), updatedAt, updatedAt, false, new ArrayList<>());
    }

    private static List<String> names(ProjectListViewModel viewModel) {
        // Up to 200 idle rounds also run tasks that were posted by earlier tasks, before the value
        // is read.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> names = new ArrayList<>();
        for (ProjectListItemViewState item : viewModel.getProjects().getValue().getProjectItemViewStateList()) {
            names.add(item.projectItemEntity.getProjectName());
        }
        // Sorted, so comparisons ignore the order the list shows projects in; the expected lists
        // are written sorted too.
        Collections.sort(names);
        return names;
    }

    @Test
    public void renamingAndDeletingAProjectChangeTheList() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ProjectHelper.typeConverter = new Gson();
        // allowMainThreadQueries lets the DAO be used from the test thread.
        ProjectRepository projects = Room.databaseBuilder(context, ProjectsDatabase.class, "evtenex_project.db")
                .allowMainThreadQueries().build().projectDao();
        ProjectItemEntity poster = project("p1", "Poster", 1_000L);
        // Suspend.await blocks until the suspend DAO call completes; updateProject also adds rows
        // that do not exist yet, as the list showing both proves.
        Suspend.await(c -> projects.updateProject(poster, c));
        Suspend.await(c -> projects.updateProject(project("p2", "Story", 2_000L), c));
        ProjectListViewModel list = new ProjectListViewModel(projects,
                new l_2(new SubscriptionDataSource(CoroutineScopeKt.MainScope())),
                new RateUsPreferences(new SharedPreferencesStore<>(
                        context.getSharedPreferences("evtenex_preferences", Context.MODE_PRIVATE))));
        // waitFor returns the last names seen, so on a timeout assertEquals shows what the list
        // actually held.
        assertEquals(List.of("Poster", "Story"), waitFor(list, List.of("Poster", "Story")));

        // The rename dialog saves the name typed into its state.
        UpdateProjectNameDialogFragmentViewModel rename = new UpdateProjectNameDialogFragmentViewModel(projects);
        // The state carries the original entity and the new name; the third value is left null.
        rename.getMutableNameState().setValue(new UpdateProjectNameDialogFragmentViewState(poster, "Flyer", null));
        Suspend.await(c -> new UpdateProjectNameLambda(rename).invoke(CoroutineScopeKt.MainScope(), c));
        assertEquals(List.of("Flyer", "Story"), waitFor(list, List.of("Flyer", "Story")));

        // The list's delete action removes the project by its id.
        Suspend.await(c -> list.getProjectRepository().deleteProject("p2", c));
        assertEquals(List.of("Flyer"), waitFor(list, List.of("Flyer")));
    }

    @Test
    public void aProjectRowShowsItsThumbnail() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A real 108 by 192 PNG file, so the row's preview has an image to decode.
        File preview = new File(context.getFilesDir(), "p1.png");
        try (FileOutputStream out = new FileOutputStream(preview)) {
            Bitmap.createBitmap(108, 192, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Takes the repository from the application's component rather than a database built by
        // the test.
        ProjectRepository projects = ((AppComponent) ((EvtenexApplication) context).generatedComponent())
                .projectLocalDataSourceProvider.get();
        Suspend.await(c -> projects.updateProject(new ProjectItemEntity("p1", "Poster", null, ProjectType.CUSTOM,
                preview.getPath(), new TemplateProjectSize(1080f, 1920f), 1_000L, 1_000L, false, new ArrayList<>()), c));
        // Advances up to 200 rounds of 50 ms looper time until ImageEditorConfig.imageLoader is
        // set, before any screen opens.
        for (int i = 0; i < 200 && ImageEditorConfig.imageLoader == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }

        // From the main screen to the projects tab, until its row is laid out.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.projectListFragment).performClick();
        View row = null;
        // Each round advances 50 ms and re-finds the RecyclerView, since it exists only once the
        // tab is shown; row stays null while the list is missing or empty.
        for (int i = 0; i < 200 && (row == null || !row.isLaidOut()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            RecyclerView list = main.findViewById(R.id.recyclerViewProjects);
            row = list == null || list.getChildCount() == 0 ? null : list.getChildAt(0);
        }
        assertTrue("no laid-out project row", row != null && row.isLaidOut());
        assertTrue("the row's thumbnail is 0 high", row.findViewById(R.id.projectItemPreviewView).getHeight() > 0);
    }

    /** Room delivers the change on its own executor; the list follows on the main looper. */
    private static List<String> waitFor(ProjectListViewModel list, List<String> expected) throws InterruptedException {
        // Polls up to 100 times, 20 ms apart with a full idle before each read, stopping as soon
        // as the names match.
        List<String> names = names(list);
        for (int i = 0; i < 100 && !names.equals(expected); i++) {
            Thread.sleep(20);
            names = names(list);
        }
        return names;
    }
}
