@file:JvmName("e")

package c0.s.b

@JvmField
val a = arrayOfNulls<Any>(0)

/**
 * Copies the elements into a new array. size is only a starting hint, so an iterator that yields
 * more or fewer elements is still handled.
 */
fun a(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size != 0) {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            var result: Array<Any?> = arrayOfNulls(size)
            var index = 0

            while (true) {
                val count = index + 1
                result[index] = iterator.next()
                if (count >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }

                    // grow by about half, capped just below Int.MAX_VALUE
                    var newSize = (count * 3 + 1).ushr(1)
                    // Growth did not exceed count, so use the cap, or fail if already at it.
                    // Normal case: count 10 gives newSize 15.
                    if (newSize <= count) {
                        if (count >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        newSize = 2147483645
                    }
                    result = result.copyOf(newSize)
                } else if (!iterator.hasNext()) {
                    // The iterator ran out early, so trim to the elements actually read.
                    return result.copyOf(count)
                }
                index = count
            }
        }
    }
    // An empty collection gets the one shared zero-length array.
    return a
}

fun b(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    if (array == null) {
        throw NullPointerException()
    }
    val size = collection.size
    if (size == 0) {
        if (array.size > 0) {
            array[0] = null
        }
    } else {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            // Fill the caller's array when it is large enough, else a new array with the same
            // component type.
            var result: Array<Any?> = if (size <= array.size) array else java.lang.reflect.Array.newInstance(
                array.javaClass.componentType,
                size
            ) as Array<Any?>

            var index = 0

            while (true) {
                val count = index + 1
                result[index] = iterator.next()
                if (count >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }

                    // grow by about half, capped just below Int.MAX_VALUE
                    var newSize = (count * 3 + 1).ushr(1)
                    if (newSize <= count) {
                        if (count >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        newSize = 2147483645
                    }
                    result = result.copyOf(newSize)
                } else if (!iterator.hasNext()) {
                    // Null after the last element marks where the copied elements end in the
                    // caller's larger array.
                    if (result === array) {
                        array[count] = null
                        return array
                    }

                    return result.copyOf(count)
                }
                index = count
            }
        }
        // size reported elements but the iterator had none.
        if (array.size > 0) {
            array[0] = null
        }
    }
    return array
}
