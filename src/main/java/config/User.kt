package config

import android.content.Context

/** The signed-in user the app keeps: name, e-mail and the token its calls send; nothing for a guest. */
object User {
    private fun prefs(context: Context) = context.getSharedPreferences("user", Context.MODE_PRIVATE)

    fun token(context: Context) = prefs(context).getString("token", "")!!

    fun name(context: Context) = prefs(context).getString("name", null)

    fun email(context: Context) = prefs(context).getString("email", null)

    fun clear(context: Context) = prefs(context).edit().clear().apply()
}
