package ads;

/**
 * Stand-in for the shared ad state of the unnamed ad SDK; no ad is ever loaded.
 */
public final class AdStateHolder {
}
