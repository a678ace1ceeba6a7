package app.network

import com.google.gson.JsonObject
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import java.io.IOException

/**
 * The remote-config store's REST API: the records of one class, signed by [RequestSigner].
 */
interface RemoteConfigService {
    @GET("1.1/classes/{className}")
    fun query(@HeaderMap headers: Map<String, String>, @Path("className") className: String): Call<JsonObject>

    @POST("1.1/classes/{className}")
    fun create(@HeaderMap headers: Map<String, String>, @Path("className") className: String, @Body record: JsonObject): Call<JsonObject>

    companion object {
        /** The API on the store that [ApiConfig.baseUrl] names; throws when none is set. */
        private fun service() = (RequestSigner.retrofitLazy.value as Retrofit).create(RemoteConfigService::class.java)

        /**
         * The records of [className], oldest first, each as a [JsonPayload]. Throws when no store is
         * set or it cannot be reached or refuses the request.
         */
        @Suppress("UNCHECKED_CAST")
        fun fetch(className: String): List<JsonPayload> {
            // execute blocks the calling thread; on Android's main thread it throws
            // NetworkOnMainThreadException.
            val response = service()
                .query(RequestSigner.signedHeaders() as Map<String, String>, className).execute()
            // Retrofit gives no body for a non-2xx answer, so that surfaces as an IOException
            // carrying the status.
            val body = response.body() ?: throw IOException("config store answered " + response.code())
            // Each element is reparsed from its JSON text, since JsonPayload takes an org.json
            // JSONObject.
            return body.getAsJsonArray("results").map { JsonPayload(className, JSONObject(it.toString())) }
        }

        /**
         * Stores [record] as a new record of [className] in the background, without waiting for
         * the answer. Throws when no store is set.
         */
        @Suppress("UNCHECKED_CAST")
        fun save(className: String, record: JsonObject) {
            service()
                .create(RequestSigner.signedHeaders() as Map<String, String>, className, record)
                .enqueue(object : Callback<JsonObject> {
                    // Both answers are dropped, so a failed save is neither retried nor reported.
                    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {}

                    override fun onFailure(call: Call<JsonObject>, t: Throwable) {}
                })
        }
    }
}
