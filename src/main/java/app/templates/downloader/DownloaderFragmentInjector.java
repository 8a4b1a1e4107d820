package app.templates.downloader;

import com.bramerel.editor.feature_templates.downloader.TemplateDownloaderDialogFragment;

/**
 * BaseDialogFragment (templatedownloader) casts its component to this and passes itself in.
 */
public interface DownloaderFragmentInjector {
    void inject(TemplateDownloaderDialogFragment fragment);
}
