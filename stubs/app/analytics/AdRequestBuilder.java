package app.analytics;

/**
 * Stand-in for the ad request builder of the unnamed ad SDK; it builds no request.
 */
public final class AdRequestBuilder {
}
