/*
 * Declares an empty abstract base class that is marked deprecated.
 */
package agconnect.core;

@Deprecated
public abstract class LegacyBase {}
