package app.data;

import android.content.Context;
import app.adjust.AdjustItemsProvider;
import app.analytics.FirebaseAppHolder;
import app.download.DownloadUrlResolver;
import app.remoteconfig.RemoteConfigController;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import java.util.Collections;
import kotlinx.coroutines.GlobalScope;
import storage.FirebaseUrlFetcher;

/** The app's way to the content server: the default Firebase app and the Storage download-URL resolver. */
public final class Storage {

    /** Makes the default Firebase app once per application, as the app's start does. */
    public static void initFirebase(Context context) {
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseAppHolder.INSTANCE.setApp(FirebaseApp.initializeApp(context,
                    new FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("evtenex").build()));
        }
    }

    /** Remote Config's storageType default picks the Firebase Storage provider. */
    public static DownloadUrlResolver resolver() {
        return new DownloadUrlResolver(Collections.singleton(new FirebaseUrlFetcher()),
                new AdjustItemsProvider(new RemoteConfigController(GlobalScope.INSTANCE)));
    }
}
