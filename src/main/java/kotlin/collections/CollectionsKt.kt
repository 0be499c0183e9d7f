/*
 * Top-level wrappers exposed to Java as CollectionsKt that forward to standard collection
 * functions; one join variant chooses each argument's default from a bit mask.
 */
@file:JvmName("CollectionsKt")

package kotlin.collections

import kotlin.sequences.Sequence
import okio.ByteString

/**
 * A Collection reports its real size, and any other Iterable gets 10 without being iterated.
 */
public fun sizeOrDefault(iterable: Iterable<*>): Int {
    return if (iterable is Collection<*>) iterable.size else 10
}

/**
 * A negative count throws IllegalArgumentException; a count past the size gives an empty list.
 */
public fun <T> dropElements(list: List<T>, count: Int): List<T> {
    return list.drop(count)
}

public fun <T> dropLastElement(list: List<T>): List<T> {
    return list.dropLast(1)
}

/**
 * The result keeps the receiver's iteration order with duplicates removed.
 */
public fun <T> intersectWith(collection: Collection<T>, other: Iterable<T>): Set<T> {
    return collection.intersect(other)
}

public fun joinToBuilder(list: List<*>, builder: StringBuilder, separator: String): Appendable {
    return list.joinTo(builder, separator)
}

// defaultMask 每一位表示对应参数取默认值：分隔符、前缀、后缀、数量上限、截断符、转换函数
public fun joinToStringWithMask(
    iterable: Iterable<*>,
    separator: CharSequence?,
    prefix: CharSequence?,
    postfix: CharSequence?,
    limit: Int,
    truncated: CharSequence?,
    transform: ((Any?) -> CharSequence)?,
    defaultMask: Int
): String {
    // A set bit means the default is used; for example, mask 9 uses comma-space and no limit but
    // takes the given prefix, postfix and truncated. A clear bit with a null text argument throws
    // from !!.
    return iterable.joinToString(
        separator = if ((defaultMask and 1) != 0) ", " else separator!!,
        prefix = if ((defaultMask and 2) != 0) "" else prefix!!,
        postfix = if ((defaultMask and 4) != 0) "" else postfix!!,
        limit = if ((defaultMask and 8) != 0) -1 else limit,
        truncated = if ((defaultMask and 16) != 0) "..." else truncated!!,
        transform = if ((defaultMask and 32) != 0) null else transform
    )
}

/**
 * An empty collection returns null.
 */
public fun <T : Comparable<T>> maxOfCollection(collection: Collection<T>): T? {
    return collection.maxOrNull()
}

public fun <T : Comparable<T>> maxOfList(list: List<T>): T? {
    return list.maxOrNull()
}

public fun <T : Comparable<T>> minOfList(list: ArrayList<T>): T? {
    return list.minOrNull()
}

public fun <T> removeAllMatching(collection: MutableCollection<T>, predicate: (T) -> Boolean) {
    collection.removeAll(predicate)
}

public fun <T> removeAllMatchingInList(list: MutableList<T>, predicate: (T) -> Boolean) {
    list.removeAll(predicate)
}

/**
 * An empty list throws NoSuchElementException.
 */
public fun <T> removeFirstElement(list: ArrayList<T>): T {
    return list.removeFirst()
}

/**
 * An empty list is left unchanged, and the removed element is discarded.
 */
public fun <T> removeLastElementOrNull(list: ArrayList<T>) {
    list.removeLastOrNull()
}

public fun <T> reversedList(list: List<T>): List<T> {
    return list.reversed()
}

public fun <T> retainAllMatching(set: MutableSet<T>, predicate: (T) -> Boolean) {
    set.retainAll(predicate)
}

public fun <T : Comparable<T>> sortedList(list: List<T>): List<T> {
    return list.sorted()
}

/**
 * A count larger than the size returns every element.
 */
public fun <T> takeElements(list: List<T>, count: Int): List<T> {
    return list.take(count)
}

public fun toIntArrayFromList(list: List<Int>): IntArray {
    return list.toIntArray()
}

public fun <T> toMutableSetCopy(set: Set<T>): MutableSet<T> {
    return set.toMutableSet()
}

/**
 * The length is the shorter list's size, so lists of 3 and 5 give 3 pairs.
 */
public fun <T, R> zipLists(list: List<T>, other: ArrayList<R>): List<Pair<T, R>> {
    return list.zip(other)
}

/**
 * The list must be sorted ascending; a miss returns minus the insertion point minus one, so a miss
 * that belongs at index 2 gives -3.
 */
public fun binarySearchByteString(list: List<ByteString>, element: ByteString): Int {
    return list.binarySearch(element)
}

/**
 * Elements are added in array order; whether duplicates stay depends on the target collection.
 */
public fun <T> addAllFromArray(collection: MutableCollection<in T>, elements: Array<out T>) {
    collection.addAll(elements)
}

public fun <T> addAllFromIterable(collection: MutableCollection<in T>, elements: Iterable<T>) {
    collection.addAll(elements)
}

public fun <T> addAllFromSequence(collection: MutableCollection<in T>, elements: Sequence<T>) {
    collection.addAll(elements)
}
