/*
 * Sorting with PostIndexComparator must put ids found in the map in index order (1, 3, 5) and the
 * rest after them in input order (9 before 7).
 */
package repository

import app.dejacinth.android.network.models.postsData.PostsDataItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PostIndexComparatorTest {
    @Test
    fun ordersByTheMapsIndexAndUnknownIdsLastInInputOrder() {
        val posts = listOf(9L, 5L, 7L, 1L, 3L).map { PostsDataItem(it, "post $it") }
        val index = linkedMapOf(1L to 0, 3L to 1, 5L to 2)
        assertEquals(listOf(1L, 3L, 5L, 9L, 7L), posts.sortedWith(PostIndexComparator(index)).map { it.id })
    }
}
