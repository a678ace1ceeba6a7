/*
 * Wraps System.currentTimeMillis as a () -> Long; ImageClock's default time source.
 */
package app.clock2

/**
 * 系统时间提供者对象，用于从系统获取当前时间戳。
 */
object SystemTimeProvider : () -> Long {
    override operator fun invoke() = System.currentTimeMillis()
}
