package app.compose

/**
 * Returns the request unchanged, for callers that add no request options.
 */
internal object IdentityTransform : Function1<com.bumptech.glide.p_2<*>, com.bumptech.glide.p_2<*>> {
    override fun invoke(request: com.bumptech.glide.p_2<*>): com.bumptech.glide.p_2<*> = request
}
