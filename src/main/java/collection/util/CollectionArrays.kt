package collection.util

@PublishedApi
@JvmField
internal val EMPTY_ARRAY = arrayOfNulls<Any>(0)

/**
 * Largest array size used when the result array has to grow.
 */
private const val MAX_ARRAY_ELEMENTS: Int = Int.MAX_VALUE - 2

/**
 * Copy the elements collected from [this][Collection]
 * to a newly allocated array of type [Array]<Any?>.
 *
 * The array is sized after the collection and grows the same way as ArrayList
 * when the iterator yields more elements; the result is trimmed to the number
 * of elements iterated. An empty collection gives [EMPTY_ARRAY].
 */
public fun Collection<*>.toArray(): Array<Any?> {
    // Size is only a hint; the iterator may yield more or fewer elements.
    val size = this.size
    if (size != 0) {
        val iterator = iterator()
        if (iterator.hasNext()) {
            var result = arrayOfNulls<Any?>(size)
            var i = 0
            while (true) {
                // count is the number of elements stored so far.
                val count = i + 1
                result[i] = iterator.next()
                if (count >= result.size) {
                    if (!iterator.hasNext()) return result

                    // grow the array as ArrayList implementation does
                    var newSize = (count * 3 + 1) ushr 1 // increase size by 1.5
                    // Example: count 10 gives (31 ushr 1) = 15. When count * 3 + 1 overflows,
                    // newSize can fall to count or below, so it is capped, or the copy fails at
                    // the cap.
                    if (newSize <= count) {
                        if (count >= MAX_ARRAY_ELEMENTS)
                            throw OutOfMemoryError()
                        newSize = MAX_ARRAY_ELEMENTS
                    }
                    result = result.copyOf(newSize)
                } else if (!iterator.hasNext()) {
                    // The iterator ended early, so the array is trimmed to count.
                    return result.copyOf(count)
                }
                i = count
            }
        }
    }
    return EMPTY_ARRAY
}

/**
 * Copy the elements collected from [this][Collection]
 * to the provided [array] when it can hold all of them,
 * otherwise to a newly allocated array with the same element type
 * and size equal to the size of the collection.
 * The element positions correspond to the iteration order of the collection.
 *
 * When the elements are copied into [array] and it has room left,
 * the element following the last copied one is set to null.
 * An empty collection sets the first element of [array] to null.
 *
 * Throws [NullPointerException] when [array] is null.
 */
public fun Collection<*>.toArray(array: Array<Any?>?): Array<Any?> {
    if (array == null) throw NullPointerException()
    val size = this.size
    if (size == 0) {
        // empty collection: null-terminate the array
        if (array.isNotEmpty()) array[0] = null
    } else {
        val iterator = iterator()
        if (iterator.hasNext()) {
            @Suppress("UNCHECKED_CAST")
            var rv = if (size <= array.size)
                array
            else
                java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>

            var i = 0
            while (true) {
                val count = i + 1
                rv[i] = iterator.next()
                if (count >= rv.size) {
                    if (!iterator.hasNext()) return rv

                    // grow the array as ArrayList implementation does
                    var newSize = (count * 3 + 1) ushr 1 // increase size by 1.5
                    if (newSize <= count) {
                        if (count >= MAX_ARRAY_ELEMENTS)
                            throw OutOfMemoryError()
                        newSize = MAX_ARRAY_ELEMENTS
                    }
                    // After growing, rv is no longer array, so a copy is returned.
                    rv = rv.copyOf(newSize)
                } else if (!iterator.hasNext()) {
                    if (rv === array) {
                        // count < rv.size here, so this index is in range.
                        array[count] = null // null-terminate
                        return array
                    }
                    return rv.copyOf(count)
                }
                i = count
            }
        }
        // A nonzero size whose iterator yields nothing is treated as an empty collection.
        if (array.isNotEmpty()) array[0] = null
    }
    return array
}
