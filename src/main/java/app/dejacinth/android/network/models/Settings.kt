package app.dejacinth.android.network.models

import com.appmysite.baselibrary.pagelist.AMSListItem

data class AppSettings(val language: String, val wishlist_enabled: Boolean)

data class DefaultData(val languages: List<String>)

data class ShippingMethod(val id: String, val title: String, val cost: String)

data class PaymentMethod(val id: String, val title: String)

data class Page(val id: Long, override val title: String, val type: String) : AMSListItem
