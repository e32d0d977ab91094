package app.dejacinth.android.network.models.wishlist

data class AddWishList(val product_id: Long)
