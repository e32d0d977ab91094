package app.dejacinth.android.network

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit services. The store server's address is the setting store.url, this machine
 * by default; tests point baseUrl at the server they start.
 */
class RemoteDataSource {
    companion object {
        @JvmStatic
        var baseUrl: String = System.getProperty("store.url", "http://127.0.0.1:8080/")
    }

    fun <Api> buildApi(api: Class<Api>): Api = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(api)
}
