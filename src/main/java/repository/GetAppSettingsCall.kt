/*
 * Invoking an instance fetches app settings from the stored endpoint, with headers() called
 * without arguments.
 */
package repository

class GetAppSettingsCall(private val repository: DefaultErrorRepository, private val endpoint:String) {
    suspend operator fun invoke() = repository.api.getAppSettings(endpoint,repository.headers())
}
