@file:JvmName("StackTraceRecoveryKt")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines.core

@JvmField
internal val version: Int = 0

// Artificial stack frame built from the current position
private val boundaryFrame: StackTraceElement = run {
    // stackTrace[0] is the frame that created the exception, so the file and line point at this
    // initializer.
    val exception = Exception()
    val simpleName = Class.forName("_COROUTINE._BOUNDARY").simpleName
    val element = exception.stackTrace[0]
    // The frame reads as class "_COROUTINE.<simple name>" with method "_".
    StackTraceElement("_COROUTINE." + simpleName, "_", element.fileName, element.lineNumber)
}

// Class names fall back to fixed values when the lookup fails
private val baseContinuationImplClassName: String? = kotlin.runCatching {
    // If the lookup throws, the fixed fallback name is used instead.
    Class.forName("kotlin.coroutines.jvm.internal.BaseContinuationImpl").canonicalName
}.getOrElse { "kotlin.coroutines.jvm.internal.BaseContinuationImpl" }

private val stackTraceRecoveryClassName: String? = kotlin.runCatching {
    Class.forName("coroutines.core.StackTraceRecoveryKt").canonicalName
}.getOrElse { "kotlinx.coroutines.internal.StackTraceRecoveryKt" }
