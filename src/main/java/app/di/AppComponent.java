/*
 * Wires the application's object graph for Hilt. The constructor stores 44 module objects and
 * creates one provider per app-wide binding through ViewModelFactories.provideViewModel, each with
 * a numeric id whose matching case in SwitchingProvider.get builds the object. injectApplication
 * pulls from those providers and from helper methods such as userStateRepository() and appHelper()
 * to fill the application's fields at start-up. Helpers like retrofit(), okHttpClient() and
 * remoteCallExecutor() build fresh objects on each call, while the colors, filters and
 * background-colors Room databases are kept in fields filled lazily under the component's lock.
 * Nested retained-activity, activity, fragment and view-model components call back into this
 * component for shared bindings, and ViewModelCImpl maps 47 view-model class names to providers
 * that assemble each view model with its dependencies.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import com.bramerel.editor.data_background.color.datasource.local.BackgroundColorsDatabase;
import com.bramerel.editor.data_background.image.datasource.local.BackgroundImageDatabase;
import com.bramerel.editor.data_colors.datasource.local.ColorsDatabase;
import com.bramerel.editor.data_downloader.datasource.local.DownloadFileDatabase;
import com.bramerel.editor.data_filters.datasource.local.FiltersDatabase;
import com.bramerel.editor.data_filters.datasource.remote.model.FalseColorFilterItemRemote;
import com.bramerel.editor.data_filters.datasource.remote.model.FilterItemRemoteModel;
import com.bramerel.editor.data_filters.datasource.remote.model.FilterItemType;
import com.bramerel.editor.data_filters.datasource.remote.model.LookUpFilterItemRemote;
import com.bramerel.editor.data_fonts.datasource.fonts.local.FontsDatabase;
import com.bramerel.editor.data_frames.mask.datasource.local.FrameMaskDatabase;
import com.bramerel.editor.data_frames.overlay.datasource.local.FrameOverlayDatabase;
import com.bramerel.editor.data_image.datasource.local.DataImageDatabase;
import com.bramerel.editor.data_overlay.datasource.local.OverlayDatabase;
import com.bramerel.editor.data_projects.datasource.local.ProjectsDatabase;
import com.bramerel.editor.data_projects.datasource.local.model.BackgroundMediaImage;
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewBackgroundItemModel;
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewBackgroundItemType;
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItem;
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemBackground;
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemFrame;
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemFrameOverlay;
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemImage;
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemOverlay;
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemShape;
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemSticker;
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemText;
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemType;
import com.bramerel.editor.data_sticker.datasource.local.StickerDatabase;
import com.bramerel.editor.data_templates.datasource.local.TemplateDatabase;
import com.bramerel.editor.data_templates.datasource.remote.model.BackgroundColor;
import com.bramerel.editor.data_templates.datasource.remote.model.BackgroundImage;
import com.bramerel.editor.data_templates.datasource.remote.model.BackgroundNone;
import com.bramerel.editor.data_templates.datasource.remote.model.TemplateViewBackgroundItemModel;
import com.bramerel.editor.data_templates.datasource.remote.model.TemplateViewBackgroundItemType;
import com.bramerel.editor.data_templates.datasource.remote.model.TemplateViewItem;
import com.bramerel.editor.data_templates.datasource.remote.model.TemplateViewItemBackground;
import com.bramerel.editor.data_templates.datasource.remote.model.TemplateViewItemFrame;
import com.bramerel.editor.data_templates.datasource.remote.model.TemplateViewItemFrameOverlay;
import com.bramerel.editor.data_templates.datasource.remote.model.TemplateViewItemImage;
import com.bramerel.editor.data_templates.datasource.remote.model.TemplateViewItemOverlay;
import com.bramerel.editor.data_templates.datasource.remote.model.TemplateViewItemShape;
import com.bramerel.editor.data_templates.datasource.remote.model.TemplateViewItemSticker;
import com.bramerel.editor.data_templates.datasource.remote.model.TemplateViewItemText;
import com.bramerel.editor.data_templates.datasource.remote.model.TemplateViewItemType;
import com.bramerel.editor.feature_adjust.AdjustControllerViewModel;
import com.bramerel.editor.feature_background.BackgroundSelectionViewModel;
import com.bramerel.editor.feature_background.colors.BackgroundColorsViewModel;
import com.bramerel.editor.feature_background.image.BackgroundImageListViewModel;
import com.bramerel.editor.feature_background.media.BackgroundMediaImageListViewModel;
import com.bramerel.editor.feature_filters.FilterControllerViewModel;
import com.bramerel.editor.feature_fonts.FontControllerViewModel;
import com.bramerel.editor.feature_frames.FrameSelectionViewModel;
import com.bramerel.editor.feature_frames.mask.FrameMaskListViewModel;
import com.bramerel.editor.feature_frames.overlay.FrameOverlayListViewModel;
import com.bramerel.editor.feature_images.DataImageSelectionViewModel;
import com.bramerel.editor.feature_images.image.DataImageListViewModel;
import com.bramerel.editor.feature_images.media.DataImageMediaImageListViewModel;
import com.bramerel.editor.feature_media_selection.MediaSelectionViewModel;
import com.bramerel.editor.feature_overlay.OverlaySelectionViewModel;
import com.bramerel.editor.feature_overlay.category.OverlayPackListFragmentViewModel;
import com.bramerel.editor.feature_projects.ProjectListViewModel;
import com.bramerel.editor.feature_projects.ProjectSelectionViewModel;
import com.bramerel.editor.feature_projects.updatename.UpdateProjectNameDialogFragmentViewModel;
import com.bramerel.editor.feature_rateus.RateUsDialogFragment;
import com.bramerel.editor.feature_rateus.RateUsViewModel;
import com.bramerel.editor.feature_segmentation.SegmentationControllerViewModel;
import com.bramerel.editor.feature_settings.SettingsFragment;
import com.bramerel.editor.feature_settings.SettingsFragmentViewModel;
import com.bramerel.editor.feature_settings.theme.ThemeSelectionDialogViewModel;
import com.bramerel.editor.feature_shapes.ShapeListViewModel;
import com.bramerel.editor.feature_sticker.StickerSelectionViewModel;
import com.bramerel.editor.feature_sticker.category.StickerPackListFragmentViewModel;
import com.bramerel.editor.feature_subscription.SubscriptionFragment;
import com.bramerel.editor.feature_subscription.SubscriptionViewModel;
import com.bramerel.editor.feature_template_creator.TemplateCreatorFragment;
import com.bramerel.editor.feature_template_creator.TemplateCreatorViewModel;
import com.bramerel.editor.feature_templates.TemplateSelectionViewModel;
import com.bramerel.editor.feature_templates.category.TemplatePackListFragmentViewModel;
import com.bramerel.editor.feature_templates.downloader.TemplateDownloaderDialogViewModel;
import com.bramerel.editor.feature_templates.packdetail.TemplatePackDetailFragmentViewModel;
import com.bramerel.editor.feature_text_edit.TextEditViewModel;
import com.bramerel.editor.feature_welcome.WelcomeFragment;
import com.bramerel.editor.feature_welcome.WelcomeFragmentViewModel;
import com.bramerel.editor.evtenex.EvtenexApplication;
import com.bramerel.editor.evtenex.ui.main.MainViewModel;
import com.bramerel.editor.evtenex.ui.main.create.CreateProjectSizeFragmentViewModel;
import com.bramerel.editor.evtenex.ui.main.editor.EditorProjectLoaderViewModel;
import com.bramerel.editor.evtenex.ui.main.editor.EditorViewModel;
import com.bramerel.editor.evtenex.ui.main.editor.fragment.layerorder.LayerOrderFragmentViewModel;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.imagestroke.ImageStrokeControllerViewModel;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.shapecolor.ShapeColorControllerViewModel;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.shapestroke.ShapeStrokeControllerViewModel;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textcolor.TextColorControllerViewModel;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textshadow.TextShadowControllerViewModel;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textstroke.TextStrokeControllerViewModel;
import com.bramerel.editor.evtenex.ui.main.exit.SaveAndExitDialogViewModel;
import com.bramerel.editor.evtenex.ui.main.share.EditorShareOptionsDialog;
import com.bramerel.editor.evtenex.ui.main.share.EditorShareOptionsDialogViewModel;

import app.analytics.AdRequestBuilder;
import app.analytics.RemoteModule;

import app.analytics2.BackgroundStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import feature.templates.converter.TemplateToProjectDataConverter;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.internal.g0_2;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.projects.ProjectRepository;



import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.typeadapters.RuntimeTypeAdapterFactory;

/**
 * Application-level Hilt component. It holds the modules passed in, one provider for each app-wide
 * binding (ids 0 to 20 in SwitchingProvider), and the nested retained-activity, activity, fragment
 * and view model components.
 */
public final class AppComponent extends BaseAppComponent {
    /**
     * Lets retainedComponentBuilder() hand this component to the builder through a field rather
     * than through the this keyword; nested components keep their own reference to the same
     * AppComponent.
     */
    public final AppComponent self = this;
    /**
     * Source of the application Context: bindings call
     * ApplicationContextModule_ProvideContextFactory.provideContext on this module whenever they
     * need one, instead of keeping a Context field on the component.
     */
    public final ApplicationContextModule applicationContextModule;
    /**
     * Module objects supplied by the caller. Wherever the bindings below read one of these fields,
     * they pass it to Objects.requireNonNull and then build their object directly with new, so the
     * code here takes nothing from the modules beyond that check.
     */
    public final factory.ViewItemFactory analyticsModule;
    public final k7.e_2 preferencesModule;
    public final app.imageloader.BitmapUtils initializerModule;
    public final data.DataModule dispatchModule;
    public final factory.ViewItemFactory connectivityModule;
    public final g0_2 plainInitializerModule;
    public final app.imageloader.BitmapUtils notificationModule;
    public final k7.e_2 notificationConfigModule;
    public final core.CoreModule notificationHandlerModule;
    public final core.CoreModule adUnitModule;
    public final core.CoreModule applicationScopeModule;
    public final core.CoreModule welcomeModule;
    public final g0_2 billingModule;
    public final factory.ViewItemFactory backgroundColorsDatabaseModule;
    public final RemoteModule backgroundColorsApiModule;
    public final BackgroundStore networkModule;
    public final factory.ViewItemFactory remoteCallModule;
    public final k7.e_2 backgroundImageApiModule;
    public final factory.ViewItemFactory backgroundImageDatabaseModule;
    public final BackgroundStore downloadStorageModule;
    public final data.DataModule fileShareModule;
    public final RemoteModule downloadDatabaseModule;
    public final g0_2 downloaderModule;
    public final app.imageloader.BitmapUtils dataImageApiModule;
    public final data.DataModule dataImageDatabaseModule;
    public final app.imageloader.BitmapUtils fontsApiModule;
    public final factory.ViewItemFactory fontsDatabaseModule;
    public final g0_2 typefaceModule;
    public final app.imageloader.BitmapUtils filtersModule;
    public final RemoteModule filtersApiModule;
    public final g0_2 projectsDatabaseModule;
    public final factory.ViewItemFactory frameMaskApiModule;
    public final g0_2 frameMaskDatabaseModule;
    public final factory.ViewItemFactory frameOverlayApiModule;
    public final g0_2 frameOverlayDatabaseModule;
    public final factory.ViewItemFactory colorsDatabaseModule;
    public final factory.ViewItemFactory colorsApiModule;
    public final data.DataModule overlayDatabaseModule;
    public final k7.e_2 overlayApiModule;
    public final factory.ViewItemFactory stickerDatabaseModule;
    public final core.CoreModule stickerApiModule;
    public final core.CoreModule templatesModule;
    public final core.CoreModule templateApiModule;
    /**
     * Provider fields are not final: the constructor fills them after the module fields, and
     * SwitchingProvider cases, view model cases and injectApplication read them through the
     * component, for example connectivityChecker() reads connectivityMonitorProvider.
     */
    public javax.inject.Provider<app.subscription.SubscriptionDataSource> eventDispatcherProvider;
    public javax.inject.Provider<SharedPreferences> sharedPreferencesProvider;
    public javax.inject.Provider<network.ConnectivityMonitor> connectivityMonitorProvider;
    public javax.inject.Provider<startup.AppInitializer> appInitializerProvider;
    public javax.inject.Provider<app.prefs.SharedPreferencesStore<app.login.LoginPreferencesInfo>> premiumStatePreferencesProvider;
    public javax.inject.Provider<ads.AdStateHolder> adStateHolderProvider;
    public javax.inject.Provider<ads.AdManager> adManagerProvider;
    public javax.inject.Provider<androidx.appcompat.widget.l_2> billingManagerProvider;
    public javax.inject.Provider<app.background2.BackgroundImageLocalDataSource> backgroundImageLocalDataSourceProvider;
    /**
     * Two different classes share the simple name DownloadFileRepository: this field holds the
     * Room-backed one from the app.download.source package, and the field below holds the
     * download2 type, whose provider takes this one as its local source.
     */
    public javax.inject.Provider<app.download.source.DownloadFileRepository> downloadFileLocalDataSourceProvider;
    public javax.inject.Provider<download2.DownloadFileRepository> downloadFileRepositoryProvider;
    public javax.inject.Provider<app.dataimage.DataImageLocalDataSource> dataImageLocalDataSourceProvider;
    public javax.inject.Provider<app.fonts.local.FontsLocalDataSource> fontsLocalDataSourceProvider;
    /**
     * Typed as ProjectRepository, but case 13 returns the projects DAO itself with no wrapper;
     * view model code reaches it through ViewModelCImpl.projectRepository.
     */
    public javax.inject.Provider<ProjectRepository> projectLocalDataSourceProvider;
    public javax.inject.Provider<app.frames.data.FrameMaskLocalDataSource> frameMaskLocalDataSourceProvider;
    public javax.inject.Provider<app.frameoverlay.FrameOverlayLocalDataSource> frameOverlayLocalDataSourceProvider;
    public javax.inject.Provider<app.overlay3.OverlayRepository> overlayRepositoryProvider;
    public javax.inject.Provider<app.sticker.repository.StickerRepository> stickerRepositoryProvider;
    public javax.inject.Provider<app.templates.TemplateRepository> templateRepositoryProvider;
    public javax.inject.Provider<templates.TemplateDataLoader> templatePackManagerProvider;
    /**
     * Read by injectApplication for the application's DeepLinkHandler and by view model cases 38
     * and 39 for the template list and selection screens.
     */
    public javax.inject.Provider<app.deeplink.DeepLinkManager> deepLinkManagerProvider;

    /**
     * Parameters come in a different order from the field declarations, so callers must follow
     * this parameter list, not the field list. Several parameters share a type (eleven are
     * factory.ViewItemFactory, and others repeat core.CoreModule, g0_2 and k7.e_2), so swapping
     * two arguments of one type still compiles and silently moves a module into the wrong field.
     */
    public AppComponent(core.CoreModule welcomeModule, core.CoreModule applicationScopeModule,
            ApplicationContextModule applicationContextModule, factory.ViewItemFactory backgroundColorsDatabaseModule,
            RemoteModule backgroundColorsApiModule, factory.ViewItemFactory backgroundImageDatabaseModule,
            k7.e_2 backgroundImageApiModule, factory.ViewItemFactory colorsDatabaseModule,
            factory.ViewItemFactory colorsApiModule, data.DataModule dataImageDatabaseModule,
            app.imageloader.BitmapUtils dataImageApiModule, core.CoreModule adUnitModule, RemoteModule downloadDatabaseModule,
            BackgroundStore downloadStorageModule, factory.ViewItemFactory remoteCallModule, g0_2 downloaderModule,
            data.DataModule fileShareModule, app.imageloader.BitmapUtils filtersModule, RemoteModule filtersApiModule,
            g0_2 typefaceModule, factory.ViewItemFactory fontsDatabaseModule, app.imageloader.BitmapUtils fontsApiModule,
            g0_2 frameMaskDatabaseModule, factory.ViewItemFactory frameMaskApiModule, g0_2 frameOverlayDatabaseModule,
            factory.ViewItemFactory frameOverlayApiModule, app.imageloader.BitmapUtils initializerModule,
            data.DataModule dispatchModule, g0_2 plainInitializerModule, BackgroundStore networkModule,
            app.imageloader.BitmapUtils notificationModule, data.DataModule overlayDatabaseModule, k7.e_2 overlayApiModule,
            k7.e_2 preferencesModule, g0_2 projectsDatabaseModule, k7.e_2 notificationConfigModule,
            factory.ViewItemFactory connectivityModule, core.CoreModule notificationHandlerModule,
            factory.ViewItemFactory stickerDatabaseModule, core.CoreModule stickerApiModule,
            factory.ViewItemFactory analyticsModule, core.CoreModule templatesModule, core.CoreModule templateApiModule,
            g0_2 billingModule) {
        // The constructor only stores references and checks nothing; a null module shows up later
        // as a NullPointerException from the Objects.requireNonNull in whichever binding first
        // reads that field.
        this.applicationContextModule = applicationContextModule;
        this.analyticsModule = analyticsModule;
        this.preferencesModule = preferencesModule;
        this.initializerModule = initializerModule;
        this.dispatchModule = dispatchModule;
        this.connectivityModule = connectivityModule;
        this.plainInitializerModule = plainInitializerModule;
        this.notificationModule = notificationModule;
        this.notificationConfigModule = notificationConfigModule;
        this.notificationHandlerModule = notificationHandlerModule;
        this.adUnitModule = adUnitModule;
        this.applicationScopeModule = applicationScopeModule;
        this.welcomeModule = welcomeModule;
        this.billingModule = billingModule;
        this.backgroundColorsDatabaseModule = backgroundColorsDatabaseModule;
        this.backgroundColorsApiModule = backgroundColorsApiModule;
        this.networkModule = networkModule;
        this.remoteCallModule = remoteCallModule;
        this.backgroundImageApiModule = backgroundImageApiModule;
        this.backgroundImageDatabaseModule = backgroundImageDatabaseModule;
        this.downloadStorageModule = downloadStorageModule;
        this.fileShareModule = fileShareModule;
        this.downloadDatabaseModule = downloadDatabaseModule;
        this.downloaderModule = downloaderModule;
        this.dataImageApiModule = dataImageApiModule;
        this.dataImageDatabaseModule = dataImageDatabaseModule;
        this.fontsApiModule = fontsApiModule;
        this.fontsDatabaseModule = fontsDatabaseModule;
        this.typefaceModule = typefaceModule;
        this.filtersModule = filtersModule;
        this.filtersApiModule = filtersApiModule;
        this.projectsDatabaseModule = projectsDatabaseModule;
        this.frameMaskApiModule = frameMaskApiModule;
        this.frameMaskDatabaseModule = frameMaskDatabaseModule;
        this.frameOverlayApiModule = frameOverlayApiModule;
        this.frameOverlayDatabaseModule = frameOverlayDatabaseModule;
        this.colorsDatabaseModule = colorsDatabaseModule;
        this.colorsApiModule = colorsApiModule;
        this.overlayDatabaseModule = overlayDatabaseModule;
        this.overlayApiModule = overlayApiModule;
        this.stickerDatabaseModule = stickerDatabaseModule;
        this.stickerApiModule = stickerApiModule;
        this.templatesModule = templatesModule;
        this.templateApiModule = templateApiModule;
        // Each id passed to ScopedProviders.create picks the case of the same number in
        // SwitchingProvider.get, so an id and its case must change together. Ids 0 to 20 are each
        // used exactly once. An id with no case does not fail here; it throws an AssertionError on
        // the first get() of that provider.
        eventDispatcherProvider = ViewModelFactories.provideViewModel(this, 0);
        // Id 1's SharedPreferences is wrapped by id 4's login store, by appHelper(),
        // userStateRepository(), remoteFetcherDecider() and several view model cases; its field is
        // assigned before id 4's.
        sharedPreferencesProvider = ViewModelFactories.provideViewModel(this, 1);
        // Id 3 is assigned before id 2, and case 2 reads provider 3 through connectivityChecker().
        // The same pattern holds for 6 before 5, 10 before 9 and 19 before 18 below: in each pair
        // the field that a case reads is set first.
        connectivityMonitorProvider = ViewModelFactories.provideViewModel(this, 3);
        appInitializerProvider = ViewModelFactories.provideViewModel(this, 2);
        premiumStatePreferencesProvider = ViewModelFactories.provideViewModel(this, 4);
        adStateHolderProvider = ViewModelFactories.provideViewModel(this, 6);
        adManagerProvider = ViewModelFactories.provideViewModel(this, 5);
        billingManagerProvider = ViewModelFactories.provideViewModel(this, 7);
        backgroundImageLocalDataSourceProvider = ViewModelFactories.provideViewModel(this, 8);
        downloadFileLocalDataSourceProvider = ViewModelFactories.provideViewModel(this, 10);
        downloadFileRepositoryProvider = ViewModelFactories.provideViewModel(this, 9);
        dataImageLocalDataSourceProvider = ViewModelFactories.provideViewModel(this, 11);
        fontsLocalDataSourceProvider = ViewModelFactories.provideViewModel(this, 12);
        // Case 13, which this id selects, also writes the static ProjectHelper.typeConverter, so
        // that field is not set until this provider is first asked for a value.
        projectLocalDataSourceProvider = ViewModelFactories.provideViewModel(this, 13);
        frameMaskLocalDataSourceProvider = ViewModelFactories.provideViewModel(this, 14);
        frameOverlayLocalDataSourceProvider = ViewModelFactories.provideViewModel(this, 15);
        overlayRepositoryProvider = ViewModelFactories.provideViewModel(this, 16);
        stickerRepositoryProvider = ViewModelFactories.provideViewModel(this, 17);
        templateRepositoryProvider = ViewModelFactories.provideViewModel(this, 19);
        templatePackManagerProvider = ViewModelFactories.provideViewModel(this, 18);
        deepLinkManagerProvider = ViewModelFactories.provideViewModel(this, 20);
    }

    /**
     * Sets the application's injected fields at start-up. The UserAuthRepository built here is
     * stored on the application and also handed to the NotificationScheduler, so those two hold
     * one instance, while later callers of userStateRepository() receive separate ones.
     */
    @Override
    public final void injectApplication(EvtenexApplication application) {
        // This Context is kept for the push notification factories further down; the reminder
        // blocks fetch their own Context from the same module.
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
        app.subscription.SubscriptionDataSource eventDispatcher = eventDispatcherProvider.get();
        // The application's eventLogger is a new wrapper over provider 0's value, built the same
        // way as the static eventLogger(AppComponent) and provider 7.
        application.eventLogger = new androidx.appcompat.widget.l_2(eventDispatcher);
        SharedPreferences preferences = sharedPreferencesProvider.get();
        // The theme store wraps the SharedPreferences from provider 1, the same object that the
        // login store of provider 4 and the theme stores of view model cases 28 and 44 wrap, so
        // theme changes made in settings land in the file ThemeInitializer reads through the
        // DelegateWrapper.
        app.prefs.SharedPreferencesStore themeStore = new app.prefs.SharedPreferencesStore<>(preferences);
        wrappers.DelegateWrapper themeWrapper = new wrappers.DelegateWrapper(themeStore);
        application.themeInitializer = new ThemeInitializer(themeWrapper);
        application.appInitializer = appInitializerProvider.get();
        application.connectivityMonitor = connectivityMonitorProvider.get();
        Context schedulerContext = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
        auth.UserAuthRepository userState = userStateRepository();
        application.userAuthRepository = userState;
        // Three reminder types are collected here; with three entries the set expression below
        // takes its last branch and produces an unmodifiable HashSet copy.
        ArrayList list = new ArrayList<>(3);
        app.imageloader.BitmapUtils dailyModule = notificationModule;
        Context dailyContext = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
        // NotificationConfigs.INSTANCE.create() is called separately for each of the three
        // reminder types rather than once with the result shared.
        notifications.NotificationChannelConfig dailyConfig = providers.NotificationConfigs.INSTANCE.create();
        Objects.requireNonNull(dailyModule);
        list.add(new notificationtypes.DailyReminderNotification(dailyContext, dailyConfig));
        app.imageloader.BitmapUtils projectModule = notificationModule;
        Context projectContext = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
        notifications.NotificationChannelConfig projectConfig = providers.NotificationConfigs.INSTANCE.create();
        // appHelper() builds a new ProjectDataMapper on each call, so the project and draft
        // reminders hold different mapper objects over the same SharedPreferences.
        app.editor.ProjectDataMapper projectHelper = appHelper();
        Objects.requireNonNull(projectModule);
        list.add(new notificationtypes.ProjectReminderNotification(projectContext, projectConfig, projectHelper));
        app.imageloader.BitmapUtils draftModule = notificationModule;
        Context draftContext = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
        notifications.NotificationChannelConfig draftConfig = providers.NotificationConfigs.INSTANCE.create();
        app.editor.ProjectDataMapper draftHelper = appHelper();
        Objects.requireNonNull(draftModule);
        list.add(new notificationtypes.DraftReminderNotification(draftContext, draftConfig, draftHelper));
        // Set conversion used throughout this file: 0 elements give Collections.emptySet(), 1
        // gives Collections.singleton, and 2 or more give an unmodifiable copy of a HashSet, which
        // drops elements equal by equals() and keeps no insertion order. Here list.size() is 3, so
        // the third branch runs.
        Set set = list.isEmpty() ? Collections.emptySet()
                : list.size() == 1 ? Collections.singleton(list.get(0))
                : Collections.unmodifiableSet(new HashSet<>(list));
        notificationgroups.NotificationTypes notificationTypes = new notificationgroups.NotificationTypes(set);
        core.CoreModule handlerModule = this.notificationHandlerModule;
        ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
        Objects.requireNonNull(handlerModule);
        // The notification handler set has one element, an OpenAppHandler, wrapped by
        // Collections.singleton, which cannot be modified afterwards.
        Set handlerSet = Collections.singleton(new notificationhandlers.OpenAppHandler());
        notificationreceivers.NotificationHandlers notificationHandlers = new notificationreceivers.NotificationHandlers(handlerSet);
        // The scheduler is given schedulerContext, the same userState stored on the application
        // above, the three reminder types and the one-element handler set.
        application.notificationScheduler = new notifications.NotificationScheduler(schedulerContext, userState,
                notificationTypes, notificationHandlers);
        // Provider 5's case reads provider 6 for the AdStateHolder it passes to AdLoader, so
        // asking for the ad manager here also reaches the ad state binding.
        application.adManager = adManagerProvider.get();
        // Three deep-link handlers go into a mutable HashSet inside DeepLinkActionRegistry; the
        // DeepLinkHandler also receives provider 20's DeepLinkManager, the same provider the
        // template list and selection view models read.
        application.deepLinkHandler = new app.deeplink.DeepLinkHandler(new deeplink.DeepLinkActionRegistry(new HashSet<>(java.util.Arrays.asList(
                new deeplink2.CategoryDeepLinkHandler(), new deeplink2.PackDetailDeepLinkHandler(), new deeplink2.TemplateEditDeepLinkHandler()))),
                deepLinkManagerProvider.get());
        // One factory per push type; the collection and category ones check the user's
        // notification setting through the preferences-backed mapper.
        Set notificationFactories = new HashSet<>(java.util.Arrays.asList(
                new notification.factory.DefaultNotificationFactory(context, new notificationhandlers.OpenAppHandler()),
                new notification.factory.CollectionNotificationFactory(context, new notificationhandlers.OpenAppHandler(), appHelper()),
                new notification.factory.CategoryNotificationFactory(context, new notificationhandlers.OpenAppHandler(), appHelper())));
        // The push factories sit in a mutable HashSet with no order. Each factory gets its own
        // OpenAppHandler, and the collection and category factories each get a separate
        // appHelper() mapper.
        application.pushNotificationFactories = new notificationhandler.EditorUiEvent(notificationFactories);
        Objects.requireNonNull(applicationScopeModule);
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        // SupervisorJob(null) has no parent, so a failing child coroutine does not cancel its
        // siblings or the scope itself; the scope lasts until its job is cancelled directly.
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        Objects.requireNonNull(ioDispatcher);
        // The application scope runs on Dispatchers.IO and is separate from the scopes built in
        // cases 0, 3, 9 and 18, which each make their own IO supervisor scope, so cancelling one
        // does not cancel the others.
        application.applicationScope = CoroutineScopeKt.CoroutineScope(ioDispatcher.plus(job));
    }

    /**
     * Cached ColorsDatabase. It is read and written only inside the synchronized colorsDatabase(),
     * so callers on this component share the instance built on the first call.
     */
    private ColorsDatabase colorsDb;

    /**
     * The first call builds the database through Room.databaseBuilder and later calls return that
     * same instance. The only migration registered for ColorsDatabase is the one added here.
     */
    public final synchronized ColorsDatabase colorsDatabase() {
        // The null check and the assignment run under this component's monitor, which
        // filtersDatabase and backgroundColorsDatabase also lock, so two threads cannot build two
        // databases; the cost is that a slow first build also blocks the other two getters.
        if (colorsDb != null) {
            return colorsDb;
        }
        factory.ViewItemFactory module = colorsDatabaseModule;
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
        Objects.requireNonNull(module);
        // Room gets the application Context rather than an activity, so keeping the database for
        // the component's lifetime holds on to no activity.
        RoomDatabase.Builder builder = Room.databaseBuilder(context, ColorsDatabase.class, "evtenex_colors.db");
        // Room throws when it opens a database file whose stored version has no migration path to
        // the current one, since no destructive fallback is configured on this builder.
        builder.addMigrations(colorsdb.ColorsMigrations.migration);
        colorsDb = (ColorsDatabase) builder.build();
        return colorsDb;
    }

    /**
     * Filled lazily by filtersDatabase(Context); after the first call the Context argument is
     * ignored and this stored instance is returned.
     */
    private FiltersDatabase filtersDb;
    /**
     * Filled lazily by backgroundColorsDatabase(Context) for view model case 1, with the same rule
     * that later Context arguments are ignored.
     */
    private BackgroundColorsDatabase backgroundColorsDb;

    /**
     * Synchronized on the component like colorsDatabase(). filtersUseCase() is the caller and
     * passes the application Context, which is only used on the first call.
     */
    private synchronized FiltersDatabase filtersDatabase(Context context) {
        if (filtersDb == null) {
            // No migrations are added here, unlike the colors, fonts and templates databases.
            filtersDb = Room.databaseBuilder(context, FiltersDatabase.class, "evtenex_filters.db").build();
        }
        return filtersDb;
    }

    /**
     * Same lazy pattern and lock as the other two database getters; the DAO is taken fresh from
     * the returned database by each caller.
     */
    private synchronized BackgroundColorsDatabase backgroundColorsDatabase(Context context) {
        if (backgroundColorsDb == null) {
            backgroundColorsDb = Room.databaseBuilder(context, BackgroundColorsDatabase.class,
                    "evtenex_background_colors.db").build();
        }
        return backgroundColorsDb;
    }

    /**
     * Returns a new download URL resolver on each call, over the Firebase and Cloudfront providers.
     * ViewModelCImpl has its own copy of this method with the same lists, so the two must change
     * together.
     */
    public final app.download.DownloadUrlResolver remoteCallExecutor() {
        // The two URL sources are listed in add order, but with two entries the set expression
        // yields an unmodifiable HashSet, so the resolver does not get them in that order; it
        // receives the remote-config wrapper built below alongside the set.
        ArrayList list = new ArrayList<>(2);
        Objects.requireNonNull(remoteCallModule);
        list.add(new storage.FirebaseUrlFetcher());
        Objects.requireNonNull(remoteCallModule);
        list.add(new urls.CloudfrontUrlResolver());
        Set set = list.isEmpty() ? Collections.emptySet()
                : list.size() == 1 ? Collections.singleton(list.get(0))
                : Collections.unmodifiableSet(new HashSet<>(list));
        // The controller is looked up from the application on every call and not cached here, so
        // each new resolver holds whatever controller the application has at that moment.
        app.adjust.AdjustItemsProvider connectivity = new app.adjust.AdjustItemsProvider(remoteConfigController());
        return new app.download.DownloadUrlResolver(set, connectivity);
    }

    /**
     * Builds a new Gson on each call whose FilterItemRemoteModel reading picks the subclass from
     * the filterItemType field: a value equal to LOOK_UP's type name gives LookUpFilterItemRemote,
     * one equal to FALSE_COLOR's name gives FalseColorFilterItemRemote, and a missing or other
     * label makes Gson throw JsonParseException. Passing true keeps the label in the JSON handed
     * to the subclass adapter, so the subclasses carry the field themselves when written.
     */
    public final Gson filtersGson() {
        Objects.requireNonNull(filtersModule);
        GsonBuilder gsonBuilder = new GsonBuilder();
        RuntimeTypeAdapterFactory filterAdapter = RuntimeTypeAdapterFactory.of(FilterItemRemoteModel.class, "filterItemType", true);
        // registerSubtype throws IllegalArgumentException when a class or label is registered
        // twice, so the two filter type names must differ and each subclass may appear once.
        filterAdapter.registerSubtype(LookUpFilterItemRemote.class, FilterItemType.LOOK_UP.getFilterItemTypeName());
        filterAdapter.registerSubtype(FalseColorFilterItemRemote.class, FilterItemType.FALSE_COLOR.getFilterItemTypeName());
        gsonBuilder.registerTypeAdapterFactory(filterAdapter);
        return gsonBuilder.create();
    }

    /**
     * Template items and backgrounds are registered under the names from TemplateViewItemType and
     * TemplateViewBackgroundItemType. The eight item kinds match the project adapter in case 13,
     * but templates have only three background kinds. The labels stay on the read objects, whose
     * classes hold them as fields, so the items written back to Room with a plain Gson keep them.
     */
    public final Gson templatesGson() {
        Objects.requireNonNull(templatesModule);
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Reads choose the TemplateViewItem subclass from the templateViewItemType field; a label
        // outside the eight registered here, or a missing field, fails the whole parse with
        // JsonParseException.
        RuntimeTypeAdapterFactory itemAdapter = RuntimeTypeAdapterFactory.of(TemplateViewItem.class, "templateViewItemType", true);
        itemAdapter.registerSubtype(TemplateViewItemImage.class, TemplateViewItemType.IMAGE.getViewTypeName());
        itemAdapter.registerSubtype(TemplateViewItemSticker.class, TemplateViewItemType.STICKER.getViewTypeName());
        itemAdapter.registerSubtype(TemplateViewItemOverlay.class, TemplateViewItemType.OVERLAY.getViewTypeName());
        itemAdapter.registerSubtype(TemplateViewItemText.class, TemplateViewItemType.TEXT.getViewTypeName());
        itemAdapter.registerSubtype(TemplateViewItemFrame.class, TemplateViewItemType.FRAME.getViewTypeName());
        itemAdapter.registerSubtype(TemplateViewItemFrameOverlay.class, TemplateViewItemType.FRAME_OVERLAY.getViewTypeName());
        itemAdapter.registerSubtype(TemplateViewItemBackground.class, TemplateViewItemType.BACKGROUND.getViewTypeName());
        itemAdapter.registerSubtype(TemplateViewItemShape.class, TemplateViewItemType.SHAPE.getViewTypeName());
        gsonBuilder.registerTypeAdapterFactory(itemAdapter);
        // Template backgrounds use a separate adapter keyed on templateViewBackgroundItemType;
        // only the NONE, COLOR and IMAGE labels are registered, so another background label fails
        // to parse.
        RuntimeTypeAdapterFactory backgroundAdapter = RuntimeTypeAdapterFactory.of(TemplateViewBackgroundItemModel.class, "templateViewBackgroundItemType", true);
        backgroundAdapter.registerSubtype(BackgroundNone.class, TemplateViewBackgroundItemType.NONE.getViewBackgroundTypeName());
        backgroundAdapter.registerSubtype(BackgroundColor.class, TemplateViewBackgroundItemType.COLOR.getViewBackgroundTypeName());
        backgroundAdapter.registerSubtype(BackgroundImage.class, TemplateViewBackgroundItemType.IMAGE.getViewBackgroundTypeName());
        gsonBuilder.registerTypeAdapterFactory(backgroundAdapter);
        return gsonBuilder.create();
    }

    /**
     * A new mapper on every call over a new SharedPreferencesStore of provider 1's preferences.
     * injectApplication calls this four times and view model case 28 once more, so these mappers
     * share the underlying preferences, not any state held in the mapper objects.
     */
    public final app.editor.ProjectDataMapper appHelper() {
        return new app.editor.ProjectDataMapper(new app.prefs.SharedPreferencesStore(sharedPreferencesProvider.get()));
    }

    /**
     * Each call returns a new client. retrofit(), case 19 and filtersUseCase() therefore each hold
     * a separate client: a default one with a body-level logging interceptor added.
     */
    public final OkHttpClient okHttpClient() {
        Objects.requireNonNull(networkModule);
        // BODY level logs request and response lines, headers and full bodies for every call made
        // through this client, including the JSON of the services created from retrofit().
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(level, "level");
        loggingInterceptor.setLevel(level);
        // new OkHttpClient() creates its own connection pool and dispatcher, and newBuilder()
        // shares them with the built client, so clients from separate calls of this method do not
        // share connections or thread pools.
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.addInterceptor(loggingInterceptor);
        return builder.build();
    }

    /**
     * New Retrofit on each call, backed by a fresh okHttpClient() and a plain Gson with no runtime
     * type adapters. The overlay, sticker, colors, fonts, background colors, background image,
     * data image, frame mask and frame overlay services are created from it and decode JSON
     * straight into their declared classes.
     */
    public final Retrofit retrofit() {
        BackgroundStore module = this.networkModule;
        OkHttpClient client = okHttpClient();
        Objects.requireNonNull(this.networkModule);
        GsonConverterFactory converterFactory = GsonConverterFactory.create(new Gson());
        Objects.requireNonNull(module);
        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit's baseUrl throws IllegalArgumentException when a URL with path segments does
        // not end in a slash; relative paths in the service interfaces are resolved against this
        // root.
        builder.baseUrl("https://templates.example/");
        builder.client(client);
        builder.addConverterFactory(converterFactory);
        return builder.build();
    }

    /**
     * New repository on every call, built from a Firebase auth provider, a SharedPrefHelper over
     * provider 1's preferences, premiumStateStore() and a new UserCacheManager. Code that must see
     * one instance has to share the object itself, as injectApplication does with the application
     * and its scheduler.
     */
    public final auth.UserAuthRepository userStateRepository() {
        return new auth.UserAuthRepository(new app.analytics.FirebaseAuthProvider(),
                new app.session.SharedPrefHelper(new app.prefs.SharedPreferencesStore(sharedPreferencesProvider.get())), premiumStateStore(),
                new app.cache.UserCacheManager());
    }

    /**
     * Static so the view model providers can call it with their appComponent. Each call wraps
     * provider 0's value in a new object, the same construction used in injectApplication and
     * provider 7.
     */
    public static androidx.appcompat.widget.l_2 eventLogger(AppComponent component) {
        return new androidx.appcompat.widget.l_2(component.eventDispatcherProvider.get());
    }

    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    @Override
    public final dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedCBuilder(self);
    }

    /**
     * A new SessionStorageManager on each call over the login store of provider 4;
     * userStateRepository() obtains its own through this method.
     */
    public final app.session.SessionStorageManager premiumStateStore() {
        return new app.session.SessionStorageManager(premiumStatePreferencesProvider.get());
    }

    /**
     * The application's remote-config controller (made in its onCreate, once Firebase is up): the
     * storage backend the download URLs come from is read from it.
     */
    public final app.remoteconfig.RemoteConfigController remoteConfigController() {
        // Hilt's Contexts.getApplication turns the module's Context into the Application, which is
        // then cast to the app's application class; an application of another type throws
        // ClassCastException here.
        return ((EvtenexApplication) dagger.hilt.android.internal.Contexts.getApplication(
                ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule))).remoteConfigController;
    }

    /**
     * A new decider on each call, over the shared preferences of provider 1: whether a loader may
     * fetch from the server again.
     */
    public final app.dataloader.RemoteFetcherDecider remoteFetcherDecider() {
        return new app.dataloader.RemoteFetcherDecider(new app.basepreferences.SharedPreferencesMap(
                new app.prefs.SharedPreferencesStore(sharedPreferencesProvider.get())), new app.dataloader.FetchTimeStore());
    }

    /**
     * A new dispatcher on each call over Firebase, Mixpanel and Flurry, with the signed-in user's
     * id as its user info.
     */
    public final analytics2.AnalyticsDispatcher analyticsDispatcher() {
        // The StringModelFactory wraps a fresh userStateRepository(), not the instance stored on
        // the application. View model cases 34, 39 and 46 and injectWelcomeFragment each get their
        // own dispatcher from this method.
        return new analytics2.AnalyticsDispatcher(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                new app.factory.StringModelFactory(userStateRepository()));
    }

    /**
     * The image loaders and URL providers of both storage backends; which pair is used is read
     * from remote config when they are applied. Asked for by the application once its remote
     * config controller exists.
     */
    public final app.imagesource.ImageSourceConfigurer imageSourceConfigurer() {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
        // One StorageProviderMapper is passed to both the loader registry and the URL resolver, so
        // both read the backend choice through that same object, which reads a new
        // AdjustItemsProvider over the current remote-config controller.
        cloud.storage.StorageProviderMapper backend = new cloud.storage.StorageProviderMapper(
                new app.adjust.AdjustItemsProvider(remoteConfigController()));
        // Each loader factory gets its own EditorHelper over the same Context; the two loaders and
        // the two URL providers go into mutable HashSets that keep no order.
        Set loaders = new HashSet<>(java.util.Arrays.asList(
                new app.imageloader.firebase.ImageLoaderFactory(context, new app.runtime.EditorHelper(context)),
                new imageloader.ImageLoaderFactory(context, new app.runtime.EditorHelper(context))));
        Set urlProviders = new HashSet<>(java.util.Arrays.asList(new app.url.HttpsUrlBuilder(), new cdn.CdnUrlResolver()));
        return new app.imagesource.ImageSourceConfigurer(new app.inject.ImageLoaderRegistry(loaders, backend),
                new app.imageurl.ImageUrlResolver(urlProviders, backend));
    }

    /**
     * A new ValueHolder over provider 3's ConnectivityMonitor on each call; case 2 calls it twice,
     * once for each StartupDispatcher it builds.
     */
    public final common.ValueHolder connectivityChecker() {
        return new common.ValueHolder(connectivityMonitorProvider.get());
    }

    /**
     * Builds the app-wide bindings by id. get() keeps no cache of its own, so each call runs its
     * case again; for the database cases that means another Room database object over the same
     * file.
     */
    public static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
        public final AppComponent appComponent;
        public final int id;

        public SwitchingProvider(AppComponent appComponent, int id) {
            this.appComponent = appComponent;
            this.id = id;
        }

        @Override
        public final T get() {
            // The cast to T is unchecked, so a provider whose declared type differs from what its
            // case returns fails with ClassCastException where the value is used, not here.
            switch (id) {
                // The subscription data source receives its own scope, built by separate calls
                // from the application scope.
                case 0:
                    {
                        Objects.requireNonNull(appComponent.analyticsModule);
                        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                        // A parentless SupervisorJob on Dispatchers.IO: a failed coroutine in the
                        // subscription data source does not cancel its other coroutines, and this
                        // scope is not tied to the application scope.
                        CompletableJob job = SupervisorKt.SupervisorJob(null);
                        Objects.requireNonNull(ioDispatcher);
                        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(ioDispatcher.plus(job));
                        return (T) new app.subscription.SubscriptionDataSource(scope);
                    }
                case 1:
                    {
                        AppComponent component = appComponent;
                        k7.e_2 module = component.preferencesModule;
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                        Objects.requireNonNull(module);
                        // Mode 0 is Context.MODE_PRIVATE. Android returns one SharedPreferences
                        // object per file name within a process, so repeated runs of this case and
                        // every store built over the result share the same data and change
                        // listeners.
                        SharedPreferences sharedPreferences = context.getSharedPreferences("evtenex_preferences", 0);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
                        return (T) sharedPreferences;
                    }
                case 2:
                    {
                        AppComponent component = appComponent;
                        Objects.requireNonNull(component);
                        // Context-based initializers: remote config is added first and crash
                        // reporting second, each with its own DataAccess over a Context. The
                        // two-element set built next is an unmodifiable HashSet, so this add order
                        // is not kept.
                        ArrayList list = new ArrayList<>(2);
                        app.imageloader.BitmapUtils remoteConfigModule = component.initializerModule;
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                        Context accessContext = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                        store.DataAccess dataAccess = new store.DataAccess(accessContext);
                        Objects.requireNonNull(remoteConfigModule);
                        list.add(new remoteconfig.RemoteConfigInitializer(context, dataAccess));
                        app.imageloader.BitmapUtils crashModule = component.initializerModule;
                        Context crashContext = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                        Context crashAccessContext = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                        store.DataAccess crashDataAccess = new store.DataAccess(crashAccessContext);
                        Objects.requireNonNull(crashModule);
                        list.add(new crashreporting.CrashReportingInitializer(crashContext, crashDataAccess));
                        Set set = list.isEmpty() ? Collections.emptySet()
                                : list.size() == 1 ? Collections.singleton(list.get(0))
                                : Collections.unmodifiableSet(new HashSet<>(list));
                        data.DataModule contextDispatchModule = component.dispatchModule;
                        // connectivityChecker() returns a new holder each call, so the context
                        // group here and the plain group below get separate holders and separate
                        // StartupDispatchers over provider 3's monitor.
                        common.ValueHolder connectivity = component.connectivityChecker();
                        Objects.requireNonNull(contextDispatchModule);
                        dispatch.StartupDispatcher dispatcher = new dispatch.StartupDispatcher(connectivity);
                        startuptasks.ContextStartupTasks contextTasks = new startuptasks.ContextStartupTasks(set, dispatcher);
                        AppComponent sameComponent = appComponent;
                        Objects.requireNonNull(sameComponent);
                        // Plain initializers take no Context: logging and cache cleanup, again
                        // gathered into a two-element unmodifiable HashSet with no fixed order.
                        ArrayList plainList = new ArrayList<>(2);
                        Objects.requireNonNull(sameComponent.plainInitializerModule);
                        plainList.add(new logging.LoggingInitializer());
                        Objects.requireNonNull(sameComponent.plainInitializerModule);
                        plainList.add(new cleanup.CacheCleanupInitializer());
                        Set plainSet = plainList.isEmpty() ? Collections.emptySet()
                                : plainList.size() == 1 ? Collections.singleton(plainList.get(0))
                                : Collections.unmodifiableSet(new HashSet<>(plainList));
                        data.DataModule plainDispatchModule = sameComponent.dispatchModule;
                        common.ValueHolder plainConnectivity = sameComponent.connectivityChecker();
                        Objects.requireNonNull(plainDispatchModule);
                        dispatch.StartupDispatcher plainDispatcher = new dispatch.StartupDispatcher(plainConnectivity);
                        startupjobs.PlainStartupTasks plainTasks = new startupjobs.PlainStartupTasks(plainSet, plainDispatcher);
                        // AppInitializer receives both task groups; injectApplication stores this
                        // object on the application.
                        return (T) new startup.AppInitializer(contextTasks, plainTasks);
                    }
                case 3:
                    {
                        // Same scope construction as case 0 with a separate SupervisorJob, so the
                        // connectivity monitor's coroutines are independent of the application
                        // scope and of the subscription data source.
                        Objects.requireNonNull(appComponent.connectivityModule);
                        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                        CompletableJob job = SupervisorKt.SupervisorJob(null);
                        Objects.requireNonNull(ioDispatcher);
                        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(ioDispatcher.plus(job));
                        return (T) new network.ConnectivityMonitor(scope);
                    }
                case 4:
                    {
                        AppComponent component = appComponent;
                        k7.e_2 module = component.preferencesModule;
                        // The login store wraps the same SharedPreferences as provider 1.
                        // Everything that reads the session through premiumStateStore() goes
                        // back to this provider.
                        SharedPreferences preferences = component.sharedPreferencesProvider.get();
                        Objects.requireNonNull(module);
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(preferences, "sharedPreferences");
                        return (T) new app.prefs.SharedPreferencesStore<>(preferences);
                    }
                case 5:
                    {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule);
                        // A new AdRequestBuilder per run. The banner, interstitial and rewarded
                        // units are gathered into a three-element unmodifiable set for AdUnits,
                        // with no fixed order.
                        AdRequestBuilder requestBuilder = new AdRequestBuilder();
                        AppComponent component = appComponent;
                        Objects.requireNonNull(component);
                        ArrayList list = new ArrayList<>(3);
                        Objects.requireNonNull(component.adUnitModule);
                        list.add(new adunits.BannerAdUnit());
                        Objects.requireNonNull(component.adUnitModule);
                        list.add(new adunits.InterstitialAdUnit());
                        Objects.requireNonNull(component.adUnitModule);
                        list.add(new adunits.RewardedAdUnit());
                        Set set = list.isEmpty() ? Collections.emptySet()
                                : list.size() == 1 ? Collections.singleton(list.get(0))
                                : Collections.unmodifiableSet(new HashSet<>(list));
                        providers.AdUnits adUnits = new providers.AdUnits(set);
                        // AdLoader gets the AdStateHolder from provider 6; in this component
                        // nothing else reads provider 6.
                        ads.AdStateHolder adState = component.adStateHolderProvider.get();
                        ads.AdLoader adLoader = new ads.AdLoader(adUnits, adState);
                        return (T) new ads.AdManager(context, requestBuilder, adLoader);
                    }
                case 6:
                    // No dependencies; provider 5 is its one reader.
                    return (T) new ads.AdStateHolder();
                case 7:
                    {
                        AppComponent component = appComponent;
                        g0_2 module = component.billingModule;
                        Objects.requireNonNull(module);
                        // The premium reader over the one subscription data source of provider 0.
                        return (T) new androidx.appcompat.widget.l_2(component.eventDispatcherProvider.get());
                    }
                case 8:
                    {
                        AppComponent component = appComponent;
                        factory.ViewItemFactory module = component.backgroundImageDatabaseModule;
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                        Objects.requireNonNull(module);
                        // Each run builds a new Room database object over the background image
                        // file and takes its DAO; view model case 2 reads the wrapping data source
                        // through provider 8.
                        app.background2.BackgroundImageDao dao = ((BackgroundImageDatabase) Room.databaseBuilder(context,
                                BackgroundImageDatabase.class, "evtenex_background_image.db").build()).backgroundImageDao();
                        // The message form of requireNonNull turns a null DAO into a
                        // NullPointerException at this point, before the data source is built;
                        // cases 10 to 17 and 19 check their DAOs the same way.
                        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) new app.background2.BackgroundImageLocalDataSource(dao);
                    }
                case 9:
                    {
                        Objects.requireNonNull(appComponent);
                        // The downloads use a plain client of their own, without the logging
                        // interceptor of okHttpClient().
                        download4.ClientHolder taskFactory = new download4.ClientHolder(new OkHttpClient());
                        AppComponent component = appComponent;
                        BackgroundStore storageModule = component.downloadStorageModule;
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                        Objects.requireNonNull(storageModule);
                        // DownloaderSettings is built from the Context and wrapped in a
                        // BindingHolder; the storage and file-share modules are only null-checked.
                        app.downloader.DownloaderSettings directoryProvider = new app.downloader.DownloaderSettings(context);
                        Objects.requireNonNull(component.fileShareModule);
                        app.database.BindingHolder fileHelper = new app.database.BindingHolder(directoryProvider);
                        app.parser.FileNameParser checks = new app.parser.FileNameParser();
                        // A new resolver from this component's remoteCallExecutor(), not from
                        // ViewModelCImpl's copy, so the downloader and the view-model remote
                        // sources hold different resolver objects.
                        app.download.DownloadUrlResolver executor = appComponent.remoteCallExecutor();
                        // The Room-backed source from provider 10, the other
                        // DownloadFileRepository type; provider 10 is assigned before this
                        // provider in the constructor.
                        app.download.source.DownloadFileRepository localSource = appComponent.downloadFileLocalDataSourceProvider.get();
                        app.imageloader.BitmapUtils bitmapUtils = new app.imageloader.BitmapUtils();
                        Objects.requireNonNull(appComponent.downloaderModule);
                        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                        CompletableJob job = SupervisorKt.SupervisorJob(null);
                        Objects.requireNonNull(ioDispatcher);
                        // The downloader gets its own IO supervisor scope, so a failed download
                        // coroutine does not cancel other downloads or the application scope.
                        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(ioDispatcher.plus(job));
                        return (T) new download2.DownloadFileRepository(taskFactory, fileHelper, checks, executor,
                                localSource, bitmapUtils, scope);
                    }
                case 10:
                    {
                        AppComponent component = appComponent;
                        RemoteModule module = component.downloadDatabaseModule;
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                        Objects.requireNonNull(module);
                        // The download DAO is typed as DownloadFileDataSource and wrapped in the
                        // Room-side DownloadFileRepository that provider 9 takes as its local
                        // source.
                        app.download.source.DownloadFileDataSource dao = ((DownloadFileDatabase) Room.databaseBuilder(context, DownloadFileDatabase.class,
                                "evtenex_download_file.db").build()).downloadFileDao();
                        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) new app.download.source.DownloadFileRepository(dao);
                    }
                case 11:
                    {
                        AppComponent component = appComponent;
                        data.DataModule module = component.dataImageDatabaseModule;
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                        Objects.requireNonNull(module);
                        // Same pattern as provider 8: a new Room database object per run, the DAO
                        // checked for null and wrapped in DataImageLocalDataSource for view model
                        // case 6.
                        app.dataimage.DataImageDao dao = ((DataImageDatabase) Room.databaseBuilder(context, DataImageDatabase.class,
                                "evtenex_data_image.db").build()).dataImageDao();
                        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) new app.dataimage.DataImageLocalDataSource(dao);
                    }
                case 12:
                    {
                        AppComponent component = appComponent;
                        factory.ViewItemFactory module = component.fontsDatabaseModule;
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                        Objects.requireNonNull(module);
                        RoomDatabase.Builder builder = Room.databaseBuilder(context, FontsDatabase.class, "evtenex_fonts.db");
                        // FontsDatabase gets its migration before build() is called. The other
                        // databases in this file besides colors and templates register none.
                        builder.addMigrations(app.fonts.local.FontsMigrations.INSTANCE.getMIGRATION_1_2());
                        app.fonts.local.FontsDao dao = ((FontsDatabase) builder.build()).getFontDao();
                        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                        // fontsUseCase() reads this source through provider 12 as the local half
                        // of FontsRepository.
                        return (T) new app.fonts.local.FontsLocalDataSource(dao);
                    }
                case 13:
                    {
                        AppComponent component = appComponent;
                        g0_2 module = component.projectsDatabaseModule;
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                        Objects.requireNonNull(component.projectsDatabaseModule);
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        // Project items are told apart by the projectViewItemType field, with
                        // eight labels from ProjectViewItemType; an unknown or missing label makes
                        // reading that project fail with JsonParseException.
                        RuntimeTypeAdapterFactory itemAdapter = RuntimeTypeAdapterFactory.of(ProjectViewItem.class, "projectViewItemType", true);
                        itemAdapter.registerSubtype(ProjectViewItemImage.class, ProjectViewItemType.IMAGE.getViewTypeName());
                        itemAdapter.registerSubtype(ProjectViewItemSticker.class, ProjectViewItemType.STICKER.getViewTypeName());
                        itemAdapter.registerSubtype(ProjectViewItemOverlay.class, ProjectViewItemType.OVERLAY.getViewTypeName());
                        itemAdapter.registerSubtype(ProjectViewItemText.class, ProjectViewItemType.TEXT.getViewTypeName());
                        itemAdapter.registerSubtype(ProjectViewItemFrame.class, ProjectViewItemType.FRAME.getViewTypeName());
                        itemAdapter.registerSubtype(ProjectViewItemFrameOverlay.class, ProjectViewItemType.FRAME_OVERLAY.getViewTypeName());
                        itemAdapter.registerSubtype(ProjectViewItemBackground.class, ProjectViewItemType.BACKGROUND.getViewTypeName());
                        itemAdapter.registerSubtype(ProjectViewItemShape.class, ProjectViewItemType.SHAPE.getViewTypeName());
                        gsonBuilder.registerTypeAdapterFactory(itemAdapter);
                        // Project backgrounds use their own field, projectViewBackgroundItemType,
                        // with four labels (none, color, image and media image), one more than the
                        // template background adapter registers.
                        RuntimeTypeAdapterFactory backgroundAdapter = RuntimeTypeAdapterFactory.of(ProjectViewBackgroundItemModel.class,
                                "projectViewBackgroundItemType", true);
                        // Fully qualified names here pick the project model classes over the
                        // template classes of the same simple names imported at the top.
                        backgroundAdapter.registerSubtype(com.bramerel.editor.data_projects.datasource.local.model.BackgroundNone.class,
                                ProjectViewBackgroundItemType.NONE.getViewBackgroundTypeName());
                        backgroundAdapter.registerSubtype(com.bramerel.editor.data_projects.datasource.local.model.BackgroundColor.class,
                                ProjectViewBackgroundItemType.COLOR.getViewBackgroundTypeName());
                        backgroundAdapter.registerSubtype(com.bramerel.editor.data_projects.datasource.local.model.BackgroundImage.class,
                                ProjectViewBackgroundItemType.IMAGE.getViewBackgroundTypeName());
                        backgroundAdapter.registerSubtype(BackgroundMediaImage.class,
                                ProjectViewBackgroundItemType.MEDIA_IMAGE.getViewBackgroundTypeName());
                        gsonBuilder.registerTypeAdapterFactory(backgroundAdapter);
                        Gson gson = gsonBuilder.create();
                        Objects.requireNonNull(module);
                        // The projects gson is built again on every run of this case and stored in
                        // the static ProjectHelper.typeConverter before ProjectsDatabase is obtained.
                        // Any code that reads that field after the database exists therefore sees
                        // this adapter setup. Each later run replaces the field with a new
                        // instance configured the same way.
                        app.analytics.ProjectHelper.typeConverter = gson;
                        ProjectRepository dao = ((ProjectsDatabase) Room.databaseBuilder(context, ProjectsDatabase.class,
                                "evtenex_project.db").build()).projectDao();
                        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                        // The DAO itself is the value; view model cases 10, 23, 26, 35, 36 and 45
                        // reach it through ViewModelCImpl.projectRepository.
                        return (T) dao;
                    }
                case 14:
                    {
                        AppComponent component = appComponent;
                        g0_2 module = component.frameMaskDatabaseModule;
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                        Objects.requireNonNull(module);
                        // Room database object per run over the frame mask file, its DAO wrapped
                        // in FrameMaskLocalDataSource for view model case 14.
                        app.frames.data.FrameMaskDao dao = ((FrameMaskDatabase) Room.databaseBuilder(context, FrameMaskDatabase.class,
                                "evtenex_frame_mask.db").build()).frameMaskDao();
                        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) new app.frames.data.FrameMaskLocalDataSource(dao);
                    }
                case 15:
                    {
                        AppComponent component = appComponent;
                        g0_2 module = component.frameOverlayDatabaseModule;
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                        Objects.requireNonNull(module);
                        // Same construction for frame overlays; view model case 15 reads the data
                        // source through provider 15.
                        app.frameoverlay.FrameOverlayDao dao = ((FrameOverlayDatabase) Room.databaseBuilder(context,
                                FrameOverlayDatabase.class, "evtenex_frame_overlay.db").build()).frameOverlayDao();
                        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) new app.frameoverlay.FrameOverlayLocalDataSource(dao);
                    }
                case 16:
                    {
                        AppComponent component = appComponent;
                        data.DataModule module = component.overlayDatabaseModule;
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                        Objects.requireNonNull(module);
                        app.overlay.dao.OverlayDao dao = ((OverlayDatabase) Room.databaseBuilder(context, OverlayDatabase.class,
                                "evtenex_overlay.db").build()).overlayDao();
                        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                        // The local half wraps the overlay DAO; the remote half below uses
                        // retrofit(), whose plain Gson has no subtype adapters.
                        app.overlay.dao.OverlayLocalDataSource localSource = new app.overlay.dao.OverlayLocalDataSource(dao);
                        AppComponent sameComponent = appComponent;
                        k7.e_2 apiModule = sameComponent.overlayApiModule;
                        // retrofit() and remoteCallExecutor() each build new objects, so this
                        // repository holds its own HTTP client and its own URL resolver.
                        Retrofit retrofit = sameComponent.retrofit();
                        Objects.requireNonNull(apiModule);
                        Object api = retrofit.create(app.overlay2.OverlayApi.class);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(OverlayApi::class.java)");
                        app.overlay2.OverlayApi overlayApi = (app.overlay2.OverlayApi) api;
                        app.download.DownloadUrlResolver executor = sameComponent.remoteCallExecutor();
                        app.overlay2.OverlayRemoteDataSource remoteSource = new app.overlay2.OverlayRemoteDataSource(overlayApi, executor);
                        // View model cases 21 and 22 read this repository through provider 16.
                        return (T) new app.overlay3.OverlayRepository(localSource, remoteSource);
                    }
                case 17:
                    {
                        AppComponent component = appComponent;
                        factory.ViewItemFactory module = component.stickerDatabaseModule;
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                        Objects.requireNonNull(module);
                        app.sticker.dao.StickerDao dao = ((StickerDatabase) Room.databaseBuilder(context, StickerDatabase.class,
                                "evtenex_sticker.db").build()).getStickerDao();
                        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                        // Sticker local half over the sticker DAO, paired below with a remote
                        // source built from retrofit() and a new resolver.
                        app.sticker.dao.StickerLocalDataSource localSource = new app.sticker.dao.StickerLocalDataSource(dao);
                        AppComponent sameComponent = appComponent;
                        core.CoreModule apiModule = sameComponent.stickerApiModule;
                        Retrofit retrofit = sameComponent.retrofit();
                        Objects.requireNonNull(apiModule);
                        Object api = retrofit.create(sticker.remote.StickerCategoryApi.class);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(StickerApi::class.java)");
                        sticker.remote.StickerCategoryApi stickerApi = (sticker.remote.StickerCategoryApi) api;
                        app.download.DownloadUrlResolver executor = sameComponent.remoteCallExecutor();
                        sticker.remote.StickerRemoteDataSource remoteSource = new sticker.remote.StickerRemoteDataSource(stickerApi, executor);
                        // View model cases 32 and 33 read this repository through provider 17.
                        return (T) new app.sticker.repository.StickerRepository(localSource, remoteSource);
                    }
                case 18:
                    {
                        // Reading provider 19 may run case 19, which builds the template database
                        // and its API client and writes the static TemplateTypeConverters.gson.
                        app.templates.TemplateRepository templateRepository = appComponent.templateRepositoryProvider.get();
                        // The fetch-time decider is new for each run, over the shared preferences
                        // of provider 1.
                        app.dataloader.RemoteFetcherDecider statusProvider = appComponent.remoteFetcherDecider();
                        Objects.requireNonNull(appComponent.templatesModule);
                        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                        CompletableJob job = SupervisorKt.SupervisorJob(null);
                        Objects.requireNonNull(ioDispatcher);
                        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(ioDispatcher.plus(job));
                        // View model cases 36 to 39 and 46 read this loader through provider 18;
                        // its coroutines run in the scope built just above, independent of the
                        // application scope.
                        return (T) new templates.TemplateDataLoader(templateRepository, statusProvider, scope);
                    }
                case 19:
                    {
                        AppComponent component = appComponent;
                        core.CoreModule module = component.templatesModule;
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                        Gson gson = component.templatesGson();
                        Objects.requireNonNull(module);
                        // TemplateTypeConverters.gson is set before TemplateDatabase is built so it is
                        // already in place for anything that reads it afterwards. The API at 816
                        // gets a second, separate instance from templatesGson(); they hold the
                        // same registrations but are not the same object.
                        database.TemplateTypeConverters.gson = gson;
                        RoomDatabase.Builder builder = Room.databaseBuilder(context, TemplateDatabase.class, "evtenex_template.db");
                        // The two template migrations are registered in this order, 1 to 2 and
                        // then 2 to 3. A new one goes after them.
                        builder.addMigrations(app.templates.local.DatabaseMigrations.INSTANCE.getMIGRATION_1_2());
                        builder.addMigrations(app.templates.local.DatabaseMigrations.INSTANCE.getMIGRATION_2_3());
                        // Room throws when the on-disk template database is at a version with no
                        // registered path to the current one, since no destructive fallback is
                        // configured.
                        app.templates.local.TemplateDao dao = ((TemplateDatabase) builder.build()).templateDao();
                        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                        app.templates.local.TemplateLocalDataSource localSource = new app.templates.local.TemplateLocalDataSource(dao);
                        AppComponent sameComponent = appComponent;
                        core.CoreModule apiModule = sameComponent.templateApiModule;
                        // A fresh okHttpClient() with BODY logging; templates do not go through
                        // retrofit(), whose plain Gson carries no template subtype adapters.
                        OkHttpClient client = sameComponent.okHttpClient();
                        Gson apiGson = sameComponent.templatesGson();
                        Objects.requireNonNull(apiModule);
                        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                        // This builder sets a root base URL of its own rather than reusing the one
                        // in retrofit().
                        retrofitBuilder.baseUrl("https://sampleurl.com");
                        GsonConverterFactory converterFactory = GsonConverterFactory.create(apiGson);
                        // The converter is added straight to the builder's converter list.
                        // filtersUseCase() does the same thing through the same call.
                        retrofitBuilder.addConverterFactory(converterFactory);
                        retrofitBuilder.client(client);
                        Object api = retrofitBuilder.build().create(template.TemplateApi.class);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(api, "Builder()\n            .b\u2026(TemplateApi::class.java)");
                        template.TemplateApi templateApi = (template.TemplateApi) api;
                        app.download.DownloadUrlResolver executor = sameComponent.remoteCallExecutor();
                        // The remote source pairs the template API with a new resolver; provider
                        // 18 reads the resulting repository.
                        template.TemplateRemoteDataSource remoteSource = new template.TemplateRemoteDataSource(templateApi, executor);
                        return (T) new app.templates.TemplateRepository(localSource, remoteSource);
                    }
                case 20:
                    // No dependencies; read through provider 20 by injectApplication's deep-link
                    // handler and by view model cases 38 and 39.
                    return (T) new app.deeplink.DeepLinkManager();
                default:
                    {
                        int providerId = id;
                        // Ids with no case end here; the AssertionError carries the id, so an id
                        // of 21 gives an error whose message is 21.
                        throw new AssertionError(providerId);
                    }
            }
        }
    }

    /**
     * Retained-activity scope: it keeps the app component and a memoized lifecycle object, and
     * creates activity components through ActivityCBuilder.
     */
    public static final class ActivityRetainedCImpl extends BaseActivityRetainedComponent {
        public final ActivityRetainedCImpl self = this;
        public final AppComponent appComponent;
        public javax.inject.Provider lifecycleProvider;

        public ActivityRetainedCImpl(AppComponent appComponent) {
            this.appComponent = appComponent;
            // DoubleCheck.provider memoizes the first value, so getActivityRetainedLifecycle()
            // returns one RetainedLifecycleImpl per retained component, although LifecycleProvider
            // itself makes a new one on every get().
            lifecycleProvider = dagger.internal.DoubleCheck.provider(new LifecycleProvider<>());
        }

        @Override
        public final dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
            // Each call makes a new builder carrying this retained component, so activities built
            // under it share the same retained lifecycle.
            return new AppComponent.ActivityCBuilder(appComponent, self);
        }

        @Override
        public final dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return (dagger.hilt.android.ActivityRetainedLifecycle) lifecycleProvider.get();
        }

        public static final class LifecycleProvider<T> implements javax.inject.Provider<T> {
            @Override
            public final T get() {
                return (T) new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
            }
        }
    }

    /**
     * View-model scope built by ViewModelCBuilder.build(). Its providers assemble a full
     * dependency chain for each view model and reach appComponent for shared bindings; the helpers
     * below rebuild their objects on every call.
     */
    public static final class ViewModelCImpl extends BaseViewModelComponent {
        public final AppComponent appComponent;
        public ViewModelSwitchingProvider adjustControllerViewModelProvider;
        public ViewModelSwitchingProvider backgroundColorsViewModelProvider;
        public ViewModelSwitchingProvider backgroundImageListViewModelProvider;
        public ViewModelSwitchingProvider backgroundMediaImageListViewModelProvider;
        public ViewModelSwitchingProvider backgroundSelectionViewModelProvider;
        public ViewModelSwitchingProvider createProjectSizeFragmentViewModelProvider;
        public ViewModelSwitchingProvider dataImageListViewModelProvider;
        public ViewModelSwitchingProvider dataImageMediaImageListViewModelProvider;
        public ViewModelSwitchingProvider dataImageSelectionViewModelProvider;
        public ViewModelSwitchingProvider editorProjectLoaderViewModelProvider;
        public ViewModelSwitchingProvider editorShareOptionsDialogViewModelProvider;
        public ViewModelSwitchingProvider editorViewModelProvider;
        public ViewModelSwitchingProvider filterControllerViewModelProvider;
        public ViewModelSwitchingProvider fontControllerViewModelProvider;
        public ViewModelSwitchingProvider frameMaskListViewModelProvider;
        public ViewModelSwitchingProvider frameOverlayListViewModelProvider;
        public ViewModelSwitchingProvider frameSelectionViewModelProvider;
        public ViewModelSwitchingProvider imageStrokeControllerViewModelProvider;
        public ViewModelSwitchingProvider layerOrderFragmentViewModelProvider;
        public ViewModelSwitchingProvider mainViewModelProvider;
        public ViewModelSwitchingProvider mediaSelectionViewModelProvider;
        public ViewModelSwitchingProvider overlayPackListFragmentViewModelProvider;
        public ViewModelSwitchingProvider overlaySelectionViewModelProvider;
        public ViewModelSwitchingProvider projectListViewModelProvider;
        public ViewModelSwitchingProvider projectSelectionViewModelProvider;
        public ViewModelSwitchingProvider rateUsViewModelProvider;
        public ViewModelSwitchingProvider saveAndExitDialogViewModelProvider;
        public ViewModelSwitchingProvider segmentationControllerViewModelProvider;
        public ViewModelSwitchingProvider settingsFragmentViewModelProvider;
        public ViewModelSwitchingProvider shapeColorControllerViewModelProvider;
        public ViewModelSwitchingProvider shapeListViewModelProvider;
        public ViewModelSwitchingProvider shapeStrokeControllerViewModelProvider;
        public ViewModelSwitchingProvider stickerPackListFragmentViewModelProvider;
        public ViewModelSwitchingProvider stickerSelectionViewModelProvider;
        public ViewModelSwitchingProvider subscriptionViewModelProvider;
        public ViewModelSwitchingProvider templateCreatorViewModelProvider;
        public ViewModelSwitchingProvider templateDownloaderDialogViewModelProvider;
        public ViewModelSwitchingProvider templatePackDetailFragmentViewModelProvider;
        public ViewModelSwitchingProvider templatePackListFragmentViewModelProvider;
        public ViewModelSwitchingProvider templateSelectionViewModelProvider;
        public ViewModelSwitchingProvider textColorControllerViewModelProvider;
        public ViewModelSwitchingProvider textEditViewModelProvider;
        public ViewModelSwitchingProvider textShadowControllerViewModelProvider;
        public ViewModelSwitchingProvider textStrokeControllerViewModelProvider;
        public ViewModelSwitchingProvider themeSelectionDialogViewModelProvider;
        public ViewModelSwitchingProvider updateProjectNameDialogFragmentViewModelProvider;
        public ViewModelSwitchingProvider welcomeFragmentViewModelProvider;

        public ViewModelCImpl(AppComponent appComponent, ActivityRetainedCImpl activityRetainedComponent) {
            this.appComponent = appComponent;
            // Ids 0 to 46 follow the simple class names in alphabetical order and match the cases
            // in ViewModelSwitchingProvider.get; these providers are plain, not memoized, so each
            // get() builds a new view model.
            adjustControllerViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, this, 0);
            backgroundColorsViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, this, 1);
            backgroundImageListViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, this, 2);
            backgroundMediaImageListViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, this, 3);
            backgroundSelectionViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, this, 4);
            createProjectSizeFragmentViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, this, 5);
            dataImageListViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, this, 6);
            dataImageMediaImageListViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, this, 7);
            dataImageSelectionViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, this, 8);
            editorProjectLoaderViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, this, 9);
            editorShareOptionsDialogViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, this, 10);
            editorViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, this, 11);
            filterControllerViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, this, 12);
            fontControllerViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, this, 13);
            frameMaskListViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, this, 14);
            frameOverlayListViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, this, 15);
            frameSelectionViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, this, 16);
            imageStrokeControllerViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, this, 17);
            layerOrderFragmentViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, this, 18);
            mainViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, this, 19);
            mediaSelectionViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, this, 20);
            overlayPackListFragmentViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, this, 21);
            overlaySelectionViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, this, 22);
            projectListViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, this, 23);
            projectSelectionViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, this, 24);
            rateUsViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, this, 25);
            saveAndExitDialogViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, this, 26);
            segmentationControllerViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, this, 27);
            settingsFragmentViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, this, 28);
            shapeColorControllerViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, this, 29);
            shapeListViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, this, 30);
            shapeStrokeControllerViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, this, 31);
            stickerPackListFragmentViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, this, 32);
            stickerSelectionViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, this, 33);
            subscriptionViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, this, 34);
            templateCreatorViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, this, 35);
            templateDownloaderDialogViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, this, 36);
            templatePackDetailFragmentViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, this, 37);
            templatePackListFragmentViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, this, 38);
            templateSelectionViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, this, 39);
            textColorControllerViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, this, 40);
            textEditViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, this, 41);
            textShadowControllerViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, this, 42);
            textStrokeControllerViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, this, 43);
            themeSelectionDialogViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, this, 44);
            updateProjectNameDialogFragmentViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, this, 45);
            welcomeFragmentViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, this, 46);
        }

        /**
         * Static helper taking the component; each call builds a new ImageMediaDataSource over the
         * application Context. View model cases 3, 7 and 20 use it.
         */
        public static app.imagemedia.ImageMediaRepository mediaImageRepository(ViewModelCImpl viewModelComponent) {
            return new app.imagemedia.ImageMediaRepository(new media.ImageMediaDataSource(
                    ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponent.appComponent.applicationContextModule)));
        }

        /**
         * The projects DAO from provider 13.
         */
        public static ProjectRepository projectRepository(ViewModelCImpl viewModelComponent) {
            return viewModelComponent.appComponent.projectLocalDataSourceProvider.get();
        }

        /**
         * colorsDatabase() is called once for the colors DAO and again for the history DAO; both
         * calls return the component's one ColorsDatabase.
         */
        public static app.colors.ColorsLoader colorsUseCase(ViewModelCImpl viewModelComponent) {
            AppComponent component = viewModelComponent.appComponent;
            factory.ViewItemFactory module = component.colorsDatabaseModule;
            ColorsDatabase database = component.colorsDatabase();
            Objects.requireNonNull(module);
            app.colors2.ColorsDao colorsDao = database.colorDao();
            Objects.requireNonNull(colorsDao, "Cannot return null from a non-@Nullable @Provides method");
            app.colors2.ColorsLocalDataSource localSource = new app.colors2.ColorsLocalDataSource(colorsDao);
            AppComponent historyComponent = viewModelComponent.appComponent;
            factory.ViewItemFactory historyModule = historyComponent.colorsDatabaseModule;
            ColorsDatabase historyDatabase = historyComponent.colorsDatabase();
            Objects.requireNonNull(historyModule);
            colorhistory.ColorHistoryDataSource historyDao = historyDatabase.historyColorDao();
            Objects.requireNonNull(historyDao, "Cannot return null from a non-@Nullable @Provides method");
            w1.ColorsStore historySource = new w1.ColorsStore(historyDao);
            AppComponent apiComponent = viewModelComponent.appComponent;
            factory.ViewItemFactory apiModule = apiComponent.colorsApiModule;
            // The remote side uses retrofit() and this component's remoteCallExecutor(), so each
            // color view model (cases 17, 29, 31, 40, 42 and 43) gets its own HTTP client and
            // loader while all of them share the component's one ColorsDatabase.
            Retrofit retrofit = apiComponent.retrofit();
            Objects.requireNonNull(apiModule);
            Object api = retrofit.create(colors.remote.ColorsService.class);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(ColorsApi::class.java)");
            colors.remote.ColorsService colorsApi = (colors.remote.ColorsService) api;
            app.download.DownloadUrlResolver executor = viewModelComponent.remoteCallExecutor();
            colors.remote.ColorsRemoteDataSource remoteSource = new colors.remote.ColorsRemoteDataSource(colorsApi, executor);
            colors.ColorsRepository repository = new colors.ColorsRepository(localSource, historySource, remoteSource);
            app.dataloader.RemoteFetcherDecider statusProvider = viewModelComponent.premiumStatusProvider();
            return new app.colors.ColorsLoader(repository, statusProvider);
        }

        @Override
        public final Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
            // Builds a new map on each call with 47 entries, sized to match. The keys are fully
            // qualified view model class names and must be the same strings as
            // ActivityCImpl.getViewModelKeys(); a key present in one and not the other leaves that
            // view model without a provider.
            dagger.internal.MapBuilder<String, javax.inject.Provider<ViewModel>> mapBuilder = dagger.internal.MapBuilder.newMapBuilder(47);
            mapBuilder.put("com.bramerel.editor.feature_adjust.AdjustControllerViewModel", adjustControllerViewModelProvider);
            mapBuilder.put("com.bramerel.editor.feature_background.colors.BackgroundColorsViewModel", backgroundColorsViewModelProvider);
            mapBuilder.put("com.bramerel.editor.feature_background.image.BackgroundImageListViewModel", backgroundImageListViewModelProvider);
            mapBuilder.put("com.bramerel.editor.feature_background.media.BackgroundMediaImageListViewModel", backgroundMediaImageListViewModelProvider);
            mapBuilder.put("com.bramerel.editor.feature_background.BackgroundSelectionViewModel", backgroundSelectionViewModelProvider);
            mapBuilder.put("com.bramerel.editor.evtenex.ui.main.create.CreateProjectSizeFragmentViewModel", createProjectSizeFragmentViewModelProvider);
            mapBuilder.put("com.bramerel.editor.feature_images.image.DataImageListViewModel", dataImageListViewModelProvider);
            mapBuilder.put("com.bramerel.editor.feature_images.media.DataImageMediaImageListViewModel", dataImageMediaImageListViewModelProvider);
            mapBuilder.put("com.bramerel.editor.feature_images.DataImageSelectionViewModel", dataImageSelectionViewModelProvider);
            mapBuilder.put("com.bramerel.editor.evtenex.ui.main.editor.EditorProjectLoaderViewModel", editorProjectLoaderViewModelProvider);
            mapBuilder.put("com.bramerel.editor.evtenex.ui.main.share.EditorShareOptionsDialogViewModel", editorShareOptionsDialogViewModelProvider);
            mapBuilder.put("com.bramerel.editor.evtenex.ui.main.editor.EditorViewModel", editorViewModelProvider);
            mapBuilder.put("com.bramerel.editor.feature_filters.FilterControllerViewModel", filterControllerViewModelProvider);
            mapBuilder.put("com.bramerel.editor.feature_fonts.FontControllerViewModel", fontControllerViewModelProvider);
            mapBuilder.put("com.bramerel.editor.feature_frames.mask.FrameMaskListViewModel", frameMaskListViewModelProvider);
            mapBuilder.put("com.bramerel.editor.feature_frames.overlay.FrameOverlayListViewModel", frameOverlayListViewModelProvider);
            mapBuilder.put("com.bramerel.editor.feature_frames.FrameSelectionViewModel", frameSelectionViewModelProvider);
            mapBuilder.put("com.bramerel.editor.evtenex.ui.main.editor.view.controller.imagestroke.ImageStrokeControllerViewModel", imageStrokeControllerViewModelProvider);
            mapBuilder.put("com.bramerel.editor.evtenex.ui.main.editor.fragment.layerorder.LayerOrderFragmentViewModel", layerOrderFragmentViewModelProvider);
            mapBuilder.put("com.bramerel.editor.evtenex.ui.main.MainViewModel", mainViewModelProvider);
            mapBuilder.put("com.bramerel.editor.feature_media_selection.MediaSelectionViewModel", mediaSelectionViewModelProvider);
            mapBuilder.put("com.bramerel.editor.feature_overlay.category.OverlayPackListFragmentViewModel", overlayPackListFragmentViewModelProvider);
            mapBuilder.put("com.bramerel.editor.feature_overlay.OverlaySelectionViewModel", overlaySelectionViewModelProvider);
            mapBuilder.put("com.bramerel.editor.feature_projects.ProjectListViewModel", projectListViewModelProvider);
            mapBuilder.put("com.bramerel.editor.feature_projects.ProjectSelectionViewModel", projectSelectionViewModelProvider);
            mapBuilder.put("com.bramerel.editor.feature_rateus.RateUsViewModel", rateUsViewModelProvider);
            mapBuilder.put("com.bramerel.editor.evtenex.ui.main.exit.SaveAndExitDialogViewModel", saveAndExitDialogViewModelProvider);
            mapBuilder.put("com.bramerel.editor.feature_segmentation.SegmentationControllerViewModel", segmentationControllerViewModelProvider);
            mapBuilder.put("com.bramerel.editor.feature_settings.SettingsFragmentViewModel", settingsFragmentViewModelProvider);
            mapBuilder.put("com.bramerel.editor.evtenex.ui.main.editor.view.controller.shapecolor.ShapeColorControllerViewModel", shapeColorControllerViewModelProvider);
            mapBuilder.put("com.bramerel.editor.feature_shapes.ShapeListViewModel", shapeListViewModelProvider);
            mapBuilder.put("com.bramerel.editor.evtenex.ui.main.editor.view.controller.shapestroke.ShapeStrokeControllerViewModel", shapeStrokeControllerViewModelProvider);
            mapBuilder.put("com.bramerel.editor.feature_sticker.category.StickerPackListFragmentViewModel", stickerPackListFragmentViewModelProvider);
            mapBuilder.put("com.bramerel.editor.feature_sticker.StickerSelectionViewModel", stickerSelectionViewModelProvider);
            mapBuilder.put("com.bramerel.editor.feature_subscription.SubscriptionViewModel", subscriptionViewModelProvider);
            mapBuilder.put("com.bramerel.editor.feature_template_creator.TemplateCreatorViewModel", templateCreatorViewModelProvider);
            mapBuilder.put("com.bramerel.editor.feature_templates.downloader.TemplateDownloaderDialogViewModel", templateDownloaderDialogViewModelProvider);
            mapBuilder.put("com.bramerel.editor.feature_templates.packdetail.TemplatePackDetailFragmentViewModel", templatePackDetailFragmentViewModelProvider);
            mapBuilder.put("com.bramerel.editor.feature_templates.category.TemplatePackListFragmentViewModel", templatePackListFragmentViewModelProvider);
            mapBuilder.put("com.bramerel.editor.feature_templates.TemplateSelectionViewModel", templateSelectionViewModelProvider);
            mapBuilder.put("com.bramerel.editor.evtenex.ui.main.editor.view.controller.textcolor.TextColorControllerViewModel", textColorControllerViewModelProvider);
            mapBuilder.put("com.bramerel.editor.feature_text_edit.TextEditViewModel", textEditViewModelProvider);
            mapBuilder.put("com.bramerel.editor.evtenex.ui.main.editor.view.controller.textshadow.TextShadowControllerViewModel", textShadowControllerViewModelProvider);
            mapBuilder.put("com.bramerel.editor.evtenex.ui.main.editor.view.controller.textstroke.TextStrokeControllerViewModel", textStrokeControllerViewModelProvider);
            mapBuilder.put("com.bramerel.editor.feature_settings.theme.ThemeSelectionDialogViewModel", themeSelectionDialogViewModelProvider);
            mapBuilder.put("com.bramerel.editor.feature_projects.updatename.UpdateProjectNameDialogFragmentViewModel", updateProjectNameDialogFragmentViewModelProvider);
            mapBuilder.put("com.bramerel.editor.feature_welcome.WelcomeFragmentViewModel", welcomeFragmentViewModelProvider);
            return mapBuilder.build();
        }

        /**
         * This builds the same provider set and remote-config source as
         * AppComponent.remoteCallExecutor(). The two copies must be kept in step, because view
         * model code uses this one and AppComponent bindings use the other.
         */
        public final app.download.DownloadUrlResolver remoteCallExecutor() {
            ArrayList list = new ArrayList<>(2);
            Objects.requireNonNull(appComponent.remoteCallModule);
            list.add(new storage.FirebaseUrlFetcher());
            Objects.requireNonNull(appComponent.remoteCallModule);
            list.add(new urls.CloudfrontUrlResolver());
            Set set = list.isEmpty() ? Collections.emptySet()
                    : list.size() == 1 ? Collections.singleton(list.get(0))
                    : Collections.unmodifiableSet(new HashSet<>(list));
            app.adjust.AdjustItemsProvider connectivity = new app.adjust.AdjustItemsProvider(appComponent.remoteConfigController());
            return new app.download.DownloadUrlResolver(set, connectivity);
        }

        /**
         * Builds a new file URI provider over the application context on every call.
         */
        public final app.imageexport.FileUriProvider galleryRepository() {
            return new app.imageexport.FileUriProvider(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule));
        }

        /**
         * Builds the filters loader: a new filters Gson goes to a static field, the DAO comes from
         * the shared FiltersDatabase and is wrapped as the local half, and a dedicated Retrofit
         * with a second filters Gson serves the API.
         */
        public final app.filters.FiltersDataLoader filtersUseCase() {
            AppComponent component = appComponent;
            app.imageloader.BitmapUtils module = component.filtersModule;
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
            Gson gson = component.filtersGson();
            Objects.requireNonNull(module);
            // The static field is overwritten on each call, before filtersDatabase() is reached,
            // with a Gson carrying the same filter subtype registrations as before.
            com.google.android.gms.internal.mlkit_vision_mediapipe.d0_2.c = gson;
            data.filtergroup.FilterGroupDao dao = component.filtersDatabase(context).filtersDao();
            Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
            data.filtergroup.FiltersRemoteDataSource localSource = new data.filtergroup.FiltersRemoteDataSource(dao);
            AppComponent apiComponent = appComponent;
            RemoteModule apiModule = apiComponent.filtersApiModule;
            // A separate client and Retrofit builder rather than retrofit(), so the API decodes
            // filter items through the subtype adapter of filtersGson().
            OkHttpClient client = apiComponent.okHttpClient();
            Gson apiGson = apiComponent.filtersGson();
            Objects.requireNonNull(apiModule);
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl("https://sampleurl.com");
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(apiGson));
            retrofitBuilder.client(client);
            Object api = retrofitBuilder.build().create(filters.remote.FiltersRemoteApi.class);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(api, "Builder()\n            .b\u2026e(FiltersApi::class.java)");
            filters.remote.FiltersRemoteApi filtersApi = (filters.remote.FiltersRemoteApi) api;
            app.download.DownloadUrlResolver executor = remoteCallExecutor();
            filters.remote.FiltersRemoteDataSource remoteSource = new filters.remote.FiltersRemoteDataSource(filtersApi, executor);
            app.filters2.FiltersRepository repository = new app.filters2.FiltersRepository(localSource, remoteSource);
            app.dataloader.RemoteFetcherDecider statusProvider = premiumStatusProvider();
            // View model case 9 uses this inside the editor project loader and case 12 uses it
            // directly; each call rebuilds everything except the database.
            return new app.filters.FiltersDataLoader(repository, statusProvider);
        }

        /**
         * Combines the remote fonts API from retrofit(), the local source from provider 12 and two
         * typeface sources into one FontsLoader; view model cases 9 and 13 call it.
         */
        public final app.fonts.FontsLoader fontsUseCase() {
            AppComponent component = appComponent;
            app.imageloader.BitmapUtils apiModule = component.fontsApiModule;
            Retrofit retrofit = component.retrofit();
            Objects.requireNonNull(apiModule);
            Object api = retrofit.create(app.fonts.remote.FontsRemoteApi.class);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(FontsApi::class.java)");
            app.fonts.remote.FontsRemoteApi fontsApi = (app.fonts.remote.FontsRemoteApi) api;
            app.download.DownloadUrlResolver executor = remoteCallExecutor();
            app.fonts.remote.FontsRemoteDataSource remoteSource = new app.fonts.remote.FontsRemoteDataSource(fontsApi, executor);
            app.fonts.local.FontsLocalDataSource localSource = appComponent.fontsLocalDataSourceProvider.get();
            app.fonts4.FontsRepository repository = new app.fonts4.FontsRepository(remoteSource, localSource);
            ArrayList list = new ArrayList<>(2);
            AppComponent bundledComponent = appComponent;
            g0_2 bundledTypefaceModule = bundledComponent.typefaceModule;
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(bundledComponent.applicationContextModule);
            Objects.requireNonNull(bundledTypefaceModule);
            // Typeface sources: one built from the Context and one over the downloader of provider
            // 9; they go into a two-element unmodifiable HashSet, so the factory sees no fixed
            // order.
            list.add(new app.fonts3.GoogleFontTypefaceDataSource(context));
            AppComponent downloadComponent = appComponent;
            g0_2 downloadTypefaceModule = downloadComponent.typefaceModule;
            download2.DownloadFileRepository downloadRepository = downloadComponent.downloadFileRepositoryProvider.get();
            Objects.requireNonNull(downloadTypefaceModule);
            // checkNotNullParameter throws NullPointerException here if provider 9 yields null,
            // before the downloaded-typeface source is built.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(downloadRepository, "downloadFileRepository");
            list.add(new typefacedownload.DownloadedTypefaceSource(downloadRepository));
            Set set = list.isEmpty() ? Collections.emptySet()
                    : list.size() == 1 ? Collections.singleton(list.get(0))
                    : Collections.unmodifiableSet(new HashSet<>(list));
            app.fonts2.FontTypefaceDataSourceFactory typefaceLoader = new app.fonts2.FontTypefaceDataSourceFactory(set);
            app.settings.Settings loaderWrapper = new app.settings.Settings(typefaceLoader);
            app.dataloader.RemoteFetcherDecider statusProvider = premiumStatusProvider();
            return new app.fonts.FontsLoader(repository, loaderWrapper, statusProvider);
        }

        /**
         * A new FilterProcessor on each call. View model case 9 calls this twice and case 11 three
         * times, so those view models hold separate processor objects.
         */
        public final imagefilter.FilterProcessor imageSaver() {
            return new imagefilter.FilterProcessor(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule),
                    new imagefilter.RenderContext(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule), 0), new app.imageloader.BitmapUtils());
        }

        /**
         * New on every call. Every loader built in this class takes its own instance over the
         * shared preferences.
         */
        public final app.dataloader.RemoteFetcherDecider premiumStatusProvider() {
            return appComponent.remoteFetcherDecider();
        }

        /**
         * Holds both components so cases can use appComponent directly or go through
         * ViewModelCImpl helpers; the two point to the same AppComponent, since ViewModelCImpl
         * passes its own appComponent to this constructor.
         */
        public static final class ViewModelSwitchingProvider<T> implements javax.inject.Provider<T> {
            public final AppComponent appComponent;
            public final ViewModelCImpl viewModelComponent;
            public final int id;

            public ViewModelSwitchingProvider(AppComponent appComponent, ViewModelCImpl viewModelComponent, int id) {
                this.appComponent = appComponent;
                this.viewModelComponent = viewModelComponent;
                this.id = id;
            }

            @Override
            public final T get() {
                // Apart from what comes back from AppComponent providers, its stored databases and
                // the platform's shared preferences, every object built in these cases is new for
                // each get().
                switch (id) {
                    case 0:
                        {
                            Objects.requireNonNull(viewModelComponent);
                            // The adjustment items come from a chain of new objects built on each
                            // run; view model case 9 builds the same chain for the project
                            // loader's adjust converter.
                            k7.e_2 checks = new k7.e_2();
                            util.ValueHolder adjustments = new util.ValueHolder(checks);
                            app.adjust.AdjustItemsProvider holder = new app.adjust.AdjustItemsProvider(adjustments);
                            factory.ViewItemFactory itemFactory = new factory.ViewItemFactory();
                            return (T) new AdjustControllerViewModel(holder, itemFactory);
                        }
                    case 1:
                        {
                            ViewModelCImpl component = viewModelComponent;
                            AppComponent singleton = component.appComponent;
                            factory.ViewItemFactory module = singleton.backgroundColorsDatabaseModule;
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singleton.applicationContextModule);
                            Objects.requireNonNull(module);
                            // backgroundColorsDatabase() returns the component's stored database
                            // after the first call, so background-colors view models share one
                            // database while each gets its own data source wrapper, repository and
                            // loader.
                            app.backgroundcolors.BackgroundColorsDao dao = singleton.backgroundColorsDatabase(context).backgroundColorsDao();
                            Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                            app.backgroundcolors.BackgroundColorsLocalDataSource localSource = new app.backgroundcolors.BackgroundColorsLocalDataSource(dao);
                            AppComponent apiSingleton = component.appComponent;
                            RemoteModule apiModule = apiSingleton.backgroundColorsApiModule;
                            Retrofit retrofit = apiSingleton.retrofit();
                            Objects.requireNonNull(apiModule);
                            Object api = retrofit.create(com.bramerel.editor.data_background.color.datasource.remote.BackgroundColorsApi.class);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(BackgroundColorsApi::class.java)");
                            com.bramerel.editor.data_background.color.datasource.remote.BackgroundColorsApi colorsApi = (com.bramerel.editor.data_background.color.datasource.remote.BackgroundColorsApi) api;
                            app.download.DownloadUrlResolver executor = component.remoteCallExecutor();
                            com.bramerel.editor.data_background.color.datasource.remote.BackgroundColorsRemoteDataSource remoteSource = new com.bramerel.editor.data_background.color.datasource.remote.BackgroundColorsRemoteDataSource(colorsApi, executor);
                            com.bramerel.editor.data_background.color.BackgroundColorsRepository repository = new com.bramerel.editor.data_background.color.BackgroundColorsRepository(localSource, remoteSource);
                            app.dataloader.RemoteFetcherDecider statusProvider = component.premiumStatusProvider();
                            backgroundcolors.BackgroundColorsLoader useCase = new backgroundcolors.BackgroundColorsLoader(repository, statusProvider);
                            return (T) new BackgroundColorsViewModel(useCase);
                        }
                    case 2:
                        {
                            ViewModelCImpl component = viewModelComponent;
                            AppComponent singleton = component.appComponent;
                            k7.e_2 apiModule = singleton.backgroundImageApiModule;
                            Retrofit retrofit = singleton.retrofit();
                            Objects.requireNonNull(apiModule);
                            Object api = retrofit.create(background.BackgroundImageApi.class);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(BackgroundImageApi::class.java)");
                            background.BackgroundImageApi imageApi = (background.BackgroundImageApi) api;
                            app.download.DownloadUrlResolver executor = component.remoteCallExecutor();
                            background.BackgroundImageRemoteDataSource remoteSource = new background.BackgroundImageRemoteDataSource(imageApi, executor);
                            // The local source comes from provider 8; the downloader from provider
                            // 9 is passed to the view model beside the loader.
                            app.background2.BackgroundImageLocalDataSource localSource = component.appComponent.backgroundImageLocalDataSourceProvider.get();
                            app.background3.BackgroundImagesRepository repository = new app.background3.BackgroundImagesRepository(remoteSource, localSource);
                            app.dataloader.RemoteFetcherDecider statusProvider = component.premiumStatusProvider();
                            app.background.BackgroundImageLoader useCase = new app.background.BackgroundImageLoader(repository, statusProvider);
                            download2.DownloadFileRepository downloadRepository = appComponent.downloadFileRepositoryProvider.get();
                            return (T) new BackgroundImageListViewModel(useCase, downloadRepository);
                        }
                    case 3:
                        {
                            // Media image list: the media repository from mediaImageRepository and
                            // a new FileUriProvider from galleryRepository().
                            app.imagemedia.ImageMediaRepository mediaRepository = ViewModelCImpl.mediaImageRepository(viewModelComponent);
                            app.imageexport.FileUriProvider galleryRepository = viewModelComponent.galleryRepository();
                            return (T) new BackgroundMediaImageListViewModel(mediaRepository, galleryRepository);
                        }
                    case 4:
                        {
                            app.imageexport.FileUriProvider galleryRepository = viewModelComponent.galleryRepository();
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponent.appComponent.applicationContextModule);
                            hc.UriResolver permissionChecker = new hc.UriResolver(context);
                            return (T) new BackgroundSelectionViewModel(galleryRepository, permissionChecker);
                        }
                    case 5:
                        return (T) new CreateProjectSizeFragmentViewModel();
                    case 6:
                        {
                            ViewModelCImpl component = viewModelComponent;
                            AppComponent singleton = component.appComponent;
                            app.imageloader.BitmapUtils apiModule = singleton.dataImageApiModule;
                            Retrofit retrofit = singleton.retrofit();
                            Objects.requireNonNull(apiModule);
                            Object api = retrofit.create(dataimage.DataImageApi.class);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(DataImageApi::class.java)");
                            dataimage.DataImageApi imageApi = (dataimage.DataImageApi) api;
                            app.download.DownloadUrlResolver executor = component.remoteCallExecutor();
                            dataimage.DataImageRemoteDataSource remoteSource = new dataimage.DataImageRemoteDataSource(imageApi, executor);
                            // Same shape as case 2, with the data image API from retrofit() and
                            // the local source from provider 11.
                            app.dataimage.DataImageLocalDataSource localSource = component.appComponent.dataImageLocalDataSourceProvider.get();
                            repository.dataimages.DataImagesRepository repository = new repository.dataimages.DataImagesRepository(remoteSource, localSource);
                            app.dataloader.RemoteFetcherDecider statusProvider = component.premiumStatusProvider();
                            app.dataimage.loader.DataImageLoader useCase = new app.dataimage.loader.DataImageLoader(repository, statusProvider);
                            download2.DownloadFileRepository downloadRepository = appComponent.downloadFileRepositoryProvider.get();
                            return (T) new DataImageListViewModel(useCase, downloadRepository);
                        }
                    case 7:
                        {
                            app.imagemedia.ImageMediaRepository mediaRepository = ViewModelCImpl.mediaImageRepository(viewModelComponent);
                            return (T) new DataImageMediaImageListViewModel(mediaRepository);
                        }
                    case 8:
                        return (T) new DataImageSelectionViewModel();
                    case 9:
                        {
                            // The editor project loader is assembled from new helpers plus
                            // provider 9's downloader, fontsUseCase() and filtersUseCase(); the
                            // filter converter and the mapper each receive their own imageSaver().
                            app.random.RandomStringGenerator idGenerator = new app.random.RandomStringGenerator();
                            ViewModelCImpl component = viewModelComponent;
                            app.imageloader.BitmapUtils loaderBitmapUtils = new app.imageloader.BitmapUtils();
                            download2.DownloadFileRepository downloadRepository = component.appComponent.downloadFileRepositoryProvider.get();
                            app.fonts.FontsLoader fontsUseCase = component.fontsUseCase();
                            app.filters.FiltersDataLoader filtersUseCase = component.filtersUseCase();
                            app.imageloader.BitmapUtils filterBitmapUtils = new app.imageloader.BitmapUtils();
                            imagefilter.FilterProcessor filterImageSaver = component.imageSaver();
                            editor.converter.FilterIdToFilterModelConverter filterLoader = new editor.converter.FilterIdToFilterModelConverter(filtersUseCase, filterBitmapUtils, filterImageSaver);
                            k7.e_2 checks = new k7.e_2();
                            util.ValueHolder adjustments = new util.ValueHolder(checks);
                            app.adjust.AdjustItemsProvider adjustHolder = new app.adjust.AdjustItemsProvider(adjustments);
                            factory.ViewItemFactory itemFactory = new factory.ViewItemFactory();
                            // Same adjust chain as case 0, here wrapped in a converter that the
                            // mapper uses to turn adjust ids into models.
                            editor.converter.AdjustIdToAdjustModelListConverter adjustLoader = new editor.converter.AdjustIdToAdjustModelListConverter(adjustHolder, itemFactory);
                            bounds.MaskBoundsDetector loaderModule = new bounds.MaskBoundsDetector();
                            segmentation.SegmentationHelper segmentationHelper = new segmentation.SegmentationHelper();
                            imagefilter.FilterProcessor imageSaver = component.imageSaver();
                            editor.converter.EditorViewItemMapper projectLoader = new editor.converter.EditorViewItemMapper(loaderBitmapUtils, downloadRepository,
                                    fontsUseCase, filterLoader, adjustLoader, loaderModule, segmentationHelper, imageSaver);
                            app.imageloader.BitmapUtils viewModelBitmapUtils = new app.imageloader.BitmapUtils();
                            return (T) new EditorProjectLoaderViewModel(idGenerator, projectLoader, viewModelBitmapUtils);
                        }
                    case 10:
                        {
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponent.appComponent.applicationContextModule);
                            // This mapper is built from a Context directly, unlike appHelper(),
                            // which builds it from a preferences store.
                            app.editor.ProjectDataMapper appHelper = new app.editor.ProjectDataMapper(context);
                            app.imageexport.FileUriProvider galleryRepository = viewModelComponent.galleryRepository();
                            app.imageloader.BitmapUtils namerBitmapUtils = new app.imageloader.BitmapUtils();
                            app.saver2.CacheFileBitmapSaver fileNamer = new app.saver2.CacheFileBitmapSaver(namerBitmapUtils);
                            // The image exporter combines a FileUriProvider with a cache-file
                            // saver; view model cases 26 and 35 assemble the same pair.
                            app.preview.PreviewImageFileCreator imageExporter = new app.preview.PreviewImageFileCreator(galleryRepository, fileNamer);
                            ProjectRepository projectRepository = ViewModelCImpl.projectRepository(viewModelComponent);
                            ViewModelCImpl component = viewModelComponent;
                            Context targetsContext = ApplicationContextModule_ProvideContextFactory.provideContext(component.appComponent.applicationContextModule);
                            app.imageloader.BitmapUtils targetsBitmapUtils = new app.imageloader.BitmapUtils();
                            Context permissionContext = ApplicationContextModule_ProvideContextFactory.provideContext(component.appComponent.applicationContextModule);
                            // ShareHelper receives the Context and its own cache-file saver,
                            // separate from the one inside the exporter above.
                            sharing.ShareHelper shareOptionsUseCase = new sharing.ShareHelper(targetsContext, new app.saver2.CacheFileBitmapSaver(targetsBitmapUtils));
                            return (T) new EditorShareOptionsDialogViewModel(appHelper, imageExporter, projectRepository, shareOptionsUseCase);
                        }
                    case 11:
                        {
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponent.appComponent.applicationContextModule);
                            imagesource.ImageRepository imageRepository = new imagesource.ImageRepository(context);
                            app.imageloader.BitmapUtils canvasBitmapUtils = new app.imageloader.BitmapUtils();
                            g0_2 layerModule = new g0_2();
                            Objects.requireNonNull(viewModelComponent);
                            common.ValueHolder stateValueHolder = new common.ValueHolder();
                            imagefilter.FilterProcessor accessImageSaver = viewModelComponent.imageSaver();
                            store.DataAccess imageAccess = new store.DataAccess(accessImageSaver);
                            BackgroundStore backgroundStore = new BackgroundStore();
                            app.imageloader.BitmapUtils stickerBitmapUtils = new app.imageloader.BitmapUtils();
                            g0_2 textModule = new g0_2();
                            RemoteModule remoteModule = new RemoteModule();
                            itemselection.ItemSelection itemSelection = new itemselection.ItemSelection();
                            history.EditorHistory editHistory = new history.EditorHistory();
                            data.DataModule dataModule = new data.DataModule();
                            app.imageloader.BitmapUtils shapeBitmapUtils = new app.imageloader.BitmapUtils();
                            data.DataModule overlayDataModule = new data.DataModule();
                            factory.ViewItemFactory overlayItemFactory = new factory.ViewItemFactory();
                            g0_2 overlayModule = new g0_2();
                            BackgroundStore overlayBackgroundStore = new BackgroundStore();
                            core.CoreModule coreModule = new core.CoreModule();
                            factory.ViewItemFactory textItemFactory = new factory.ViewItemFactory();
                            core.CoreModule textCoreModule = new core.CoreModule();
                            app.imageloader.BitmapUtils filterBitmapUtils = new app.imageloader.BitmapUtils();
                            g0_2 filterModule = new g0_2();
                            g0_2 adjustModule = new g0_2();
                            core.CoreModule adjustCoreModule = new core.CoreModule();
                            RemoteModule filterRemoteModule = new RemoteModule();
                            k7.e_2 checks = new k7.e_2();
                            // exportImageSaver and previewImageSaver are separate ImageSaver
                            // instances, each from its own imageSaver() call, and they sit in
                            // different holder types (util.ValueHolder and common.ValueHolder).
                            imagefilter.FilterProcessor exportImageSaver = viewModelComponent.imageSaver();
                            util.ValueHolder exportSaverHolder = new util.ValueHolder(exportImageSaver);
                            imagefilter.FilterProcessor previewImageSaver = viewModelComponent.imageSaver();
                            // EditorHelper and EditorViewModel both receive previewImageSaver, so
                            // the item factory and the view model share that one processor.
                            app.runtime.EditorHelper itemFactory = new app.runtime.EditorHelper(previewImageSaver);
                            common.ValueHolder previewHolder = new common.ValueHolder(previewImageSaver);
                            core.CoreModule shareCoreModule = new core.CoreModule();
                            core.CoreModule exportCoreModule = new core.CoreModule();
                            factory.ViewItemFactory exportItemFactory = new factory.ViewItemFactory();
                            // The editing-mode store gets a one-element list from
                            // Collections.singletonList, which cannot be modified afterwards.
                            editingmode.EditingModeStore editorWrapper = new editingmode.EditingModeStore(
                                    Collections.singletonList(new app.editor.itemdrawer.BackgroundEditingModeResolver()));
                            // None of these helpers is shared with AppComponent; each is created
                            // fresh for every EditorViewModel.
                            return (T) new EditorViewModel(imageRepository, canvasBitmapUtils, editHistory, itemFactory,
                                    stickerBitmapUtils, itemSelection, editorWrapper, previewImageSaver);
                        }
                    case 12:
                        {
                            // A new filters loader per view model; the LUT downloader reads files
                            // through provider 9 with its own BitmapUtils.
                            app.filters.FiltersDataLoader filtersUseCase = viewModelComponent.filtersUseCase();
                            app.imageloader.BitmapUtils bitmapUtils = new app.imageloader.BitmapUtils();
                            download2.DownloadFileRepository downloadRepository = viewModelComponent.appComponent.downloadFileRepositoryProvider.get();
                            app.imageloader.BitmapUtils downloaderBitmapUtils = new app.imageloader.BitmapUtils();
                            download.LutDownloader filterDownloader = new download.LutDownloader(downloadRepository, downloaderBitmapUtils);
                            // eventLogger(appComponent) wraps provider 0's value in a new object
                            // for this view model.
                            androidx.appcompat.widget.l_2 eventLogger = AppComponent.eventLogger(appComponent);
                            return (T) new FilterControllerViewModel(filtersUseCase, bitmapUtils, filterDownloader, eventLogger);
                        }
                    case 13:
                        {
                            // A new fonts loader per view model, built the same way as the one
                            // inside the editor project loader of case 9.
                            app.fonts.FontsLoader fontsUseCase = viewModelComponent.fontsUseCase();
                            androidx.appcompat.widget.l_2 eventLogger = AppComponent.eventLogger(appComponent);
                            return (T) new FontControllerViewModel(fontsUseCase, eventLogger);
                        }
                    case 14:
                        {
                            ViewModelCImpl component = viewModelComponent;
                            AppComponent singleton = component.appComponent;
                            factory.ViewItemFactory apiModule = singleton.frameMaskApiModule;
                            Retrofit retrofit = singleton.retrofit();
                            Objects.requireNonNull(apiModule);
                            Object api = retrofit.create(mask.frame.remote.FrameMaskRemoteApi.class);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(IxmeRixApi::class.java)");
                            mask.frame.remote.FrameMaskRemoteApi maskApi = (mask.frame.remote.FrameMaskRemoteApi) api;
                            app.download.DownloadUrlResolver executor = component.remoteCallExecutor();
                            mask.frame.remote.FrameMaskRemoteDataSource remoteSource = new mask.frame.remote.FrameMaskRemoteDataSource(maskApi, executor);
                            // Local data from provider 14 and downloads through provider 9; the
                            // remote side uses retrofit() and a new resolver from this component.
                            app.frames.data.FrameMaskLocalDataSource localSource = component.appComponent.frameMaskLocalDataSourceProvider.get();
                            framemask.repository.FrameMasksRepository repository = new framemask.repository.FrameMasksRepository(remoteSource, localSource);
                            app.dataloader.RemoteFetcherDecider statusProvider = component.premiumStatusProvider();
                            framemask.FrameMaskLoader useCase = new framemask.FrameMaskLoader(repository, statusProvider);
                            download2.DownloadFileRepository downloadRepository = appComponent.downloadFileRepositoryProvider.get();
                            return (T) new FrameMaskListViewModel(useCase, downloadRepository);
                        }
                    case 15:
                        {
                            ViewModelCImpl component = viewModelComponent;
                            AppComponent singleton = component.appComponent;
                            factory.ViewItemFactory apiModule = singleton.frameOverlayApiModule;
                            Retrofit retrofit = singleton.retrofit();
                            Objects.requireNonNull(apiModule);
                            Object api = retrofit.create(frame.overlay.remote.FrameOverlayRemoteService.class);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(FrameOverlayApi::class.java)");
                            frame.overlay.remote.FrameOverlayRemoteService overlayApi = (frame.overlay.remote.FrameOverlayRemoteService) api;
                            app.download.DownloadUrlResolver executor = component.remoteCallExecutor();
                            frame.overlay.remote.FrameOverlayRemoteDataSource remoteSource = new frame.overlay.remote.FrameOverlayRemoteDataSource(overlayApi, executor);
                            // Local data from provider 15; the remote side is built like case 14's
                            // with its own client and resolver.
                            app.frameoverlay.FrameOverlayLocalDataSource localSource = component.appComponent.frameOverlayLocalDataSourceProvider.get();
                            overlayrepository.FrameOverlayRepository repository = new overlayrepository.FrameOverlayRepository(remoteSource, localSource);
                            app.dataloader.RemoteFetcherDecider statusProvider = component.premiumStatusProvider();
                            app.frame.overlay.FrameOverlayDataLoader useCase = new app.frame.overlay.FrameOverlayDataLoader(repository, statusProvider);
                            download2.DownloadFileRepository downloadRepository = viewModelComponent.appComponent.downloadFileRepositoryProvider.get();
                            // Unlike the other list view models, this one receives the download
                            // repository wrapped in an EditorHelper.
                            app.runtime.EditorHelper downloadAccess = new app.runtime.EditorHelper(downloadRepository);
                            return (T) new FrameOverlayListViewModel(useCase, downloadAccess);
                        }
                    case 16:
                        return (T) new FrameSelectionViewModel();
                    case 17:
                        {
                            // One of six color controllers built over colorsUseCase; each run
                            // builds a new loader, and they all read the component's one
                            // ColorsDatabase.
                            app.colors.ColorsLoader colorsUseCase = ViewModelCImpl.colorsUseCase(viewModelComponent);
                            return (T) new ImageStrokeControllerViewModel(colorsUseCase);
                        }
                    case 18:
                        return (T) new LayerOrderFragmentViewModel();
                    case 19:
                        {
                            androidx.appcompat.widget.l_2 eventLogger = AppComponent.eventLogger(appComponent);
                            // MainViewModel receives the ConnectivityMonitor from provider 3, the
                            // same provider injectApplication stores on the application.
                            network.ConnectivityMonitor connectivityMonitor = appComponent.connectivityMonitorProvider.get();
                            return (T) new MainViewModel(eventLogger, connectivityMonitor);
                        }
                    case 20:
                        {
                            // Same media repository and file URI provider pair as case 3, built
                            // fresh for this view model.
                            app.imagemedia.ImageMediaRepository mediaRepository = ViewModelCImpl.mediaImageRepository(viewModelComponent);
                            app.imageexport.FileUriProvider galleryRepository = viewModelComponent.galleryRepository();
                            return (T) new MediaSelectionViewModel(mediaRepository, galleryRepository);
                        }
                    case 21:
                        {
                            ViewModelCImpl component = viewModelComponent;
                            // Cases 21 and 22 each build their own OverlayDataLoader over provider
                            // 16's repository; only the pack list also receives the downloader.
                            app.overlay3.OverlayRepository overlayRepository = component.appComponent.overlayRepositoryProvider.get();
                            app.dataloader.RemoteFetcherDecider statusProvider = component.premiumStatusProvider();
                            overlaydataloader.OverlayDataLoader useCase = new overlaydataloader.OverlayDataLoader(overlayRepository, statusProvider);
                            download2.DownloadFileRepository downloadRepository = appComponent.downloadFileRepositoryProvider.get();
                            return (T) new OverlayPackListFragmentViewModel(useCase, downloadRepository);
                        }
                    case 22:
                        {
                            ViewModelCImpl component = viewModelComponent;
                            app.overlay3.OverlayRepository overlayRepository = component.appComponent.overlayRepositoryProvider.get();
                            app.dataloader.RemoteFetcherDecider statusProvider = component.premiumStatusProvider();
                            overlaydataloader.OverlayDataLoader useCase = new overlaydataloader.OverlayDataLoader(overlayRepository, statusProvider);
                            return (T) new OverlaySelectionViewModel(useCase);
                        }
                    case 23:
                        {
                            ProjectRepository projectRepository = ViewModelCImpl.projectRepository(viewModelComponent);
                            androidx.appcompat.widget.l_2 eventLogger = AppComponent.eventLogger(appComponent);
                            SharedPreferences preferences = appComponent.sharedPreferencesProvider.get();
                            app.prefs.SharedPreferencesStore<rateus.RateUsInfo> rateUsStore = new app.prefs.SharedPreferencesStore<>(preferences);
                            // RateUsPreferences is built over the same SharedPreferences as every
                            // other store here.
                            rateus.RateUsPreferences rateUsRepository = new rateus.RateUsPreferences(rateUsStore);
                            return (T) new ProjectListViewModel(projectRepository, eventLogger, rateUsRepository);
                        }
                    case 24:
                        return (T) new ProjectSelectionViewModel();
                    case 25:
                        {
                            // Rate-us store over provider 1's preferences, built the same way as
                            // in case 23.
                            SharedPreferences preferences = appComponent.sharedPreferencesProvider.get();
                            app.prefs.SharedPreferencesStore<rateus.RateUsInfo> rateUsStore = new app.prefs.SharedPreferencesStore<>(preferences);
                            rateus.RateUsPreferences rateUsRepository = new rateus.RateUsPreferences(rateUsStore);
                            return (T) new RateUsViewModel(rateUsRepository);
                        }
                    case 26:
                        {
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponent.appComponent.applicationContextModule);
                            // Same exporter assembly as case 10, without the share helper.
                            app.editor.ProjectDataMapper appHelper = new app.editor.ProjectDataMapper(context);
                            app.imageexport.FileUriProvider galleryRepository = viewModelComponent.galleryRepository();
                            app.imageloader.BitmapUtils namerBitmapUtils = new app.imageloader.BitmapUtils();
                            app.saver2.CacheFileBitmapSaver fileNamer = new app.saver2.CacheFileBitmapSaver(namerBitmapUtils);
                            app.preview.PreviewImageFileCreator imageExporter = new app.preview.PreviewImageFileCreator(galleryRepository, fileNamer);
                            ProjectRepository projectRepository = ViewModelCImpl.projectRepository(viewModelComponent);
                            return (T) new SaveAndExitDialogViewModel(appHelper, imageExporter, projectRepository);
                        }
                    case 27:
                        {
                            segmentation.SegmentationHelper segmentationHelper = new segmentation.SegmentationHelper();
                            androidx.appcompat.widget.l_2 eventLogger = AppComponent.eventLogger(appComponent);
                            SharedPreferences preferences = viewModelComponent.appComponent.sharedPreferencesProvider.get();
                            // A store over provider 1's preferences, held in an
                            // AdjustItemsProvider for the segmentation view model.
                            app.prefs.SharedPreferencesStore segmentationStore = new app.prefs.SharedPreferencesStore<>(preferences);
                            app.adjust.AdjustItemsProvider storeHolder = new app.adjust.AdjustItemsProvider(segmentationStore);
                            return (T) new SegmentationControllerViewModel(segmentationHelper, eventLogger, storeHolder);
                        }
                    case 28:
                        {
                            androidx.appcompat.widget.l_2 eventLogger = AppComponent.eventLogger(appComponent);
                            auth.UserAuthRepository userState = appComponent.userStateRepository();
                            SharedPreferences preferences = appComponent.sharedPreferencesProvider.get();
                            // This theme store reads the same SharedPreferences as the
                            // ThemeInitializer set up in injectEvtenexApplication and the one in
                            // case 44.
                            app.prefs.SharedPreferencesStore themeStore = new app.prefs.SharedPreferencesStore<>(preferences);
                            themedata.AppThemeRepository themeWrapper = new themedata.AppThemeRepository(themeStore);
                            app.editor.ProjectDataMapper appHelper = appComponent.appHelper();
                            return (T) new SettingsFragmentViewModel(eventLogger, userState, themeWrapper, appHelper);
                        }
                    case 29:
                        {
                            app.colors.ColorsLoader colorsUseCase = ViewModelCImpl.colorsUseCase(viewModelComponent);
                            return (T) new ShapeColorControllerViewModel(colorsUseCase);
                        }
                    case 30:
                        {
                            Objects.requireNonNull(viewModelComponent);
                            return (T) new ShapeListViewModel();
                        }
                    case 31:
                        {
                            app.colors.ColorsLoader colorsUseCase = ViewModelCImpl.colorsUseCase(viewModelComponent);
                            return (T) new ShapeStrokeControllerViewModel(colorsUseCase);
                        }
                    case 32:
                        {
                            ViewModelCImpl component = viewModelComponent;
                            // Like the overlay pair, cases 32 and 33 each wrap provider 17's
                            // repository in a new StickerDataLoader, and only 32 receives the
                            // downloader.
                            app.sticker.repository.StickerRepository stickerRepository = component.appComponent.stickerRepositoryProvider.get();
                            app.dataloader.RemoteFetcherDecider statusProvider = component.premiumStatusProvider();
                            app.sticker.loader.StickerDataLoader useCase = new app.sticker.loader.StickerDataLoader(stickerRepository, statusProvider);
                            download2.DownloadFileRepository downloadRepository = appComponent.downloadFileRepositoryProvider.get();
                            return (T) new StickerPackListFragmentViewModel(useCase, downloadRepository);
                        }
                    case 33:
                        {
                            ViewModelCImpl component = viewModelComponent;
                            app.sticker.repository.StickerRepository stickerRepository = component.appComponent.stickerRepositoryProvider.get();
                            app.dataloader.RemoteFetcherDecider statusProvider = component.premiumStatusProvider();
                            app.sticker.loader.StickerDataLoader useCase = new app.sticker.loader.StickerDataLoader(stickerRepository, statusProvider);
                            return (T) new StickerSelectionViewModel(useCase);
                        }
                    case 34:
                        {
                            androidx.appcompat.widget.l_2 eventLogger = AppComponent.eventLogger(appComponent);
                            // SubscriptionViewModel gets a new AppDispatcher and an
                            // AnalyticsHolder over a fresh analyticsDispatcher().
                            dispatchers.AppDispatcher subscriptionModule = new dispatchers.AppDispatcher();
                            analytics.AnalyticsHolder useCase = new analytics.AnalyticsHolder(appComponent.analyticsDispatcher());
                            return (T) new SubscriptionViewModel(eventLogger, subscriptionModule, useCase);
                        }
                    case 35:
                        {
                            ProjectRepository projectRepository = ViewModelCImpl.projectRepository(viewModelComponent);
                            ViewModelCImpl component = viewModelComponent;
                            Objects.requireNonNull(component);
                            // Two TemplateItemUploader objects are built: one inside
                            // ProjectToTemplateConverter and one passed to the view model
                            // directly; this code gives them no state in common.
                            storage.ViewItemFactory itemFactory = new storage.ViewItemFactory();
                            paths.PathResolver idFactory = new paths.PathResolver();
                            app.template.uploader.TemplateItemUploader templateConverter = new app.template.uploader.TemplateItemUploader(itemFactory, idFactory);
                            app.imageloader.BitmapUtils previewBitmapUtils = new app.imageloader.BitmapUtils();
                            app.imageexport.FileUriProvider galleryRepository = component.galleryRepository();
                            app.imageloader.BitmapUtils namerBitmapUtils = new app.imageloader.BitmapUtils();
                            app.saver2.CacheFileBitmapSaver fileNamer = new app.saver2.CacheFileBitmapSaver(namerBitmapUtils);
                            app.preview.PreviewImageFileCreator imageExporter = new app.preview.PreviewImageFileCreator(galleryRepository, fileNamer);
                            app.templatepreview.TemplatePreviewFileCreator previewExporter = new app.templatepreview.TemplatePreviewFileCreator(previewBitmapUtils, imageExporter);
                            app.template.convert.ProjectToTemplateConverter templateCreator = new app.template.convert.ProjectToTemplateConverter(templateConverter, previewExporter);
                            app.imageexport.FileUriProvider shareGalleryRepository = viewModelComponent.galleryRepository();
                            // A second FileUriProvider from galleryRepository() goes into the
                            // FileStore, separate from the one inside the exporter.
                            storage.FileStore galleryHolder = new storage.FileStore(shareGalleryRepository);
                            Objects.requireNonNull(viewModelComponent);
                            storage.ViewItemFactory converterItemFactory = new storage.ViewItemFactory();
                            paths.PathResolver converterIdFactory = new paths.PathResolver();
                            app.template.uploader.TemplateItemUploader viewModelConverter = new app.template.uploader.TemplateItemUploader(converterItemFactory, converterIdFactory);
                            return (T) new TemplateCreatorViewModel(projectRepository, templateCreator, galleryHolder, viewModelConverter);
                        }
                    case 36:
                        {
                            ViewModelCImpl component = viewModelComponent;
                            Objects.requireNonNull(component);
                            app.random.RandomStringGenerator idGenerator = new app.random.RandomStringGenerator();
                            download2.DownloadFileRepository downloadRepository = component.appComponent.downloadFileRepositoryProvider.get();
                            // The template-to-project converter gets a new RandomStringGenerator
                            // and provider 9's downloader; the view model also gets the project
                            // DAO and provider 18's loader.
                            TemplateToProjectDataConverter downloadUseCase = new TemplateToProjectDataConverter(idGenerator, downloadRepository);
                            ProjectRepository projectRepository = ViewModelCImpl.projectRepository(viewModelComponent);
                            templates.TemplateDataLoader packManager = appComponent.templatePackManagerProvider.get();
                            return (T) new TemplateDownloaderDialogViewModel(downloadUseCase, projectRepository, packManager);
                        }
                    case 37:
                        {
                            // The template pack screens (cases 37 to 39) read provider 18's
                            // TemplateDataLoader.
                            templates.TemplateDataLoader packManager = appComponent.templatePackManagerProvider.get();
                            androidx.appcompat.widget.l_2 eventLogger = AppComponent.eventLogger(appComponent);
                            return (T) new TemplatePackDetailFragmentViewModel(packManager, eventLogger);
                        }
                    case 38:
                        {
                            templates.TemplateDataLoader packManager = appComponent.templatePackManagerProvider.get();
                            androidx.appcompat.widget.l_2 eventLogger = AppComponent.eventLogger(appComponent);
                            app.deeplink.DeepLinkManager deepLinkManager = appComponent.deepLinkManagerProvider.get();
                            return (T) new TemplatePackListFragmentViewModel(packManager, eventLogger, deepLinkManager);
                        }
                    case 39:
                        {
                            templates.TemplateDataLoader packManager = appComponent.templatePackManagerProvider.get();
                            androidx.appcompat.widget.l_2 eventLogger = AppComponent.eventLogger(appComponent);
                            // purchaseUseCase wraps a new analyticsDispatcher(), the same
                            // construction as case 34's useCase.
                            analytics.AnalyticsHolder purchaseUseCase = new analytics.AnalyticsHolder(appComponent.analyticsDispatcher());
                            app.deeplink.DeepLinkManager deepLinkManager = appComponent.deepLinkManagerProvider.get();
                            return (T) new TemplateSelectionViewModel(packManager, eventLogger, purchaseUseCase, deepLinkManager);
                        }
                    case 40:
                        {
                            app.colors.ColorsLoader colorsUseCase = ViewModelCImpl.colorsUseCase(viewModelComponent);
                            return (T) new TextColorControllerViewModel(colorsUseCase);
                        }
                    case 41:
                        return (T) new TextEditViewModel();
                    case 42:
                        {
                            app.colors.ColorsLoader colorsUseCase = ViewModelCImpl.colorsUseCase(viewModelComponent);
                            return (T) new TextShadowControllerViewModel(colorsUseCase);
                        }
                    case 43:
                        {
                            app.colors.ColorsLoader colorsUseCase = ViewModelCImpl.colorsUseCase(viewModelComponent);
                            return (T) new TextStrokeControllerViewModel(colorsUseCase);
                        }
                    case 44:
                        {
                            // Theme store over provider 1's preferences, the same construction as
                            // case 28.
                            SharedPreferences preferences = appComponent.sharedPreferencesProvider.get();
                            app.prefs.SharedPreferencesStore themeStore = new app.prefs.SharedPreferencesStore<>(preferences);
                            themedata.AppThemeRepository themeWrapper = new themedata.AppThemeRepository(themeStore);
                            return (T) new ThemeSelectionDialogViewModel(themeWrapper);
                        }
                    case 45:
                        {
                            // The name dialog only needs the project DAO from provider 13.
                            ProjectRepository projectRepository = ViewModelCImpl.projectRepository(viewModelComponent);
                            return (T) new UpdateProjectNameDialogFragmentViewModel(projectRepository);
                        }
                    case 46:
                        {
                            // Welcome screen: a new UserAuthRepository, new cover resources,
                            // provider 18's loader and a new analytics dispatcher passed in as
                            // billingManager.
                            auth.UserAuthRepository userState = appComponent.userStateRepository();
                            covers.WelcomeCoverResources optionSelector = new covers.WelcomeCoverResources();
                            templates.TemplateDataLoader packManager = appComponent.templatePackManagerProvider.get();
                            analytics2.AnalyticsDispatcher billingManager = appComponent.analyticsDispatcher();
                            return (T) new WelcomeFragmentViewModel(userState, optionSelector, packManager, billingManager);
                        }
                    default:
                        {
                            // Ids outside 0 to 46 end here with an AssertionError carrying the id.
                            int providerId = id;
                            throw new AssertionError(providerId);
                        }
                }
            }
        }
    }

    /**
     * Activity scope: it supplies the view model key set and factory and creates fragment
     * components and view model builders over the retained component it was built with.
     */
    public static final class ActivityCImpl extends BaseActivityComponent {
        public final ActivityCImpl self = this;
        public final AppComponent appComponent;
        public final ActivityRetainedCImpl activityRetainedComponent;

        public ActivityCImpl(AppComponent appComponent, ActivityRetainedCImpl activityRetainedComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Each call builds a new key set and a new ViewModelCBuilder, so factories from
            // separate calls do not share view model components.
            Set<String> keys = getViewModelKeys();
            ViewModelCBuilder viewModelBuilder = new ViewModelCBuilder(appComponent, activityRetainedComponent);
            return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keys, viewModelBuilder);
        }

        @Override
        public final Set<String> getViewModelKeys() {
            // 47 keys, sized to match; the strings must equal the map keys in
            // ViewModelCImpl.getHiltViewModelMap() one for one.
            dagger.internal.SetBuilder<String> keysBuilder = dagger.internal.SetBuilder.newSetBuilder(47);
            keysBuilder.add("com.bramerel.editor.feature_adjust.AdjustControllerViewModel");
            keysBuilder.add("com.bramerel.editor.feature_background.colors.BackgroundColorsViewModel");
            keysBuilder.add("com.bramerel.editor.feature_background.image.BackgroundImageListViewModel");
            keysBuilder.add("com.bramerel.editor.feature_background.media.BackgroundMediaImageListViewModel");
            keysBuilder.add("com.bramerel.editor.feature_background.BackgroundSelectionViewModel");
            keysBuilder.add("com.bramerel.editor.evtenex.ui.main.create.CreateProjectSizeFragmentViewModel");
            keysBuilder.add("com.bramerel.editor.feature_images.image.DataImageListViewModel");
            keysBuilder.add("com.bramerel.editor.feature_images.media.DataImageMediaImageListViewModel");
            keysBuilder.add("com.bramerel.editor.feature_images.DataImageSelectionViewModel");
            keysBuilder.add("com.bramerel.editor.evtenex.ui.main.editor.EditorProjectLoaderViewModel");
            keysBuilder.add("com.bramerel.editor.evtenex.ui.main.share.EditorShareOptionsDialogViewModel");
            keysBuilder.add("com.bramerel.editor.evtenex.ui.main.editor.EditorViewModel");
            keysBuilder.add("com.bramerel.editor.feature_filters.FilterControllerViewModel");
            keysBuilder.add("com.bramerel.editor.feature_fonts.FontControllerViewModel");
            keysBuilder.add("com.bramerel.editor.feature_frames.mask.FrameMaskListViewModel");
            keysBuilder.add("com.bramerel.editor.feature_frames.overlay.FrameOverlayListViewModel");
            keysBuilder.add("com.bramerel.editor.feature_frames.FrameSelectionViewModel");
            keysBuilder.add("com.bramerel.editor.evtenex.ui.main.editor.view.controller.imagestroke.ImageStrokeControllerViewModel");
            keysBuilder.add("com.bramerel.editor.evtenex.ui.main.editor.fragment.layerorder.LayerOrderFragmentViewModel");
            keysBuilder.add("com.bramerel.editor.evtenex.ui.main.MainViewModel");
            keysBuilder.add("com.bramerel.editor.feature_media_selection.MediaSelectionViewModel");
            keysBuilder.add("com.bramerel.editor.feature_overlay.category.OverlayPackListFragmentViewModel");
            keysBuilder.add("com.bramerel.editor.feature_overlay.OverlaySelectionViewModel");
            keysBuilder.add("com.bramerel.editor.feature_projects.ProjectListViewModel");
            keysBuilder.add("com.bramerel.editor.feature_projects.ProjectSelectionViewModel");
            keysBuilder.add("com.bramerel.editor.feature_rateus.RateUsViewModel");
            keysBuilder.add("com.bramerel.editor.evtenex.ui.main.exit.SaveAndExitDialogViewModel");
            keysBuilder.add("com.bramerel.editor.feature_segmentation.SegmentationControllerViewModel");
            keysBuilder.add("com.bramerel.editor.feature_settings.SettingsFragmentViewModel");
            keysBuilder.add("com.bramerel.editor.evtenex.ui.main.editor.view.controller.shapecolor.ShapeColorControllerViewModel");
            keysBuilder.add("com.bramerel.editor.feature_shapes.ShapeListViewModel");
            keysBuilder.add("com.bramerel.editor.evtenex.ui.main.editor.view.controller.shapestroke.ShapeStrokeControllerViewModel");
            keysBuilder.add("com.bramerel.editor.feature_sticker.category.StickerPackListFragmentViewModel");
            keysBuilder.add("com.bramerel.editor.feature_sticker.StickerSelectionViewModel");
            keysBuilder.add("com.bramerel.editor.feature_subscription.SubscriptionViewModel");
            keysBuilder.add("com.bramerel.editor.feature_template_creator.TemplateCreatorViewModel");
            keysBuilder.add("com.bramerel.editor.feature_templates.downloader.TemplateDownloaderDialogViewModel");
            keysBuilder.add("com.bramerel.editor.feature_templates.packdetail.TemplatePackDetailFragmentViewModel");
            keysBuilder.add("com.bramerel.editor.feature_templates.category.TemplatePackListFragmentViewModel");
            keysBuilder.add("com.bramerel.editor.feature_templates.TemplateSelectionViewModel");
            keysBuilder.add("com.bramerel.editor.evtenex.ui.main.editor.view.controller.textcolor.TextColorControllerViewModel");
            keysBuilder.add("com.bramerel.editor.feature_text_edit.TextEditViewModel");
            keysBuilder.add("com.bramerel.editor.evtenex.ui.main.editor.view.controller.textshadow.TextShadowControllerViewModel");
            keysBuilder.add("com.bramerel.editor.evtenex.ui.main.editor.view.controller.textstroke.TextStrokeControllerViewModel");
            keysBuilder.add("com.bramerel.editor.feature_settings.theme.ThemeSelectionDialogViewModel");
            keysBuilder.add("com.bramerel.editor.feature_projects.updatename.UpdateProjectNameDialogFragmentViewModel");
            keysBuilder.add("com.bramerel.editor.feature_welcome.WelcomeFragmentViewModel");
            return keysBuilder.build();
        }

        @Override
        public final void inject() {}

        @Override
        public final void injectSplashActivity() {}

        @Override
        public final dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
            // The same builder type getHiltInternalFactoryFactory() uses, made fresh for each
            // call.
            return new ViewModelCBuilder(appComponent, activityRetainedComponent);
        }

        @Override
        public final dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
            // Fragment builders get this activity component, through which fragments reach the
            // view model factory.
            return new FragmentCBuilder(appComponent, activityRetainedComponent, self);
        }
    }

    /**
     * Fragment scope: a few inject methods set fields from helpers here or in AppComponent; the
     * empty ones set nothing.
     */
    public static final class FragmentCImpl extends BaseFragmentComponent {
        public final AppComponent appComponent;
        public final ActivityCImpl activityComponent;

        public FragmentCImpl(AppComponent appComponent, ActivityCImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public final void inject(EditorShareOptionsDialog dialog) {
            // A new BindingHolder for each dialog injection.
            dialog.shareIntentProvider = fileShareHelper();
        }

        @Override
        public final void inject(SettingsFragment fragment) {
            // The page adapter is a RenderContext over the application Context with a second
            // argument of 1, where imageSaver() passes 0.
            fragment.pageAdapter = new imagefilter.RenderContext(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule), 1);
            // intentLauncher() builds a new provider on each call, so this fragment's provider is
            // separate from those of RateUsDialogFragment and SubscriptionFragment.
            fragment.settingsIntentProvider = intentLauncher();
        }

        @Override
        public final void inject(RateUsDialogFragment fragment) {
            fragment.settingsIntentProvider = intentLauncher();
        }

        /**
         * Builds a new intent provider over the application Context on each call.
         */
        public final intents.SettingsIntentProvider intentLauncher() {
            return new intents.SettingsIntentProvider(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule));
        }

        /**
         * Builds a new holder on each call from a Context and a new FileUriProvider, the same
         * pair as the download paths of AppComponent case 9.
         */
        public final app.database.BindingHolder fileShareHelper() {
            return new app.database.BindingHolder(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule),
                    new app.imageexport.FileUriProvider(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule)));
        }

        @Override
        public final void injectWelcomeFragment(WelcomeFragment fragment) {
            // welcomeModule is only checked for null here and supplies nothing.
            // The navigation handler is created directly.
            Objects.requireNonNull(appComponent.welcomeModule);
            fragment.navigationHandler = new ui.NavigationHandler();
            // eventTracker wraps a fresh analyticsDispatcher(), like the holders of
            // SubscriptionViewModel and TemplateSelectionViewModel.
            fragment.eventTracker = new analytics.AnalyticsHolder(appComponent.analyticsDispatcher());
        }

        @Override
        public final void onFragmentReady(SubscriptionFragment fragment) {
            // The paywall launcher is the same SettingsIntentProvider type that the settings and
            // rate-us fragments receive.
            fragment.paywallLauncher = intentLauncher();
        }

        @Override
        public final void inject(TemplateCreatorFragment fragment) {
            // The template creator's settings field receives a new BindingHolder from
            // fileShareHelper().
            fragment.settings = fileShareHelper();
        }

        @Override
        public final void injectStickerPackListFragment() {}

        @Override
        public final void injectStickerSelectionFragment() {}

        @Override
        public final void injectTemplateDownloaderDialog() {}

        @Override
        public final void injectTemplatePackDetailFragment() {}

        @Override
        public final void injectTemplatePackListFragment() {}

        @Override
        public final void injectTemplateSelectionFragment() {}

        @Override
        public final void injectTextEditFragment() {}

        @Override
        public final void injectThemeSelectionDialog() {}

        @Override
        public final void injectMembers() {}

        @Override
        public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Delegates to the activity, so a fragment's factory covers the same 47 view model
            // keys as its host activity.
            return activityComponent.getHiltInternalFactoryFactory();
        }

        @Override
        public final void injectBackgroundColorsFragment() {}

        @Override
        public final void injectBackgroundImageListFragment() {}

        @Override
        public final void injectBackgroundMediaFragment() {}

        @Override
        public final void injectBackgroundSelectionFragment() {}

        @Override
        public final void injectCreateProjectSizeFragment() {}

        @Override
        public final void injectDataImageFragment() {}

        @Override
        public final void injectMediaImageListFragment() {}

        @Override
        public final void injectDataImageSelectionFragment() {}

        @Override
        public final void injectEditorFragment() {}

        @Override
        public final void injectEditorProjectLoaderFragment() {}

        @Override
        public final void injectFrameMaskListFragment() {}

        @Override
        public final void injectFrameOverlayListFragment() {}

        @Override
        public final void injectFrameSelectionFragment() {}

        @Override
        public final void injectLayerOrderFragment() {}

        @Override
        public final void injectMainFragment() {}

        @Override
        public final void injectMediaSelectionFragment() {}

        @Override
        public final void injectOverlayPackListFragment() {}

        @Override
        public final void injectOverlaySelectionFragment() {}

        @Override
        public final void injectFragment() {}

        @Override
        public final void injectProjectSelectionFragment() {}

        @Override
        public final void injectSaveAndExitDialog() {}

        @Override
        public final void injectShapeListFragment() {}

        /**
         * The fragments whose Hilt base calls a plain inject() (template list and packs, text edit,
         * frame and overlay pickers, save-and-exit, ...) have no injected fields.
         */
        @Override
        public final void inject() {}

        @Override
        public final void inject11() {}

        @Override
        public final void injectEmailReviewDialogFragment() {}

        @Override
        public final void injectReviewAskDialog() {}

        @Override
        public final void onInjectionReady() {}
    }

    /**
     * Collects the saved-state handle Hilt supplies; build() creates a ViewModelCImpl from the two
     * components this builder was made with.
     */
    public static final class ViewModelCBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
        public SavedStateHandle savedStateHandle;
        public final AppComponent appComponent;
        public final ActivityRetainedCImpl activityRetainedComponent;

        public ViewModelCBuilder(AppComponent appComponent, ActivityRetainedCImpl activityRetainedComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = handle;
            return this;
        }

        @Override
        public ViewModelCBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle lifecycle) {
            return this;
        }

        @Override
        public ViewModelCImpl build() {
            return new ViewModelCImpl(appComponent, activityRetainedComponent);
        }
    }

    /**
     * Records the fragment and builds a FragmentCImpl over the app and activity components.
     */
    public static final class FragmentCBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        public androidx.fragment.app.Fragment fragment;
        public final AppComponent appComponent;
        public final ActivityRetainedCImpl activityRetainedComponent;
        public final ActivityCImpl activityComponent;

        public FragmentCBuilder(AppComponent appComponent, ActivityRetainedCImpl activityRetainedComponent,
                ActivityCImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentCBuilder fragment(androidx.fragment.app.Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        @Override
        public FragmentCImpl build() {
            return new FragmentCImpl(appComponent, activityComponent);
        }
    }

    /**
     * Records the activity and builds an ActivityCImpl over the app and retained components.
     */
    public static final class ActivityCBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        public Activity activity;
        public final AppComponent appComponent;
        public final ActivityRetainedCImpl activityRetainedComponent;

        public ActivityCBuilder(AppComponent appComponent, ActivityRetainedCImpl activityRetainedComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ActivityCBuilder activity(Activity activity) {
            this.activity = activity;
            return this;
        }

        @Override
        public ActivityCImpl build() {
            return new ActivityCImpl(appComponent, activityRetainedComponent);
        }
    }

    /**
     * Each build() returns a new ActivityRetainedCImpl, each with its own memoized lifecycle.
     */
    public static final class ActivityRetainedCBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        public final AppComponent appComponent;

        public ActivityRetainedCBuilder(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ActivityRetainedCImpl build() {
            return new ActivityRetainedCImpl(appComponent);
        }
    }
}
