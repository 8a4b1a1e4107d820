package com.bramerel.editor.evtenex

import androidx.appcompat.widget.l_2
import app.analytics.FirebaseAppHolder
import app.deeplink.DeepLinkHandler
import app.di.AppComponent
import app.di.BaseApplication
import app.di.ThemeInitializer
import app.di.imageLoaderInitCoroutine
import app.imagesource.ImageSourceConfigurer
import app.remoteconfig.RemoteConfigController
import app.subscription.initialize
import app.util.AppHelpers
import auth.UserAuthRepository
import com.appsflyer.AppsFlyerLib
import com.bramerel.editor.data_push.PushNotificationService
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.onesignal.OneSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import network.ConnectivityMonitor
import notificationhandler.EditorUiEvent
import notifications.NotificationScheduler
import startup.AppInitializer

/**
 * The application. Its fields are set by the app component (BaseApplication injects them before
 * onCreate runs here); onCreate then brings up the SDKs the app uses. The ids and keys are the
 * placeholders in res/values/keys.xml; nothing here needs the network to succeed.
 */
class EvtenexApplication : BaseApplication() {

    /** The premium reader (RevenueCat subscription state). */
    lateinit var eventLogger: l_2
    lateinit var themeInitializer: ThemeInitializer
    lateinit var appInitializer: AppInitializer
    lateinit var connectivityMonitor: ConnectivityMonitor
    lateinit var notificationScheduler: NotificationScheduler
    lateinit var adManager: ads.AdManager
    lateinit var applicationScope: CoroutineScope
    lateinit var deepLinkHandler: DeepLinkHandler
    lateinit var userAuthRepository: UserAuthRepository
    lateinit var pushNotificationFactories: EditorUiEvent
    lateinit var imageLoaderInitializer: ImageSourceConfigurer
    lateinit var remoteConfigController: RemoteConfigController

    override fun onCreate() {
        super.onCreate()
        // No google-services.json: the FirebaseApp is built from explicit options, once per process
        // (an application made again in the same process, as under tests, keeps the default app made first).
        FirebaseAppHolder.app = FirebaseApp.getApps(this).firstOrNull { it.name == FirebaseApp.DEFAULT_APP_NAME } ?: FirebaseApp.initializeApp(
            this,
            FirebaseOptions.Builder()
                .setApplicationId(getString(R.string.firebase_application_id))
                .setApiKey(getString(R.string.firebase_api_key))
                .setProjectId(getString(R.string.firebase_project_id))
                .setStorageBucket(getString(R.string.firebase_storage_bucket))
                .build()
        )
        MlKitContext.initializeIfNeeded(this)
        themeInitializer.init()
        appInitializer.init()
        connectivityMonitor.start(this)

        applicationScope.launch { eventLogger.b.initialize() }

        AppsFlyerLib.getInstance().init(getString(R.string.appsflyer_dev_key), null, this)
        AppsFlyerLib.getInstance().subscribeForDeepLink(deepLinkHandler)
        AppsFlyerLib.getInstance().start(this, getString(R.string.appsflyer_dev_key), AppHelpers())

        PushNotificationService.sessionGate = userAuthRepository
        PushNotificationService.notificationHandlers = pushNotificationFactories
        OneSignal.initWithContext(this)
        OneSignal.setAppId(getString(R.string.onesignal_app_id))

        remoteConfigController = RemoteConfigController(applicationScope)
        // The image sources read the storage backend from remote config, so they are made now.
        imageLoaderInitializer = (generatedComponent() as AppComponent).imageSourceConfigurer()
        applicationScope.launch { imageLoaderInitCoroutine(this@EvtenexApplication) }
        notificationScheduler.schedule()
    }
}
