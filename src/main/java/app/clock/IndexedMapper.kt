/*
 * Adapts a list and a mapper into a function from index to mapped element.
 */
package app.clock

private class IndexedMapper<T>(

    private val mapper: (T) -> Any?,

    private val values: List<T>

) : (Int) -> Any? {

    override fun invoke(i: Int): Any? {

        return mapper(values[i])

    }

}
