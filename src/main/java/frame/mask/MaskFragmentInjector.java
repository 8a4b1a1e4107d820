package frame.mask;

/**
 * The fragment component is cast to this to inject the frame mask and frame overlay lists.
 */
public interface MaskFragmentInjector {
    void injectFrameMaskListFragment();

    void injectFrameOverlayListFragment();
}
