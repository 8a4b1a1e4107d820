/*
 * Two consent categories, each carrying its lowercase string key; ALL_TYPES caches values() once.
 */
package app.analytics;

public enum ConsentType {
    AD_STORAGE("ad_storage"),
    ANALYTICS_STORAGE("analytics_storage");
    
    public static final ConsentType[] ALL_TYPES = values();
    public final String key;

    private ConsentType(String str) {
        this.key = str;
    }
}
