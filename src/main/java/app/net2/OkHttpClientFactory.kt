/*
 * Singleton factory that builds a new OkHttp client on each call, with 10-second connect, read and
 * write timeouts, so calls never share a client.
 */
package app.net2

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

object OkHttpClientFactory : () -> OkHttpClient {

    override fun invoke(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        val timeout = builder.connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
        return timeout.build()
    }
}
