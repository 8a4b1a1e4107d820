/*
 * Each test builds notification factories on the application context, with an intent provider that
 * always returns an ACTION_MAIN intent. It calls createNotification and then display, and reads
 * the posted notification back by id from the shadow notification manager. A default push with
 * null data must post id 1 on the "General" channel. Collection and category pushes built from
 * JSON must post ids 2 and 3, with titles carrying the names "Summer" and "Food". Once the
 * settings store holds NotificationSettings(false), both factories must return null.
 */
package notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import org.robolectric.RuntimeEnvironment;
import app.editor.ProjectDataMapper;
import app.prefs.SharedPreferencesStore;
import notification.factory.CategoryNotificationFactory;
import notification.factory.CollectionNotificationFactory;
import notification.factory.DefaultNotificationFactory;
import notifications.NotificationSettings;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each push type posts the app's own notification on its channel; the settings switch turns the new-content ones off. */
@RunWith(RobolectricTestRunner.class)
public class DefaultNotificationFactoryTest {

    @Test
    public void aDefaultPushPostsItsNotification() {
        Context context = RuntimeEnvironment.getApplication();
        // The default factory is given null data and still builds a notification, which display
        // then posts.
        new DefaultNotificationFactory(context, c -> new Intent(Intent.ACTION_MAIN))
                .createNotification(null).display();

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Looks up the posted notification by its id; the default factory posts under id 1.
        Notification posted = shadowOf(manager).getNotification(1);
        assertEquals("New designs are waiting", shadowOf(posted).getContentTitle().toString());
        // The channel is fetched by the id the notification carries, so this passes only if that
        // channel exists with the expected name.
        assertEquals("General", manager.getNotificationChannel(posted.getChannelId()).getName().toString());
    }

    @Test
    public void collectionAndCategoryPushesPostTheirNotificationsUnlessSwitchedOff() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferencesStore<NotificationSettings> settings =
                new SharedPreferencesStore<>(context.getSharedPreferences("test", Context.MODE_PRIVATE));
        // Both factories read the switch through this mapper over the same store, so the later put
        // on settings changes what they see.
        ProjectDataMapper settingsReader = new ProjectDataMapper(settings);
        // The factories take the id and name from these keys; the names end up in the notification
        // titles.
        JSONObject collection = new JSONObject().put("KEY_COLLECTION_ID", "c1").put("KEY_COLLECTION_NAME", "Summer");
        JSONObject category = new JSONObject().put("KEY_CATEGORY_ID", "k1").put("KEY_CATEGORY_NAME", "Food");
        CollectionNotificationFactory collections = new CollectionNotificationFactory(context, c -> new Intent(Intent.ACTION_MAIN), settingsReader);
        CategoryNotificationFactory categories = new CategoryNotificationFactory(context, c -> new Intent(Intent.ACTION_MAIN), settingsReader);
        collections.createNotification(collection).display();
        categories.createNotification(category).display();

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Collections post under id 2 and categories under id 3, so both notifications stay posted
        // side by side instead of one replacing the other.
        Notification posted = shadowOf(manager).getNotification(2);
        assertEquals("New collection: Summer", shadowOf(posted).getContentTitle().toString());
        assertEquals("New collections", manager.getNotificationChannel(posted.getChannelId()).getName().toString());
        assertEquals("New category: Food", shadowOf(shadowOf(manager).getNotification(3)).getContentTitle().toString());

        // Storing NotificationSettings(false) under this key turns the switch off.
        // createNotification then returns null instead of a notification, so display cannot be
        // chained on it.
        settings.put("KEY_NOTIFICATION_SETTINGS_PREFERENCES", new NotificationSettings(false));
        assertNull(collections.createNotification(collection));
        assertNull(categories.createNotification(category));
    }
}
