/*
 * Keeps a review draft as Compose state: the text, and a star rating that starts at 5. The form is
 * drawn through composeView with selector 4. On submit, the review is sent for the product-id
 * argument through a ReviewsViewModel over the store API. When the call returns, the screen shows
 * a toast and pops back to the previous screen.
 */
package callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import app.dejacinth.android.R
import app.dejacinth.android.network.models.reviewRating.Review
import config.User
import factory.composeView
import factory.launchStoreCall
import factory.storeApi
import factory.viewModelOf
import repository.ReviewsRepository
import viewmodel.ReviewsViewModel

/** Writes a review of the product its "product_id" argument names; an empty review is refused. */
class NewReviewFragmentNew : androidx.fragment.app.Fragment() {
    companion object {
        fun newInstance(productId: Long) = NewReviewFragmentNew().apply { arguments = bundleOf("product_id" to productId) }
    }

    private var text by mutableStateOf("")
    /**
     * The rating stays between 1 and 5, because only the five star buttons set it.
     */
    private var rating by mutableIntStateOf(5)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        composeView(ComposeContentLambda(this, 4))

    @Composable
    fun reviewContent() {
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.write_review))
            // A star is filled when its number is at most the rating, so rating 3 draws ★★★☆☆.
            Row { (1..5).forEach { stars -> TextButton({ rating = stars }) { Text(if (stars <= rating) "★" else "☆") } } }
            TextField(text, { text = it }, label = { Text(stringResource(R.string.your_review)) })
            Button(::submit) { Text(stringResource(R.string.submit)) }
        }
    }

    private fun submit() {
        // isBlank also refuses text made only of spaces or line breaks.
        if (text.isBlank()) {
            Toast.makeText(requireContext(), R.string.review_empty, Toast.LENGTH_SHORT).show()
            return
        }
        // A user with no stored name reviews under the guest string.
        val reviewer = User.name(requireContext()) ?: getString(R.string.guest)
        launchStoreCall {
            viewModelOf(ReviewsViewModel::class.java, ReviewsRepository(storeApi()))
                .addReview(requireArguments().getLong("product_id"), Review(null, null, reviewer, text, rating))
            Toast.makeText(requireContext(), R.string.review_sent, Toast.LENGTH_SHORT).show()
            // The lines after addReview run only if it returns, so if it throws, the form stays
            // and no toast shows.
            parentFragmentManager.popBackStack()
        }
    }
}
