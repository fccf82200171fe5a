package host

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import com.cydaren.anagram.DefinitionActivity
import com.cydaren.scrabbleexpert.WordsView
import com.cydaren.scrabbleexpert.free.MainActivity
import com.google.android.gms.ads.MobileAds
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import definitions.DefinitionServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The host of the start command: runs the app in Robolectric, performs the user's steps given in
 * the system property "steps" (separated by ';'), then prints what the screen shows and writes a
 * PNG of the window. Steps: type:ID=TEXT, choose:ID=ITEM, tap:ID, menu:ID, back, word:WORD,
 * dialog:positive|negative|neutral, video:watched|closed, config:KEY=VALUE.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHost {
    private val screens = ArrayList<ActivityController<out Activity>>()
    private val current get() = screens.last().get()

    @Test
    fun run() {
        DefinitionServer(File("stubs/definitions/definitions.tsv")).use { server ->
            val app = org.robolectric.RuntimeEnvironment.getApplication()
            PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(DefinitionActivity.PREF_API_URL, server.url)
                .putString(DefinitionActivity.PREF_API_KEY, server.apiKey).commit()
            screens.add(Robolectric.buildActivity(MainActivity::class.java).setup())
            settle()
            for (step in (System.getProperty("steps") ?: "").split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
                println("> $step")
                perform(step.substringBefore(':'), step.substringAfter(':', ""))
                settle()
            }
            printScreen()
        }
    }

    private fun perform(action: String, arg: String) {
        val name = arg.substringBefore('=')
        val value = arg.substringAfter('=', "")
        when (action) {
            "type" -> view<EditText>(name).setText(value)
            "choose" -> view<Spinner>(name).let { spinner ->
                val position = (0 until spinner.count).first { spinner.getItemAtPosition(it).toString() == value }
                spinner.setSelection(position)
            }
            "tap" -> view<View>(name).performClick()
            "menu" -> shadowOf(current).clickMenuItem(id(name))
            "back" -> current.onBackPressed()
            "word" -> current.findViewById<WordsView>(id("words_view")).onWordSelected(arg)
            "dialog" -> dialog()!!.getButton(when (arg) {
                "positive" -> DialogInterface.BUTTON_POSITIVE
                "negative" -> DialogInterface.BUTTON_NEGATIVE
                else -> DialogInterface.BUTTON_NEUTRAL
            }).performClick()
            "video" -> MobileAds.getRewardedVideoAdInstance(current).finish(arg == "watched")
            "config" -> FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(name to value))
            else -> error("unknown step $action")
        }
    }

    /** Runs the main thread until it is idle, opens started screens and closes finished ones. */
    private fun settle() {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            val started = shadowOf(current).nextStartedActivity
            if (started != null) {
                val type = Class.forName(started.component!!.className).asSubclass(Activity::class.java)
                screens.add(Robolectric.buildActivity(type, started).setup())
            } else if (current.isFinishing) {
                screens.removeAt(screens.size - 1).pause().stop().destroy()
                if (screens.isEmpty()) return
            }
            Thread.sleep(20)
        }
    }

    private fun id(name: String) = current.resources.getIdentifier(name, "id", current.packageName)

    private fun <T : View> view(name: String): T = current.findViewById(id(name)) ?: error("no view $name")

    private fun dialog() = (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog?)?.takeIf { it.isShowing }

    private fun printScreen() {
        if (screens.isEmpty()) {
            println("== The app has closed")
            return
        }
        val activity = current
        println("== Screen: ${activity.javaClass.simpleName} - ${(activity as? AppCompatActivity)?.supportActionBar?.title}")
        texts(activity.window.decorView)
        val options = shadowOf(activity).optionsMenu
        if (options != null) {
            println("== Menu: " + (0 until options.size()).map { options.getItem(it) }.filter { it.isVisible }.joinToString { it.title })
        }
        dialog()?.let { d ->
            val shadow = shadowOf(d)
            println("== Dialog: ${shadow.message}")
            println("   buttons: " + listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL)
                .mapNotNull { d.getButton(it)?.takeIf { b -> b.visibility == View.VISIBLE }?.text }.joinToString())
        }
        ShadowToast.getTextOfLatestToast()?.let { println("== Toast: $it") }
        activity.findViewById<WordsView>(id("words_view"))?.let { page ->
            val html = shadowOf(page).lastLoadDataWithBaseURL?.data ?: ""
            val words = Regex("onWordSelected\\('([^']*)'\\)").findAll(html).map { it.groupValues[1] }.toList()
            println("== Result page (${words.size} words): " + words.joinToString(" "))
        }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(System.getProperty("shot") ?: "target/screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== PNG: ${file.absolutePath}")
    }

    private fun texts(view: View) {
        if (view.visibility != View.VISIBLE) return
        when (view) {
            is Spinner -> println("  [${view.resources.getResourceEntryName(view.id)}] ${view.selectedItem}")
            is TextView -> if (view.text.isNotEmpty() || view is EditText) println("  ${view.javaClass.simpleName}: ${view.text}")
            is ViewGroup -> for (i in 0 until view.childCount) texts(view.getChildAt(i))
        }
    }
}
