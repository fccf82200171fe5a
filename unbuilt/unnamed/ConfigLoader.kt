/*
 * Fetches the portal configuration, keeps its raw body in storage, and parses it into a
 * PortalConfig; it also fetches a logo bitmap. When offline, or when the request throws
 * RequestException, the body stored under the same key is used instead, with timestamp 0. Only
 * JSONException is caught while parsing: it is logged, reported through the parser's callback, and
 * replaced by a default PortalConfig.
 */
package unnamed

import android.graphics.Bitmap
import com.inmobi.cmp.ChoiceCmp
import com.inmobi.cmp.model.ChoiceError
import com.inmobi.cmp.model.Regulations
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList

internal class ConfigLoader(
    private val network: NetworkMonitor,
    private val storage: ConfigStorage,
    private val api: ChoiceApi,
    private val parser: ConfigParser?,
    siteUuid: String,
    appUuid: String
) {
    /**
     * The app UUID fills the first path placeholder and the site UUID the second, the reverse of
     * the constructor's parameter order.
     */
    private val configUrl: String = "https://choice.inmobi.com/configs/users/v2/%s/%s/config?sdkVersion=%s".format(appUuid, siteUuid, "p-a-2.4.3")

    suspend fun fetchPortalConfig(): PortalConfig {
        // Falls back to the stored config when offline or when the request fails.
        val response = try {
            if (network.isConnected()) {
                api.fetchConfig(configUrl)
            } else {
                // The offline error goes to the global callback, if one is registered, before
                // falling back to the stored body.
                ChoiceCmp.getCallback()?.onCmpError(ChoiceError.NO_CONNECTION)
                TimedResponse(storage.read(21), 0)
            }
        } catch (e: RequestException) {
            // A failed request falls back the same way but reports no error.
            TimedResponse(storage.read(21), 0)
        }
        // This write runs on every path, so a body read back from storage is written again
        // unchanged.
        storage.write(21, response.body)

        // A null parser throws here, outside the JSON catch below.
        val configParser = parser!!
        val config = try {
            val json = JSONObject(response.body)
            val regulationsJson = json.optJSONArray("applicableRegulations")
            val regulations = if (regulationsJson == null) {
                null
            } else {
                val list = ArrayList<Regulations>()
                for (i in 0 until regulationsJson.length()) {
                    // Names match enum constants ignoring case; an unknown name such as "xyz"
                    // becomes Regulations.NA, so the list keeps one entry per array element.
                    val name = regulationsJson.getString(i)
                    list.add(
                        Regulations.values().firstOrNull { it.name.equals(name, ignoreCase = true) }
                            ?: Regulations.NA
                    )
                }
                list
            }
            // optString yields an empty string for a missing key, so absent fields arrive as empty
            // strings.
            val accountId = json.optString("inmobiAccountId")
            val configHash = json.optString("hashCode")
            val publisherCountryCode = json.optString("publisherCountryCode")
            val publisherName = json.optString("publisherName")
            val lang = json.optString("lang_")
            val siteId = json.optString("siteUuid")
            val themeId = json.optString("themeUuid")
            val cmpVersion = json.optString("cmpVersion")
            // Missing geoIP and ccpaConfig objects fall back to GeoIp() and an empty CcpaConfig
            // instead of failing.
            val geoIp = json.optJSONObject("geoIP")?.let {
                GeoIp(it.optString("country"), it.optString("region"))
            } ?: GeoIp()
            val gdprConfig = ConfigParser.parseGdprConfig(json.optJSONObject("gdprConfig"))
            val mspaConfig = ConfigParser.parseMspaConfig(json.optJSONObject("mspaConfig"))
            val ccpaConfig = json.optJSONObject("ccpaConfig")?.let {
                CcpaConfig(it.optString("uspLspact"))
            } ?: CcpaConfig("")
            val gbcConfig = ConfigParser.parseGbcConfig(json.optJSONObject("gbcConfig"))
            val uspPortalLabels = ConfigParser.parseUspPortalLabels(json.optJSONObject("uspPortalLabels"))
            val features = ConfigParser.parseFeatures(json.optJSONObject("features"))
            val theme = ConfigParser.parseTheme(json.optJSONObject("theme"))
            val noRegulationMessage = json.optString("noRegulationMessage")
            val supportedLanguages = optStringList("supportedLanguages", json)
            val brandingLogoUrl = json.optString("inmobiBrandingLogoUrl")
            val optOutFromAllEnabled = json.optBoolean("optOutFromAllEnabled", false)
            PortalConfig(
                regulations ?: emptyList(),
                accountId,
                configHash,
                publisherCountryCode,
                publisherName,
                lang,
                siteId,
                themeId,
                cmpVersion,
                geoIp,
                features,
                theme,
                gdprConfig = gdprConfig,
                mspaConfig = mspaConfig,
                ccpaConfig = ccpaConfig,
                gbcConfig = gbcConfig,
                uspPortalLabels = uspPortalLabels,
                noRegulationMessage = noRegulationMessage,
                supportedLanguages = supportedLanguages,
                optOutFromAllEnabled = optOutFromAllEnabled,
                inmobiBrandingLogoUrl = brandingLogoUrl
            )
        } catch (error: JSONException) {
            Logger.error("Choice", "Error parsing portal config: ${error.message}")
            // This error goes to the parser's callback, not the global ChoiceCmp one used for
            // connection errors.
            configParser.callback?.onCmpError(ChoiceError.UNKNOWN_CONFIG)
            PortalConfig()
        }
        config.timestamp = response.timestamp

        return config
    }

    /**
     * Returns null when offline, after reporting the error, or when the request throws.
     */
    suspend fun fetchLogo(url: String): Bitmap? {
        return try {
            if (!network.isConnected()) {
                ChoiceCmp.getCallback()?.onCmpError(ChoiceError.NO_CONNECTION)
                return null
            }
            api.fetchImage(url)
        } catch (e: RequestException) {
            null
        }
    }
}
