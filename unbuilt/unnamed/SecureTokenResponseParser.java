/*
 * Parses a JSON token response into its own fields and returns itself.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class SecureTokenResponseParser implements j58 {
    public String idToken;
    public String refreshToken;
    public long expiresIn;

    @Override
    public final j58 zza(String payload) throws n18 {
        try {
            JSONObject jsonObject = new JSONObject(payload);
            // Missing keys give null before e86.a; expiresIn falls back to 0 when absent.
            idToken = e86.a(jsonObject.optString("idToken", null));
            e86.a(jsonObject.optString("displayName", null));
            e86.a(jsonObject.optString("email", null));
            refreshToken = e86.a(jsonObject.optString("refreshToken", null));
            expiresIn = jsonObject.optLong("expiresIn", 0L);
            return this;
        } catch (NullPointerException | JSONException e) {
            throw vi9.L("", payload, e);
        }
    }
}
