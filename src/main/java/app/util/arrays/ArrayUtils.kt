package app.util.arrays

import app.internal.Symbol

object ArrayUtils {
  val EMPTY: Symbol = Symbol("EMPTY")
  val OFFER_SUCCESS = Symbol("OFFER_SUCCESS")
  val OFFER_FAILED = Symbol("OFFER_FAILED")
  val POLL_FAILED = Symbol("POLL_FAILED")
  val ENQUEUE_FAILED = Symbol("ENQUEUE_FAILED")
  val ON_CLOSE_HANDLER_INVOKED = Symbol("ON_CLOSE_HANDLER_INVOKED")

  val EMPTY_INTS: IntArray = IntArray(0)
  val EMPTY_OBJECTS: Array<Any?> = arrayOfNulls(0)

  // Returns the index of key, or the inverted insertion point when it is absent.
  fun binarySearchInts(array: IntArray, size: Int, key: Int): Int {
    var lo = 0
    // Only the first size entries are searched, and they must be sorted ascending.
    var hi = size - 1
    while (lo <= hi) {
      // Unsigned shift keeps the midpoint right even when lo + hi overflows Int.
      val mid = (lo + hi) ushr 1
      val midVal = array[mid]
      if (midVal < key) {
        lo = mid + 1
      } else if (midVal > key) {
        hi = mid - 1
      } else {
        return mid
      }
    }
    // This is always negative: -(lo + 1). A key that belongs at index 2 gives -3.
    return lo.inv()
  }

  // Returns the index of key, or the inverted insertion point when it is absent.
  fun binarySearchLongs(array: LongArray, size: Int, key: Long): Int {
    var lo = 0
    var hi = size - 1
    while (lo <= hi) {
      val mid = (lo + hi) ushr 1
      val midVal = array[mid]
      if (midVal < key) {
        lo = mid + 1
      } else if (midVal > key) {
        hi = mid - 1
      } else {
        return mid
      }
    }
    return lo.inv()
  }

  // Rounds the byte size up to the next power of two minus 12.
  fun idealIntArraySize(need: Int): Int {
    var size = 4
    while (true) {
      if (size < 32) {
        // For need = 5, 20 bytes first fits 32 - 12 = 20, so this returns 5.
        if (need * 4 <= (1 shl size) - 12) {
          return ((1 shl size) - 12) / 4
        }
        size++
        continue
      }
      return need * 4 / 4
    }
  }

  // Rounds the byte size up to the next power of two minus 12.
  fun idealObjectArraySize(need: Int): Int {
    var size = 4
    while (true) {
      if (size < 32) {
        // For need = 1, 8 bytes skips 16 - 12 = 4 and fits 20, so this returns 2.
        if (need * 8 <= (1 shl size) - 12) {
          return ((1 shl size) - 12) / 8
        }
        size++
        continue
      }
      return need * 8 / 8
    }
  }
}
