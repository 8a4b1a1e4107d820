package app.libversion;

/**
 * A library name and version published as a Firebase component (the platform-info
 * LibraryVersion type, which firebase-common keeps package-private).
 */
public abstract class LibraryVersionInfo {

    public abstract String getLibraryName();

    public abstract String getVersion();
}
