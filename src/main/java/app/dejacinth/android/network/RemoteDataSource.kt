package app.dejacinth.android.network

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit services. The store server's address is the system property store.url, this
 * machine by default; tests point it at the server they start.
 */
class RemoteDataSource {
    fun <Api> buildApi(api: Class<Api>): Api = Retrofit.Builder()
        .baseUrl(System.getProperty("store.url", "http://127.0.0.1:8080/"))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(api)
}
