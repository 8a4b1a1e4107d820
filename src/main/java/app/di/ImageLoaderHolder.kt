/*
 * Wraps a coil ImageLoader in a class that holds it as config.
 */
package app.di

class ImageLoaderHolder(val config: coil.ImageLoader)
