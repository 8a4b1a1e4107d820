package sticker.pack;

/**
 * The fragment component is cast to this to inject the sticker pack list and sticker selection.
 */
public interface StickerPackFragmentInjector {
    void injectStickerPackListFragment();

    void injectStickerSelectionFragment();
}
