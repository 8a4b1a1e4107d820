package app.ui.base;

/**
 * Member injector for the create-project-size fragment.
 */
public interface Injectable {
	/**
	 * Called at most once per fragment instance, from HiltFragment.onAttach, guarded by its
	 * injected flag.
	 */
	void injectCreateProjectSizeFragment();
}
