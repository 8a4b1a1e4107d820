package app.config;

// Stand-in for a Flurry SDK internal (the served Flurry keeps its internals obfuscated): the API key store.
public final class ApiKeyConfig {
    private static ApiKeyConfig instance;
    public Object apiKey;
    public Object currentApiKey;

    public static synchronized ApiKeyConfig getInstance() {
        if (instance == null) {
            instance = new ApiKeyConfig();
        }
        return instance;
    }
}
