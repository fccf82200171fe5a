/*
 * Parses a pipe-separated parameter string into placement, ad network id and frequency. It accepts
 * key=value fields, two bare values, or one bare value. Key=value pairs stay in a map with
 * lowercased keys, which the two get operators read.
 */
package com.cydaren.ads

import android.text.TextUtils
import java.util.Locale

class ServerParams(paramStr: String) {

    private val params: ParamMap = ParamMap()

    operator fun get(key: String): String? {
        return params.get(key)
    }

    operator fun get(key: String, defValue: String): String {
        // An absent or empty value falls back to defValue. Lookups are not lowercased, so keys
        // must be passed in lowercase to match.
        return if (TextUtils.isEmpty(params[key])) defValue else params[key] ?: ""
    }

    var placement = ""
    var adNetworkId: String = ""
    var frequency: String = "2d"

    init {
        if (!TextUtils.isEmpty(paramStr)) {
            val fields = TextUtils.split(paramStr, "\\|")!!
            when {
                // Each field must hold a key and a non-empty value, and place, id and freq must
                // all be present; otherwise the indexing or a !! throws.
                paramStr.contains("=") -> {
                    fields.forEach { field ->
                        val pair = field.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        params.put(pair[0], pair[1])
                    }
                    placement = params["place"]!!
                    adNetworkId = params["id"]!!
                    frequency = params["freq"]!!
                }
                fields.size == 2 -> {
                    // The longer value becomes the id and the shorter one the frequency, so
                    // "ab12cd|3d" gives id "ab12cd" and freq "3d". With equal lengths, both take
                    // fields[1].
                    adNetworkId = if (fields[0].length > fields[1].length) fields[0] else fields[1]
                    frequency = if (fields[0].length < fields[1].length) fields[0] else fields[1]
                }
                fields.size == 1 -> adNetworkId = paramStr
            }
        }
    }

    private inner class ParamMap : HashMap<String, String>() {
        override fun put(key: String, value: String): String? {
            val paramName = key.lowercase(Locale.getDefault())
            return super.put(paramName, value)
        }
    }
}
