package app.analytics;

/**
 * A Hilt module instance AppComponent holds (the background-colour and filter APIs, the download
 * database): it only checks it for null.
 */
public final class RemoteModule {
}
