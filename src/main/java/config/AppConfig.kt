package config

/** Switches the app settings from the store server set at start. */
object AppConfig {
    @JvmField
    var wishlistEnabled = false
}
