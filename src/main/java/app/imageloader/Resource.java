/*
 * Sized, recyclable resource contract; MainThreadPoster calls recycle.
 */
package app.imageloader;

public interface Resource<Z> {
	int getSize();

	void recycle();
}
