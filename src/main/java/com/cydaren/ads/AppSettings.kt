/*
 * Reads and writes Int, String and Boolean values in the app's default shared preferences. Each
 * type has one read and one write overload, chosen by the type of the default or value argument.
 * Every call goes through the application context, and every write commits synchronously.
 */
package com.cydaren.ads

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

// Generic Helper Class for Storing App Settings
object AppSettings {	
	private fun getPreferences(context: Context): SharedPreferences {
		// Any Context from the app resolves to the same application-wide default preferences.
		val appContext = context.applicationContext
		return PreferenceManager.getDefaultSharedPreferences(appContext)
	}
	
	/**
	 * Returns defValue when the key is absent; a key stored as another type makes getInt throw
	 * ClassCastException.
	 */
	fun read (context: Context, key: String, defValue: Int): Int{
		val settings = getPreferences(context)
		return settings.getInt(key, defValue)
	}
	fun write(context: Context, key: String, value: Int) {
		val settings = getPreferences(context)
		val editor = settings.edit()
		editor.putInt(key, value)
		// commit blocks until the value is written, and its success result is ignored.
		editor.commit()
	} 
    
    /**
     * The return type is nullable because SharedPreferences.getString is declared nullable; the
     * default comes back when the key is absent.
     */
    fun read (context: Context, key: String, defaultValue: String): String? {
		val settings = getPreferences(context)
		return settings.getString(key, defaultValue)
	}
	fun write(context: Context, key: String, value: String) {
		val settings = getPreferences(context)
		val editor = settings.edit()
		editor.putString(key, value)
		editor.commit()
	} 
    
    fun read (context: Context, key: String, defValue: Boolean): Boolean{
		val settings = getPreferences(context)
		return settings.getBoolean(key, defValue)
	}
	fun write(context: Context, key: String, value: Boolean) {
		val settings = getPreferences(context)
		val editor = settings.edit()
		editor.putBoolean(key, value)
		editor.commit()
	} 
}
