/*
 * Pages a product's reviews into plain fields and redraws by calling render, which sets the
 * compose content anew from them, since the fields are not Compose state. loadMore marks loading,
 * fetches the next page of PER_PAGE reviews, appends them and keeps the returned rating. It then
 * clears loading and renders in a finally block. ReviewRatingContent draws either the expanded
 * list with a more button or the summary with a write button, and registers ReviewRatingComposable
 * to redraw it.
 */
package callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.dejacinth.android.R
import app.dejacinth.android.network.models.reviewRating.Review
import app.dejacinth.android.network.models.reviewRating.ReviewRatingData
import app.dejacinth.android.ui.activities.MainActivity
import factory.launchStoreCall
import factory.storeApi
import factory.viewModelOf
import repository.ProductDetailsRepository
import viewmodel.ProductDetailsViewModel

/** A product's rating and reviews, a page at a time, and the way to write one. */
class ReviewRatingSection : Fragment() {
    companion object {
        /**
         * Two reviews come per request, so a product with 5 reviews takes three pages, the last
         * holding one.
         */
        const val PER_PAGE = 2

        fun newInstance(productId: Long) = ReviewRatingSection().apply { arguments = bundleOf("product_id" to productId) }
    }

    /** Whether the reviews are shown, once the first page came. */
    @JvmField
    var expanded = false

    @JvmField
    var reviews = emptyList<Review>()

    @JvmField
    var loading = false

    private var rating: ReviewRatingData? = null
    /**
     * This is the last page loaded, 0 before any. loadMore asks for page + 1 and advances page
     * only when the call returns.
     */
    private var page = 0
    private lateinit var content: ComposeView
    private val viewModel by lazy { viewModelOf(ProductDetailsViewModel::class.java, ProductDetailsRepository(storeApi())) }
    private val productId get() = requireArguments().getLong("product_id")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).also {
            content = it
            // A new view, as back from a new review, pages from the first again, so the new review shows.
            page = 0
            reviews = emptyList()
            loadMore()
        }

    /** Shows the fields as they are now. */
    private fun render() = content.setContent {
        // Until the first page returns, rating is null and nothing is drawn, not even the loading
        // line.
        val rating = rating ?: return@setContent
        Column(Modifier.padding(16.dp)) {
            ReviewsContentLambda(this@ReviewRatingSection, rating, 1).invoke(currentComposer, 0)
            if (expanded) ReviewsContentLambda(this@ReviewRatingSection, rating, 0).invoke(currentComposer, 0)
        }
    }

    fun loadMore() {
        loading = true
        render()
        launchStoreCall {
            try {
                val next = viewModel.reviews(productId, page + 1, PER_PAGE)
                // page and the lists change only after the call returns, so a failed call asks for
                // the same page next time.
                page++
                rating = next
                // Appending keeps the earlier pages: 2 reviews plus 2 more give 4, which is
                // compared with rating.count to decide whether the more button shows.
                reviews = reviews + next.reviews
                expanded = true
            } finally {
                // finally clears loading even when the call throws, so the more button can show
                // again.
                loading = false
                render()
            }
        }
    }

    fun writeReview() = (requireActivity() as MainActivity).open(NewReviewFragmentNew.newInstance(productId))

    /** Expanded: the reviews and, while more remain and none load, onClick for the next page; else the rating and onClick to write one. */
    @Suppress("UNCHECKED_CAST")
    @Composable
    @NonRestartableComposable
    fun ReviewRatingContent(rating: ReviewRatingData, expanded: Boolean, reviews: List<Review>, loading: Boolean, onClick: () -> Unit) {
        currentComposer.startRestartGroup(-1130000007)
        if (expanded) {
            reviews.forEach { Text("${it.reviewer}: ${it.review} (${it.rating}★)") }
            if (loading) Text(stringResource(R.string.loading_reviews))
            // With 4 of 5 reviews shown, the button offers more; at 5 of 5, or while a page loads,
            // it is hidden, so two pages are never requested at once.
            if (!loading && reviews.size < rating.count) TextButton(onClick) { Text(stringResource(R.string.more_reviews)) }
        } else {
            Text(stringResource(R.string.rating_summary, rating.rating, rating.count))
            TextButton(onClick) { Text(stringResource(R.string.write_review)) }
        }
        // updateScope lets the runtime redraw this block alone, with the same arguments, through
        // ReviewRatingComposable.
        currentComposer.endRestartGroup()?.updateScope(
            ReviewRatingComposable(this, rating, expanded, reviews, loading, onClick, 0) as (Composer, Int) -> Unit)
    }
}
