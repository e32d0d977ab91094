package app.dejacinth.android.network.models.reviewRating

/** A product's rating and one page of its reviews. */
data class ReviewRatingData(val rating: Double, val count: Int, val reviews: List<Review>)

/** A review; id and product_id are the server's, a new one is sent without them. */
data class Review(val id: Long?, val product_id: Long?, val reviewer: String, val review: String, val rating: Int)
