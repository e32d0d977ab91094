/*
 * Invoking it requests a product from the stored endpoint with the given params map, using
 * headers() called without arguments.
 */
package repository

import java.util.HashMap

class GetNewProductCall(
    private val repository: ProductDetailsRepository,
    private val endpoint: String,
    private val params: HashMap<String, Any>
) {
    suspend operator fun invoke() = repository.api.getNewProduct(endpoint, repository.headers(),params)
}
