package com.cydaren.scrabbleexpert

import android.content.Context
import android.util.Log

class MainApplication : b.e.b.n() {

    /**
     * The call below runs only after super has attached the base context.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        a.n.a_2.a(this)
    }

    override fun onCreate() {
        super.onCreate()
        Log.d("Application", "com.example.scrabbleexpert.free/english")
    }

}
