package config

/** What the splash keeps from the store's app settings and default data for the later screens. */
object AppConfig {
    @JvmField
    var wishlistEnabled = false

    var languages = emptyList<String>()
}
