/*
 * Lazily created singleton that builds and holds the analytics services. The constructor creates
 * them in dependency order, passing earlier services into later constructors. It starts the
 * session hub and tracker only after every field is set. The first getInstance call triggers the
 * whole construction, including the time zone receiver registration.
 */
package app.analytics2;

import java.util.Objects;

// === FONKSİYONLAR ===
// 1: <init>
// 2: getInstance

public final class ServiceLocator {
    /**
     * Assigned by getInstance; read through that method so the instance exists.
     */
    public static ServiceLocator instance = null;

    public Clock clock;
    public SessionHub sessionHub;
    public EventQueue eventQueue;
    public FragmentBackgroundSelectionBinding sessionTracker;
    public AlignmentBaseBinding metaProvider;
    public StateStore stateStore;
    public TimeZoneProvider timeZoneProvider;
    public UserIdProvider userIdProvider;
    public Dispatcher dispatcher;
    public SnapVibrator eventSender;
    public NetworkProvider networkProvider;
    public PropertyProvider propertyProvider;
    public FlushController flushController;
    public SessionPropertyProvider sessionPropertyProvider;
    public RectOffsetY frameCounter;
    public ConfigProvider configProvider;

    public ServiceLocator() {
        // Created first because SessionHub and Dispatcher both take it.
        this.clock = new Clock();
        this.eventQueue = new EventQueue();
        // Registers its receiver only if AppContextHolder.applicationContext is already set, so
        // that context must be set before the first getInstance call.
        this.timeZoneProvider = new TimeZoneProvider();
        this.stateStore = new StateStore();

        SessionHub hub = new SessionHub(this.clock);
        this.sessionHub = hub;

        // Must exist before the tracker, meta, sender, user ID, network and property providers,
        // which all receive it.
        Dispatcher disp = new Dispatcher(this.clock);
        this.dispatcher = disp;

        FragmentBackgroundSelectionBinding tracker =
                new FragmentBackgroundSelectionBinding(this.dispatcher);
        this.sessionTracker = tracker;

        AlignmentBaseBinding meta = new AlignmentBaseBinding(this.dispatcher);
        this.metaProvider = meta;

        SnapVibrator sender = new SnapVibrator(this.sessionHub, this.dispatcher);
        this.eventSender = sender;

        UserIdProvider uidp = new UserIdProvider(this.dispatcher);
        this.userIdProvider = uidp;

        NetworkProvider np = new NetworkProvider(this.dispatcher);
        this.networkProvider = np;

        PropertyProvider pp = new PropertyProvider(this.dispatcher);
        this.propertyProvider = pp;

        FlushController fc = new FlushController();
        this.flushController = fc;

        // Built after PropertyProvider and the hub because its constructor registers listeners on
        // both.
        SessionPropertyProvider spp = new SessionPropertyProvider(this.propertyProvider, hub);
        this.sessionPropertyProvider = spp;

        RectOffsetY counter = new RectOffsetY();
        this.frameCounter = counter;

        ConfigProvider cfg = new ConfigProvider();
        this.configProvider = cfg;

        Objects.requireNonNull(meta);
        Objects.requireNonNull(this.clock);
        Objects.requireNonNull(this.eventQueue);
        Objects.requireNonNull(this.timeZoneProvider);
        Objects.requireNonNull(this.stateStore);
        // The hub and tracker are started only after every service field has been assigned.
        hub.start();
        Objects.requireNonNull(disp);
        tracker.start();
        Objects.requireNonNull(sender);
        Objects.requireNonNull(uidp);
        Objects.requireNonNull(np);
        Objects.requireNonNull(pp);
        Objects.requireNonNull(fc);
        Objects.requireNonNull(spp);
        Objects.requireNonNull(counter);
        Objects.requireNonNull(cfg);
    }

    /**
     * Synchronized, so concurrent first calls build only one instance.
     */
    public static synchronized ServiceLocator getInstance(){
        if(instance == null){
            instance = new ServiceLocator();
        }
        return instance;
    }
}
