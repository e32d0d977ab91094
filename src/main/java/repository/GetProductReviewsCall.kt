/*
 * Invoking it fetches product reviews. Here params are passed to the api before the headers,
 * matching the parameter order of getProductReviews.
 */
package repository

import java.util.HashMap

class GetProductReviewsCall(private val repository: ProductDetailsRepository,
                            private val endpoint: String,private val params:HashMap<String,Any>) {
    suspend operator fun invoke() = repository.api.getProductReviews(endpoint,params, repository.headers())

}
