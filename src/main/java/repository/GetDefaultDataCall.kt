/*
 * Invoking it requests default data from the stored endpoint, with headers() called without
 * arguments.
 */
package repository

class GetDefaultDataCall(private val repository: DefaultErrorRepository, private val endpoint:String) {
    suspend operator fun invoke() = repository.api.getDefaultData(endpoint,repository.headers())
}
