/*
 * Stores a language choice as an integer under "language" in the "bralatro_sp" preferences and
 * turns it into a locale-specific context. getLocale maps 1 and 2 to fixed locales, applyLocale
 * writes the result back via saveLocale, sets the JVM default and wraps the context, while 0 or
 * any unknown code returns the context unchanged.
 */
package app.ble

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LanguageManager {

    fun getLocale(context: Context): Locale? {
        val sp = context.getSharedPreferences("bralatro_sp", Context.MODE_PRIVATE)
        return when (sp.getInt("language", 0)) {
            1 -> Locale.SIMPLIFIED_CHINESE
            2 -> Locale.ENGLISH
            else -> null
        }
    }

    fun applyLocale(context: Context): Context {
        val locale = getLocale(context)
        if (locale != null) {
            saveLocale(context, locale)
            Locale.setDefault(locale)
            val resources = context.resources
            val configuration = Configuration(resources.configuration)
            configuration.setLocale(locale)
            return context.createConfigurationContext(configuration)
        }
        return context
    }

    fun saveLocale(context: Context, locale: Locale?) {
        val sp = context.getSharedPreferences("bralatro_sp", Context.MODE_PRIVATE)
        // Matching uses Locale equality, so any other locale, or null, stores 0, which getLocale
        // later reads back as null.
        val value = when (locale) {
            Locale.ENGLISH -> 2
            Locale.SIMPLIFIED_CHINESE -> 1
            else -> 0
        }
        val editor = sp.edit()
        editor.putInt("language", value)
        // commit writes synchronously, so the value is stored before the method returns.
        editor.commit()
    }
}
