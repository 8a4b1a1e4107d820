package app.analytics;

// Stand-in for a Flurry SDK internal (the served Flurry keeps its internals obfuscated): the agent's build constants.
public final class Constants {
    public static final String buildVersion = "13.1.0";
}
