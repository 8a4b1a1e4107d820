package gallery

/** Opens the device gallery for a screen; ScreenDependencies holds one. */
interface GalleryLauncher
