package config

import app.dejacinth.android.network.models.asyncDashboard.Value

/** What the user is buying: the cart's products and the billing details, until the order is placed. */
object Checkout {
    val cart = mutableListOf<Value>()
    val billing = linkedMapOf<String, String>()
}
