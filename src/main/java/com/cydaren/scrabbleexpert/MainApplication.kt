/*
 * Application subclass that installs MultiDex while the base context is attached, before other
 * code loads, then logs a fixed tag at startup.
 */
package com.cydaren.scrabbleexpert

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import android.util.Log

class MainApplication : Application() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        Log.d("Application", "com.example.scrabbleexpert.free/english")
    }

}
