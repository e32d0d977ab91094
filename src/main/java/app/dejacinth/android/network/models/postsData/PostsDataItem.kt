package app.dejacinth.android.network.models.postsData

import com.appmysite.baselibrary.pagelist.AMSListItem

data class PostsDataItem(val id: Long, override val title: String) : AMSListItem
