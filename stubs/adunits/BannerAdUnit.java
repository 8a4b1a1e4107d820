package adunits;

/**
 * Stand-in for one ad unit (BannerAdUnit) of the unnamed ad SDK; it has no unit id.
 */
public final class BannerAdUnit {
}
