package app.dejacinth.android.network.models.asyncDashboard

data class AsyncDashboard(val values: List<Value>)

/** A product, or the variation of one that its attribute options pick. */
data class Value(val id: Long, val name: String, val price: String, val attributes: List<Attribute>?)

data class Attribute(val name: String, val options: List<String>)
