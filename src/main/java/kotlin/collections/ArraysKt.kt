/*
 * Top-level wrappers that pass fixed arguments to standard array extensions for copying, dropping,
 * filling and joining; the JvmName makes Java see them on ArraysKt.
 */
@file:JvmName("ArraysKt")

package kotlin.collections

/**
 * No offset is passed, so the range always lands at index 0 of destination; for example, indices 2
 * to 5 fill destination 0 to 2.
 */
public fun copyBytesInto(source: ByteArray, destination: ByteArray, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, startIndex = startIndex, endIndex = endIndex)
}

/**
 * An array with fewer than two elements gives an empty list.
 */
public fun dropFirstTwo(array: Array<out Any?>): List<Any?> {
    return array.drop(2)
}

public fun fillInts(array: IntArray, element: Int) {
    array.fill(element)
}

public fun <T> fillWithNulls(array: Array<T?>) {
    array.fill(null)
}

/**
 * A null transform uses each element's string form, and the separator stays comma-space, so 1 and
 * 2 append <1, 2>.
 */
public fun joinToAngleBrackets(array: Array<out Any?>, builder: StringBuilder, transform: ((Any?) -> CharSequence)?) {
    array.joinTo(builder, prefix = "<", postfix = ">", transform = transform)
}

public fun joinToDefaultString(array: Array<out Any?>): String {
    return array.joinToString()
}

/**
 * Out-of-range offsets or indices make copyInto throw instead of copying part of the range.
 */
public fun copyShortsInto(source: ShortArray, destination: ShortArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

public fun <T> copyObjectsInto(source: Array<out T>, destination: Array<T>, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

public fun copyIntsInto(source: IntArray, destination: IntArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

public fun copyLongsInto(source: LongArray, destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}
