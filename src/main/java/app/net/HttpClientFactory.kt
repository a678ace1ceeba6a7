/*
 * Builds a new OkHttpClient with default settings on each call to instance.
 */
package app.net

import okhttp3.OkHttpClient

class HttpClientFactory : () -> OkHttpClient {
    override fun invoke(): OkHttpClient = OkHttpClient.Builder().build()
    companion object {
        val instance = HttpClientFactory()
    }
}
