package kotlinx.coroutines.internal;

/**
 * A Hilt module instance AppComponent holds (plain initializers, billing, downloader, typefaces,
 * the project, frame-mask and frame-overlay databases): it only checks it for null. The name is
 * the one the code gives it.
 */
public final class g0_2 {
}
