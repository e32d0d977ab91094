// Stands in for the base library com.appmysite.baselibrary, which no registry serves: its post view,
// which shows the titles of paged posts in a grid or a list.
package com.appmysite.baselibrary.posts

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.appmysite.baselibrary.pagelist.AMSListItem

class AMSPostListView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private class Holder(val title: TextView) : RecyclerView.ViewHolder(title)

    private val adapter = object : PagingDataAdapter<AMSListItem, Holder>(object : DiffUtil.ItemCallback<AMSListItem>() {
        override fun areItemsTheSame(old: AMSListItem, new: AMSListItem) = old == new

        override fun areContentsTheSame(old: AMSListItem, new: AMSListItem) = old == new
    }) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context).apply { setPadding(32, 32, 32, 32) })

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.title.text = getItem(position)?.title
        }
    }

    val recyclerView = RecyclerView(context).also {
        it.adapter = adapter
        addView(it)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun updateGridView(posts: PagingData<out AMSListItem>) {
        recyclerView.layoutManager = GridLayoutManager(context, 2)
        adapter.submitData(posts as PagingData<AMSListItem>)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun updateListView(posts: PagingData<out AMSListItem>) {
        recyclerView.layoutManager = LinearLayoutManager(context)
        adapter.submitData(posts as PagingData<AMSListItem>)
    }
}
