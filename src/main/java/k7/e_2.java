package k7;

/**
 * A Hilt module instance AppComponent holds (preferences, notification configs, the background-
 * image and overlay APIs): it only checks it for null. The name is the one the code gives it.
 */
public final class e_2 {
}
