/*
 * Holds one create-order request, and when invoked posts the params map with token-based headers
 * through the product details repository's api.
 */
package repository

import java.util.HashMap

class CreateOrderCall(
    private val repository: ProductDetailsRepository,
    private val endpoint:String,
    private val token:String,
    private val params: HashMap<String, Any>
) {
    suspend operator fun invoke() = repository.api.createOrder(endpoint,repository.headers(token),params)

}
