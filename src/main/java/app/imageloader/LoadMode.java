/*
 * Three stateless load-mode constants, distinguished only by object identity.
 */
package app.imageloader;

public abstract class LoadMode {
	public static final LoadMode PRIMARY = new LoadMode() {
	};
	public static final LoadMode SECONDARY = new LoadMode() {
	};
	public static final LoadMode TERTIARY = new LoadMode() {
	};
}
