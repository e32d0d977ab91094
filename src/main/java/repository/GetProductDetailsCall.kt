/*
 * Invoking it fetches product details from the stored endpoint, with headers() called without
 * arguments.
 */
package repository

class GetProductDetailsCall(private val repository: ProductDetailsRepository,private val endpoint:String) {
    suspend operator fun invoke() = repository.api.getProductDetails(endpoint,repository.headers())
}
