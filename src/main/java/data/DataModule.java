package data;

/**
 * A Hilt module instance AppComponent holds (start-up dispatch, file sharing, data images,
 * overlays): it only checks it for null.
 */
public final class DataModule {
}
