package factory;

/**
 * A Hilt module instance AppComponent holds (the database and API modules of background colours
 * and images, colours, fonts, frames, stickers, connectivity, analytics): it only checks it for
 * null.
 */
public final class ViewItemFactory {
}
