package adunits;

/**
 * Stand-in for one ad unit (InterstitialAdUnit) of the unnamed ad SDK; it has no unit id.
 */
public final class InterstitialAdUnit {
}
