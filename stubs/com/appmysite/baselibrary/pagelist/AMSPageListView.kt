// Stands in for the base library com.appmysite.baselibrary, which no registry serves: its page-list
// view, which shows the content it is given and lists the titles of the paged items it is handed.
package com.appmysite.baselibrary.pagelist

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

class AMSPageListView(context: Context, attrs: AttributeSet? = null) : AbstractComposeView(context, attrs) {
    private var shown by mutableStateOf<@Composable () -> Unit>({})
    private var items by mutableStateOf<LazyPagingItems<out AMSListItem>?>(null)
    private var pageType by mutableStateOf<String?>(null)

    fun setContent(content: @Composable () -> Unit) {
        shown = content
    }

    fun createPagePagingList(items: LazyPagingItems<out AMSListItem>) {
        this.items = items
    }

    fun createPagePagingList(items: LazyPagingItems<out AMSListItem>, pageType: String?) {
        this.items = items
        this.pageType = pageType
    }

    @Composable
    override fun Content() {
        shown()
        val items = items ?: return
        Column(Modifier.verticalScroll(rememberScrollState())) {
            pageType?.let { Text(it, Modifier.padding(16.dp)) }
            // Reading an item asks its page; reading the last ones of a page asks the next.
            for (index in 0 until items.itemCount) Text(items[index]?.title.orEmpty(), Modifier.padding(16.dp))
        }
    }
}
