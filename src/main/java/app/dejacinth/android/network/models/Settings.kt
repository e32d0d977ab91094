package app.dejacinth.android.network.models

data class AppSettings(val language: String, val wishlist_enabled: Boolean)

data class DefaultData(val languages: List<String>)
