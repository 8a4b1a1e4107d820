package app.analytics2;

/**
 * A Hilt module instance AppComponent holds (the network and download-storage modules): it only
 * checks it for null.
 */
public final class BackgroundStore {
}
