/*
 * Queries the manager's DataStore for an app id, event name and origin, and returns the result as
 * the Callable's value.
 */
package app.analytics;

import java.util.concurrent.Callable;

public final class ServiceCallTask implements Callable {
    public final ServiceEndpoint owner;
    public final String appId;
    public final String eventName;
    public final String origin;

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        this.owner.manager.ensureReady();
        // The store field is read only after ensureReady returns, and that same reference goes to
        // checkInitialized before query uses it.
        DataStore dataStore = this.owner.manager.dataStore;
        ServiceManager.checkInitialized(dataStore);
        return dataStore.query(this.appId, this.eventName, this.origin);
    }

    public ServiceCallTask(ServiceEndpoint owner, String appId, String eventName, String origin) {
        this.owner = owner;
        this.appId = appId;
        this.eventName = eventName;
        this.origin = origin;
    }
}
