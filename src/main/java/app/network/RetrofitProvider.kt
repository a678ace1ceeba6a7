package app.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * [Retrofit] 实例的提供类，用于构建和配置网络请求客户端。
 *
 * 该类通过单例对象的方式提供 [Retrofit] 实例，使用由 [ApiConfig.baseUrl] 提供的基础 URL 进行初始化。
 * 配置包括设置 [OkHttpClient] 和 Gson 转换器工厂以处理 JSON 序列化/反序列化。
 * 基础 URL 为空时抛出 [NullPointerException]。
 */
internal object RetrofitProvider : () -> Retrofit {
    /**
     * A null ApiConfig.baseUrl skips the builder and throws NullPointerException; a new client and
     * Gson converter are built on every invoke, so callers should keep the result.
     */
    override operator fun invoke(): Retrofit = ApiConfig.baseUrl?.let {
        Retrofit
            .Builder()
            .baseUrl(it)
            .client(OkHttpClient.Builder().build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    } ?: throw NullPointerException("Cloud not init")
}
