package ads;

import providers.AdUnits;

/**
 * Stand-in for the ad loader of the unnamed ad SDK: holds the ad units and the shared ad state;
 * loads nothing.
 */
public final class AdLoader {
    public final AdUnits adUnits;
    public final AdStateHolder adState;

    public AdLoader(AdUnits adUnits, AdStateHolder adState) {
        this.adUnits = adUnits;
        this.adState = adState;
    }
}
