/*
 * Invoking it loads the dashboard from the given endpoint, with headers() called without
 * arguments.
 */
package repository

class GetAsyncDashboardCall (private val repository: DefaultErrorRepository, private val endpoint:String) {
    suspend operator fun invoke() = repository.api.getAsyncDashboard(endpoint,repository.headers())
}
