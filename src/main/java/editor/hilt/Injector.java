package editor.hilt;

/**
 * An interface for hilt generated components.
 */
public interface Injector {
	/**
	 * Called at most once per fragment instance, from the first onAttach.
	 */
	void inject();
}
