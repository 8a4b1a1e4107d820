package providers;

import java.util.Set;

/**
 * Stand-in for the set of ad units (banner, interstitial, rewarded) of the unnamed ad SDK.
 */
public final class AdUnits {
    public final Set<Object> units;

    public AdUnits(Set<Object> units) {
        this.units = units;
    }
}
