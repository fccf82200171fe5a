/*
 * Opens a URL and, depending on mode, returns the body as text, a TimedResponse holding the body
 * and a timestamp header, or a decoded Bitmap, so callers must cast the Any? result.
 */
package unnamed

import android.graphics.BitmapFactory
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

class UrlFetcher(val url: String, val mode: Int) {
	suspend fun fetch(): Any? = when (mode) {
		0    -> URL(url).openConnection().run {
			this as HttpURLConnection
			BufferedReader(InputStreamReader(inputStream)).use { it.readText() }
		}
		1 -> URL(url).openConnection().run {
			this as HttpURLConnection
			connect()
			// A missing header gives 0; a non-numeric value throws NumberFormatException.
			val timestamp = getHeaderField("X-Current-Timestamp")?.toLong() ?: 0L
			val body = BufferedReader(InputStreamReader(inputStream)).use { it.readText() }
			TimedResponse(body, timestamp)
		}
		else -> BitmapFactory.decodeStream(URL(url).openConnection().getInputStream())
	}
}
