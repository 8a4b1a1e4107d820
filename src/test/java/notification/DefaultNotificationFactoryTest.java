package notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import org.robolectric.RuntimeEnvironment;
import notification.factory.DefaultNotificationFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A default push posts the app's own notification on its channel. */
@RunWith(RobolectricTestRunner.class)
public class DefaultNotificationFactoryTest {

    @Test
    public void aDefaultPushPostsItsNotification() {
        Context context = RuntimeEnvironment.getApplication();
        new DefaultNotificationFactory(context, c -> new Intent(Intent.ACTION_MAIN))
                .createNotification(null).display();

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(manager).getNotification(1);
        assertEquals("New designs are waiting", shadowOf(posted).getContentTitle().toString());
        assertEquals("General", manager.getNotificationChannel(posted.getChannelId()).getName().toString());
    }
}
