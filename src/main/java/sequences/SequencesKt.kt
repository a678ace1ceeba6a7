/*
 * Small sequence helpers that turn empty or null input into emptySequence.
 */
package sequences

fun <T> iteratorAsSequence(iterator: Iterator<T>): Sequence<T> {
    // constrainOnce makes a second iteration throw, since the iterator can be consumed only once.
    return Sequence { iterator }.constrainOnce()
}

fun <T> Iterable<T>.estimatedSize(): Int {
    return if (this is Collection<*>) this.size else 10
}

fun <T : Any> generateSequence(seed: T?, nextFunction: (T) -> T): Sequence<T> {
    // nextFunction never yields null, so a non-null seed gives an endless sequence; bound it with
    // take.
    return if (seed == null) emptySequence() else kotlin.sequences.generateSequence({ seed }, nextFunction)
}

fun <T> sequenceOf(vararg elements: T): Sequence<T> {
    return if (elements.size == 0) emptySequence() else elements.asSequence()
}
