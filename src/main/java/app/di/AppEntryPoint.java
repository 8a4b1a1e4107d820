/*
 * Declares the fragment-level injection component. One abstract class gathers every fragment
 * injector interface, Hilt's fragment view-model factory entry point and the generated-component
 * marker. A fragment's component can therefore be cast to whichever injector interface that
 * fragment needs. A concrete subclass must implement every method these interfaces declare.
 */
package app.di;

/**
 * Any fragment whose injector must be reachable from this component needs its interface listed
 * here; otherwise casting the component to that interface fails with a ClassCastException at
 * runtime.
 */
public abstract class AppEntryPoint implements
    app.background.ui.Injectable,
    app.background.colors.InjectionEntryPoint,
    app.hilt.fragments.FragmentInjector,
    app.background.ui2.Injectable,
    app.frame.select.FragmentInjector,
    frame.mask.MaskFragmentInjector,
    app.hilt.FragmentInjector,
    imageselection.DataImageSelectionInjector,
    app.dataimage.ui.FragmentInjector,
    app.hilt.fragment.FragmentInjector,
    app.mediaselection.ui.FragmentInjector,
    app.overlay.OverlayFragmentInjector,
    overlaypacklist.FragmentComponentHolder,
    app.navigation.FragmentInjector,
    project.action.OptionsEntryPoint,
    app.projects.hilt.FragmentComponentCallback,
    rateus2.EmailReviewInjector,
    rateus2.RateUsInjector,
    rateus2.ReviewAskInjector,
    app.settings.SettingsInjector,
    app.editor.result.ResultFragmentInjector,
    app.shapes.FragmentInjector,
    app.ui.FragmentInjector,
    sticker.pack.StickerPackFragmentInjector,
    subscription.SubscriptionFragmentCallback,
    app.template.convert.TemplateCreatorFragmentInjector,
    templates2.TemplateFragmentComponentHolder,
    template.packlist.Injectable,
    app.templates.downloader.DownloaderFragmentInjector,
    app.templatedetail.TemplateDetailFragmentInjector,
    app.textedit.TextEditInjector,
    ui.UiFragmentInjector,
    ui.WelcomeFragmentInjector,
    app.ui.base.Injectable,
    editor.callbacks.EditorInjector,
    editor.hilt.Injector,
    app.exit.dialog.DialogInjector,
    app.share.ShareDialogInjector,
    dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
    dagger.hilt.internal.GeneratedComponent {
}
