/*
 * Describes a finished, successful image load: the drawable, its request, where the data came
 * from, the cache keys it can be found under, and whether it was sampled or its placeholder
 * cached. Equality and hashing cover every field, so two results match only when all of them
 * agree.
 */
package app.request

import android.graphics.drawable.Drawable
import coil.decode.DataSource
import coil.memory.MemoryCache
import coil.request.ImageRequest

class SuccessResult(
  override val drawable: Drawable,
  override val request: ImageRequest,
  val dataSource: DataSource,
  val memoryCacheKey: MemoryCache.Key?,
  val diskCacheKey: String?,
  val isSampled: Boolean,
  val isPlaceholderCached: Boolean,
) : ImageResult() {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    return other is SuccessResult &&
      drawable == other.drawable &&
      request == other.request &&
      dataSource == other.dataSource &&
      memoryCacheKey == other.memoryCacheKey &&
      diskCacheKey == other.diskCacheKey &&
      isSampled == other.isSampled &&
      isPlaceholderCached == other.isPlaceholderCached
  }

  override fun hashCode(): Int {
    var result = drawable.hashCode()
    result = 31 * result + request.hashCode()
    result = 31 * result + dataSource.hashCode()
    // Missing cache keys add 0, which keeps the hash consistent with equals on nulls.
    result = 31 * result + (memoryCacheKey?.hashCode() ?: 0)
    result = 31 * result + (diskCacheKey?.hashCode() ?: 0)
    result = 31 * result + isSampled.hashCode()
    result = 31 * result + isPlaceholderCached.hashCode()
    return result
  }
}
