package app.dejacinth.android.network.models.postsData

data class PostsDataItem(val id: Long, val title: String)
