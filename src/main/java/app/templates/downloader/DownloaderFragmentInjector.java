package app.templates.downloader;

/**
 * The fragment component is cast to this to inject the template downloader dialog.
 */
public interface DownloaderFragmentInjector {
    void injectTemplateDownloaderDialog();
}
