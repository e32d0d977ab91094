// Stand-in for the shop's store server, which can't be had here: it answers every ApiInterface call
// from the data in store.json and from what the requests send, and keeps what it is sent.
package store

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

class StoreServer(port: Int = 0) {
    private val gson = Gson()
    private val data = gson.fromJson(javaClass.getResource("store.json")!!.readText(), JsonObject::class.java)
    val wishlists = HashMap<String, MutableList<Long>>()
    val orders = HashMap<String, JsonArray>()
    private var lastOrderId = 0L
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    val url: String get() = "http://127.0.0.1:${http.address.port}/"

    init {
        http.createContext("/") { exchange -> synchronized(this) { answer(exchange) } }
        http.start()
    }

    fun stop() = http.stop(0)

    private fun product(id: String) =
        data["products"].asJsonArray.map { it.asJsonObject }.firstOrNull { it["id"].asString == id }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/').split('/')
        val params = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }
        val user = exchange.requestHeaders.getFirst("Authorization").orEmpty().removePrefix("Bearer").trim()
        val body = exchange.requestBody.reader().readText()
        val post = exchange.requestMethod == "POST"
        val result: Any? = when {
            path == listOf("app-settings") -> data["settings"]
            path == listOf("default-data") -> JsonObject().apply { add("languages", data["languages"]) }
            path == listOf("dashboard") -> JsonObject().apply { add("values", data["products"]) }
            path[0] == "languages" -> data["language_files"].asJsonObject[path.last().removeSuffix(".json")]
            path[0] == "products" && path.size == 2 -> product(path[1])
            path[0] == "products" && path.getOrNull(2) == "variation" ->
                product(path[1])?.get("variations")?.asJsonArray?.map { it.asJsonObject }?.firstOrNull { variation ->
                    variation["options"].asJsonObject.entrySet().all { params[it.key] == it.value.asString }
                }
            path[0] == "products" && path.getOrNull(2) == "reviews" && post -> product(path[1])?.let {
                gson.fromJson(body, JsonObject::class.java).apply {
                    addProperty("id", data["reviews"].asJsonArray.size() + 1)
                    add("product_id", it["id"])
                    data["reviews"].asJsonArray.add(this)
                }
            }
            path[0] == "products" && path.getOrNull(2) == "reviews" -> product(path[1])?.let { reviews(it, params) }
            // A plain file name only: "." and ".." would name the images folder or the one above it.
            path[0] == "images" && !path.last().startsWith(".") -> javaClass.getResource("images/" + path.last())?.readBytes()
            path == listOf("account") && exchange.requestMethod == "DELETE" ->
                data["users"].asJsonArray.firstOrNull { it.asJsonObject["token"].asString == user }?.also { data["users"].asJsonArray.remove(it) }
            path == listOf("shipping-methods") -> data["shipping_methods"]
            path == listOf("payment-methods") -> data["payment_methods"]
            path == listOf("posts") -> page(data["posts"].asJsonArray.filter { post ->
                params["include"]?.split(',')?.contains(post.asJsonObject["id"].asString) ?: true
            }, params)
            path == listOf("pages") -> page(data["pages"].asJsonArray.filter { it.asJsonObject["type"].asString == params["type"] }, params)
            path == listOf("wishlist") && post -> wishlists.getOrPut(user) { mutableListOf() }.apply {
                val id = gson.fromJson(body, JsonObject::class.java)["product_id"].asLong
                if (id !in this) add(id)
            }
            path == listOf("orders") && post -> gson.fromJson(body, JsonObject::class.java).apply {
                addProperty("id", ++lastOrderId)
                addProperty("status", "processing")
                orders.getOrPut(user) { JsonArray() }.add(this)
            }
            path == listOf("orders") -> orders[user] ?: JsonArray()
            else -> null
        }
        val bytes = result as? ByteArray ?: (if (result == null) """{"message":"not found"}""" else gson.toJson(result)).toByteArray()
        exchange.responseHeaders.add("Content-Type", if (result is ByteArray) "image/png" else "application/json")
        exchange.sendResponseHeaders(if (result == null) 404 else 200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** The page of items that params ask for (page from 1, per_page items each). */
    private fun page(items: List<JsonElement>, params: Map<String, String>): JsonArray {
        val perPage = params["per_page"]?.toInt() ?: 10
        val page = params["page"]?.toInt() ?: 1
        return JsonArray().apply { items.drop((page - 1) * perPage).take(perPage).forEach(::add) }
    }

    /** The product's average rating, its review count and the page of its reviews that params ask for. */
    private fun reviews(product: JsonObject, params: Map<String, String>): JsonObject {
        val all = data["reviews"].asJsonArray.filter { it.asJsonObject["product_id"] == product["id"] }
        return JsonObject().apply {
            addProperty("rating", if (all.isEmpty()) 0.0 else all.sumOf { it.asJsonObject["rating"].asInt }.toDouble() / all.size)
            addProperty("count", all.size)
            add("reviews", page(all, params))
        }
    }
}

/** Starts the server for a manual run, on the port given (8080 by default). */
fun main(args: Array<String>) {
    println("Store server at " + StoreServer(args.firstOrNull()?.toInt() ?: 8080).url)
}
