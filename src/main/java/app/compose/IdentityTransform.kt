/*
 * Returns each Glide request builder unchanged, as a no-op request transform.
 */
package app.compose

internal object IdentityTransform : Function1<com.bumptech.glide.RequestBuilder<*>, com.bumptech.glide.RequestBuilder<*>> {
    override fun invoke(request: com.bumptech.glide.RequestBuilder<*>): com.bumptech.glide.RequestBuilder<*> = request
}
