package base

/**
 * Headers every store call sends; a signed-in user's calls add the token.
 */
abstract class BaseRepository {
    fun headers(): HashMap<String, String> = hashMapOf("Accept" to "application/json")

    fun headers(token: String): HashMap<String, String> = headers().apply { put("Authorization", "Bearer $token") }
}
