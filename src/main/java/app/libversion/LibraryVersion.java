/*
 * Holds an immutable pair of library name and version string, and both must be non-null at
 * construction. Equality accepts any LibraryVersionInfo and compares the two strings through its
 * getters. The hash mixes the same two strings, and toString prints both inside braces.
 */
package app.libversion;

import java.util.Objects;

public final class LibraryVersion extends LibraryVersionInfo {
	public final String libraryName;
	public final String version;

	public LibraryVersion(String libraryName, String version) {
		Objects.requireNonNull(libraryName, "Null libraryName");
		this.libraryName = libraryName;
		Objects.requireNonNull(version, "Null version");
		this.version = version;
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this) {
			return true;
		} else if (o instanceof LibraryVersionInfo) {
			LibraryVersionInfo other = (LibraryVersionInfo) o;
			boolean z = true;
			// True only when both the name and the version match; a mismatch in either falls
			// through to false.
			if (!(!this.libraryName.equals(other.getLibraryName()) || !this.version.equals(other.getVersion()))) {
				return z;
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		int hashCode = (this.libraryName.hashCode() ^ 1000003) * 1000003;
		return hashCode ^ this.version.hashCode();
	}

	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder("LibraryVersion{libraryName=");
		builder.append(this.libraryName);
		builder.append(", version=");
		return builder.append(this.version).append("}").toString();
	}

	@Override
	public final String getLibraryName() {
		return this.libraryName;
	}

	@Override
	public final String getVersion() {
		return this.version;
	}
}
