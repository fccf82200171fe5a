/*
 * PurposesLoader fetches the purpose list for the device's language, falling back to the cached
 * copy in preference slot 41. It then parses that list into a GoogleConsent through
 * ConsentStorage.
 */
package unnamed

import com.inmobi.cmp.ChoiceCmp
import com.inmobi.cmp.model.ChoiceError
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

class PurposesLoader(
    val locale: Locale,
    val networkChecker: NetworkChecker,
    val messages: PreferenceStore2,
    val httpClient: HttpClient,
    val storage: ConsentStorage,
) {
    suspend fun fetchPurposes(): GoogleConsent {
        val json = try {
            if (networkChecker.isOnline()) {
                // The country code is lowercased with the given locale, so "FR" selects the file
                // purposes-fr.json.
                val lang = countryCode().lowercase(locale)
                val endpoint = "https://cmp.inmobi.com/google-basic-consent/v1/purposes-$lang.json"
                httpClient.fetch(endpoint)
            } else {
                val noConn = ChoiceCmp.callback
                noConn?.onCmpError(ChoiceError.NO_CONNECTION)
                messages.getString(41)
            }
        } catch (e: FetchException) {
            messages.getString(41)
        }

        // The fetched or cached text is always written back to slot 41, so the cache reflects the
        // last input used.
        messages.putString(41, json)
        return try {
            val obj = JSONObject(json).also { storage.json = it }
            GoogleConsent(
                obj.optString("language"),
                storage.readVendors(),
                storage.readPurposes(),
            )
        } catch (e: JSONException) {
            ChoiceCmp.callback?.onCmpError(ChoiceError.INVALID_JSON_FORMAT)
            GoogleConsent()
        }
    }
}
