// Stand-in for the view helper library platform.compat.view (not a public library).
package platform.compat.view

import android.graphics.Paint
import android.view.View
import android.webkit.WebView

class ViewApiHelper private constructor() {
    fun setLayerType(view: View, layerType: Int, paint: Paint?) = view.setLayerType(layerType, paint)

    fun setZoomControlsVisible(view: WebView, visible: Boolean) {
        view.settings.displayZoomControls = visible
    }

    companion object {
        private val instance = ViewApiHelper()

        @JvmStatic
        fun getInstance() = instance
    }
}
