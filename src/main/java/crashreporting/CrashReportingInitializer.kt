package crashreporting

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import startup.Initializer
import store.DataAccess

/**
 * Turns Crashlytics crash collection on for the app's FirebaseApp.
 */
class CrashReportingInitializer(
    private val context: Context,
    private val dataAccess: DataAccess<Context>
) : Initializer {
    override fun init() {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }
}
