/*
 * Wraps one add-to-wishlist request so it can be run later as a suspending call, sending the
 * stored body with headers built from the stored token.
 */
package repository

import app.dejacinth.android.network.models.wishlist.AddWishList

class AddWishListCall(
    private val repository: ProductDetailsRepository,
    private val endpoint:String,
    private val token:String,
    private val body:AddWishList
) {
    suspend operator fun invoke() = repository.api.addWishList(endpoint,repository.headers(token),body)

}
