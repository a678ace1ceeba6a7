package coroutines.core

import kotlin.jvm.internal.PropertyReference0Impl

/**
 * Bound property reference whose value is the simple name of the receiver's class.
 */
internal class SimpleNameProperty(receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int):
    PropertyReference0Impl(receiver, owner, name, signature, flags) {
    override fun get(): Any? {
        // The name comes from the receiver's runtime class, not from owner.
        val clazz = receiver.javaClass
        return clazz.simpleName
    }
}
