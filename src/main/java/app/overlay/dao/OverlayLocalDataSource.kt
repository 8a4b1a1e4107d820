/*
 * Exposes the overlay DAO to callers that save overlay data.
 */
package app.overlay.dao

class OverlayLocalDataSource(val overlayDao: OverlayDao)
