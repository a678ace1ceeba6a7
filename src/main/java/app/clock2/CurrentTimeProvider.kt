/*
 * Supplies current wall-clock epoch milliseconds as a () -> Long.
 */
package app.clock2

/**
 * 获取当前系统时间的工具类对象。
 */
object CurrentTimeProvider: () -> Long {
    override operator fun invoke() = System.currentTimeMillis()

}
