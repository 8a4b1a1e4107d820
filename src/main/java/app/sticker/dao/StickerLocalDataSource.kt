/*
 * Gives callers such as SaveStickersContinuation access to the StickerDao through its dao
 * property.
 */
package app.sticker.dao

class StickerLocalDataSource(val dao: StickerDao)
