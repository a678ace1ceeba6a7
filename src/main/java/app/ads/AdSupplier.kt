package app.ads

import android.app.Application
import kotlin.jvm.internal.Lambda
import storage.KeyValueStore

/**
 * Variants 0 and 1 return Unit. Any other variant wraps FeatureFlags.application in a
 * KeyValueStore, or returns null when it is not set.
 */
internal class AdSupplier(private val variant: Int) : Lambda<Any?>(0), () -> Any? {
    companion object {
        @JvmField
        val EMPTY_ACTION = AdSupplier(0)

        @JvmField
        val EMPTY_CALLBACK = AdSupplier(1)

        @JvmField
        val APPLICATION_WRAPPER = AdSupplier(2)
    }

    override fun invoke(): Any? {
        val unit = Unit
        val application: Application?

        return when (variant) {
            0, 1 -> unit
            else -> {
                application = FeatureFlags.application
                if (application != null) KeyValueStore(application) else null
            }
        }
    }
}
