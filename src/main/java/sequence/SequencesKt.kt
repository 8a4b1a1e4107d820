/*
 * Extension that iterates a TranslateSnapProvider by index, checking the current size before each
 * get.
 */
package sequence

public fun <T> TranslateSnapProvider<T>.iterator(): Iterator<T> =
    object : Iterator<T> {
        var index = 0

        override fun hasNext() = index < this@iterator.size()

        override fun next(): T = get(index++)
}
