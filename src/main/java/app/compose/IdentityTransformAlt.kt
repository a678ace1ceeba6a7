/*
 * Passes any Glide RequestBuilder through untouched, so callers can supply a transform that does
 * nothing.
 */
package app.compose

internal object IdentityTransformAlt : Function1<com.bumptech.glide.RequestBuilder<*>, com.bumptech.glide.RequestBuilder<*>> {
    override fun invoke(request: com.bumptech.glide.RequestBuilder<*>): com.bumptech.glide.RequestBuilder<*> = request
}
