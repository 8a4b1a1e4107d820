/*
 * Parses and normalizes okio Path bytes that may use either '/' or '\' as separators. rootLength
 * measures a leading root. resolve joins a parent and a child with a shared separator, then hands
 * the joined bytes to Buffer.normalize. Buffer.normalize consumes its buffer, rebuilds the root,
 * collects segments and rejoins them with one delimiter. The file-level suppression lets this code
 * use okio members that are not visible outside that library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package path.util

import okio.Buffer
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import okio.Path

internal val SLASH = "/".encodeUtf8()
internal val BACKSLASH = "\\".encodeUtf8()
internal val ANY_SEPARATOR = "/\\".encodeUtf8()
internal val DOT = ".".encodeUtf8()
internal val DOT_DOT = "..".encodeUtf8()

/**
 * If the path has any '/', that position is returned even when a '\' comes later, so "a/b\c" gives
 * 1.
 */
internal fun Path.indexOfLastSeparator(): Int {
  val s = bytes.lastIndexOf(SLASH)
  val s2 = bytes.lastIndexOf(BACKSLASH)
  return if (s == -1) s2 else s
}

internal fun Path.rootLength(): Int {
  if (bytes.size == 0) return -1
  if (bytes[0] == '/'.code.toByte()) {
    return 1
  }
  if (bytes[0] == '\\'.code.toByte()) {
    if (bytes.size > 2 && bytes[1] == '\\'.code.toByte()) {
      // A UNC root runs up to the next backslash after the leading pair, so "\\host\share" gives
      // 6.
      val uncRootDelimiter = bytes.indexOf(BACKSLASH.toByteArray(), 2)
      if (uncRootDelimiter == -1) return bytes.size
      return uncRootDelimiter
    }
    return 1
  }
  // `C:\` is a win32 path.
  if (bytes.size > 2 &&
      bytes[1] == ':'.code.toByte() &&
      bytes[2] == '\\'.code.toByte()) {
    val windowsVolumeLetter = bytes[0].toChar()
    if (windowsVolumeLetter in 'a'..'z' || windowsVolumeLetter in 'A'..'Z') {
      return 3
    }
  }
  return -1
}

/**
 * A rooted child, or one with a drive letter, replaces the parent outright. Otherwise the bytes
 * are joined, so "a/b" with "c" gives "a/b/c".
 */
internal fun Path.resolve(child: Path, normalize: Boolean): Path {
  if (child.rootLength() != -1 || child.volumeLetter != null) {
    return child
  }

  // Prefer the separator already used by either path.
  val delimiter = findDirectorySeparator(this)
        ?: findDirectorySeparator(child)
        ?: toDirectorySeparatorString(Path.DIRECTORY_SEPARATOR)

  val buffer = Buffer().apply {
    write(this@resolve.bytes)
    if (size > 0) {
      write(delimiter)
    }
    write(child.bytes)
  }

  return buffer.normalize(normalize)
}

/**
 * Checks '/' before '\', so a path containing both reports '/'.
 */
internal fun findDirectorySeparator(path: Path): ByteString? = when {
  path.bytes.indexOf(SLASH) != -1 -> SLASH
  path.bytes.indexOf(BACKSLASH) != -1 -> BACKSLASH
  else -> null
}

/**
 * Consumes this buffer. When slash is true, '..' removes the preceding segment; otherwise '..' is
 * kept, except directly above a root, where it is always dropped.
 */
internal fun Buffer.normalize(slash: Boolean): Path {
  val result = Buffer()
  var delimiter: ByteString? = null
  var skipCount = 0

  // Consume leading separators.
  loop@ while (true) {
    when {
      rangeEquals(0L, SLASH) -> {
        val b = readByte() // Consume the separator.
        if (delimiter == null) {
          delimiter = b.toDirectorySeparator()
        }
        skipCount++
      }
      rangeEquals(0L, BACKSLASH) -> {
        val b = readByte() // Consume the separator.
        if (delimiter == null) {
          delimiter = b.toDirectorySeparator()
        }
        skipCount++
      }
      else -> {
        break@loop
      }
    }
  }

  // Two or more leading separators starting with '\' mark a UNC path; the delimiter is whichever
  // separator came first.
  val isUncPath = skipCount >= 2 && delimiter == BACKSLASH
  if (isUncPath) {
    // Keep both leading backslashes of a UNC path.
    result.write(delimiter!!)
    result.write(delimiter)
  } else if (skipCount > 0) {
    // Any other run of leading separators collapses to one, so "///a" becomes "/a".
    result.write(delimiter!!)
  } else {
    val indexOfDelimiter = indexOfElement(ANY_SEPARATOR)
    if (delimiter == null) {
      delimiter = if (indexOfDelimiter == -1L) {
        toDirectorySeparatorString(Path.DIRECTORY_SEPARATOR)
      } else {
        this[indexOfDelimiter].toDirectorySeparator()
      }
    }
    // Keep windows drive letters.
    if (delimiter == BACKSLASH && size >= 2 && this[1L] == ':'.code.toByte()) {
      val processWindowsDriveLetter = this[0L].toChar()
      if (processWindowsDriveLetter in 'a'..'z' ||
          processWindowsDriveLetter in 'A'..'Z') {
        // write(this, n) moves the drive prefix out of this buffer, so the segment loop below
        // never sees it.
        if (indexOfDelimiter == 2L) {
          // e.g. C:\etc
          result.write(this, 3L)
        } else {
          // e.g. C:etc
          result.write(this, 2L)
        }
      }
    }
  }
  // True when a root or drive prefix was written; '..' can then never climb above it.
  val storeAbsolutePrefix = result.size > 0L

  val segments = ArrayList<ByteString>()
  while (!exhausted()) {
    val indexOfN2 = indexOfElement(ANY_SEPARATOR)
    val d = if (indexOfN2 == -1L) {
      // No more delimiters.
      readByteString()
    } else {
      // Non-delimiter data before the delimiter.
      readByteString(indexOfN2).also {
        // Consume the delimiter.
        readByte()
      }
    }
    when (d) {
      DOT_DOT -> {
        when {
          storeAbsolutePrefix && segments.isEmpty() -> {
            // Drop '..' above the root.
          }
          // A relative path folds only a real preceding segment. For example, "a/../../b" with
          // slash true yields "../b", because the second '..' has nothing to fold and is kept.
          slash && (
            storeAbsolutePrefix ||
                segments.isNotEmpty() && segments.last() != DOT_DOT) -> {
            // Fold the previous segment out of the path, keeping a UNC host.
            if (isUncPath && segments.size == 1 || segments.isEmpty()) {
              // Nothing to fold.
            } else {
              segments.removeAt(segments.lastIndex)
            }
          }
          else -> {
            // Keep the '..' segment.
            segments.add(d)
          }
        }
      }
      // Empty segments come from doubled separators, so "a//./b" becomes "a/b".
      DOT,
      ByteString.EMPTY -> {
        // Ignore.
      }
      else -> {
        // Remember the segment.
        segments.add(d)
      }
    }
  }

  // Concatenate the root and segments.
  for (i in 0 until segments.size) {
    if (i > 0) {
      result.write(delimiter!!)
    }
    result.write(segments[i])
  }

  // A path that normalizes to nothing, such as "a/.." with slash true, becomes ".".
  if (result.size == 0L) {
    result.write(DOT)
  }

  return Path(result.readByteString())
}

internal fun Byte.toDirectorySeparator(): ByteString = when (this) {
  SLASH[0] -> SLASH
  BACKSLASH[0] -> BACKSLASH
  else -> throw IllegalArgumentException("not a directory separator: $this")
}

/**
 * Maps the platform separator string from Path.DIRECTORY_SEPARATOR to its constant; any other
 * string throws.
 */
internal fun toDirectorySeparatorString(path: String): ByteString = when (path) {
  "/" -> SLASH
  "\\" -> BACKSLASH
  else -> throw IllegalArgumentException("not a directory separator: $path")
}
