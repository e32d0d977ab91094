package repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.dejacinth.android.network.ApiInterface
import retrofit2.HttpException
import java.io.IOException

const val PAGE_SIZE = 10

/** Pages through a list of the store server, fetching page after page (from 1) as it is read. */
class PageSource<T : Any>(private val fetch: suspend (page: Int) -> List<T>) : PagingSource<Int, T>() {
    override fun getRefreshKey(state: PagingState<Int, T>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> = try {
        val page = params.key ?: 1
        val items = fetch(page)
        LoadResult.Page(items, if (page == 1) null else page - 1, if (items.size < PAGE_SIZE) null else page + 1)
    } catch (e: IOException) {
        LoadResult.Error(e)
    } catch (e: HttpException) {
        LoadResult.Error(e)
    }
}

fun <T : Any> pager(fetch: suspend (page: Int) -> List<T>) =
    Pager(PagingConfig(PAGE_SIZE, initialLoadSize = PAGE_SIZE)) { PageSource(fetch) }.flow

/** The store server's pages of type, page by page. */
fun pagesOfType(api: ApiInterface, headers: Map<String, String>, type: String) =
    pager { page -> api.getPages("pages", headers, mapOf("type" to type, "page" to page, "per_page" to PAGE_SIZE)) }
