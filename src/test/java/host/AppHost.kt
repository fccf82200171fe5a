/*
 * Runs the app headless for the step script described below and reports where it ends up. run
 * starts a local DefinitionServer and stores its URL and key in the default shared preferences. It
 * then reorders the steps so every config step comes first, followed by an added start and the
 * rest in the given order. Each step goes through perform and then settle, which mirrors the
 * platform's back stack in screens by pushing started activities and popping finished ones.
 * printScreen prints the interstitials shown and the foreground screen's texts, menu, dialog,
 * toast and result words, then renders the window to a PNG.
 */
package host

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.preference.Preference
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.preference.PreferenceManager
import com.cydaren.anagram.DefinitionActivity
import com.cydaren.scrabbleexpert.WordsView
import com.cydaren.scrabbleexpert.free.MainActivity
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.mediation.MediationAdRequest
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener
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
import org.xmlpull.v1.XmlPullParser
import java.io.File

/**
 * The host of the start command: runs the app in Robolectric, performs the user's steps given in
 * the system property "steps" (separated by ';'), then prints what the screen shows and writes a
 * PNG of the window. Steps: type:ID=TEXT, choose:ID=ITEM, tap:ID, menu:ID, back, word:WORD,
 * dialog:positive|negative|neutral, video:watched|closed, config:KEY=VALUE (all applied before
 * the app starts), pick:TITLE=ENTRY, start, event:CLASS=PARAMETER.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHost {
    /**
     * Back stack of screens: the last one is in the foreground, and the list is empty once the app
     * has closed.
     */
    private val screens = ArrayList<ActivityController<out Activity>>()
    /**
     * Throws on an empty stack, so every step after config needs a started app.
     */
    private val current get() = screens.last().get()

    @Test
    fun run() {
        // The server stays open for the whole run and is closed by use when the run ends.
        DefinitionServer(File("stubs/definitions/definitions.tsv")).use { server ->
            val app = org.robolectric.RuntimeEnvironment.getApplication()
            PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(DefinitionActivity.PREF_API_URL, server.url)
                .putString(DefinitionActivity.PREF_API_KEY, server.apiKey).commit()
            // A missing property gives no steps; blank entries between ';' are dropped.
            val steps = (System.getProperty("steps") ?: "").split(';').map { it.trim() }.filter { it.isNotEmpty() }
            // Remote Config values are fetched when the app starts, so they are set before it.
            val (config, others) = steps.partition { it.startsWith("config:") }
            // start is always added, so an explicit start step opens another main screen on top.
            for (step in config + "start" + others) {
                println("> $step")
                // The action is the text before the first ':'; without a ':' the argument is
                // empty, so "back" works bare.
                perform(step.substringBefore(':'), step.substringAfter(':', ""))
                settle()
            }
            printScreen()
        }
    }

    private fun perform(action: String, arg: String) {
        // Split at the first '=': "type:letters=TE?" gives name letters and value TE?, and an
        // argument without '=' is all name.
        val name = arg.substringBefore('=')
        val value = arg.substringAfter('=', "")
        // word takes the whole argument, '=' included; dialog presses neutral for anything but
        // positive or negative and fails if no dialog is showing; config only sets Remote Config
        // defaults.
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
            "start" -> screens.add(Robolectric.buildActivity(MainActivity::class.java).setup())
            "pick" -> {
                // Settings screens here use the framework list, whose rows are Preference items
                // found by title.
                val list = current.findViewById<ListView>(android.R.id.list)
                val position = (0 until list.count).first { (list.getItemAtPosition(it) as? Preference)?.title == name }
                list.performItemClick(null, position, list.getItemIdAtPosition(position))
                // The click opens a list dialog; settling lets it show before its entries are
                // searched.
                settle()
                val options = dialog()!!.listView
                // Entries are matched by their shown text.
                val entry = (0 until options.count).first { options.getItemAtPosition(it).toString() == value }
                options.performItemClick(null, entry, options.getItemIdAtPosition(entry))
            }
            "event" -> customEvent(name, value)
            else -> error("unknown step $action")
        }
    }

    /** Runs the main thread until it is idle, opens started screens and closes finished ones. */
    private fun settle() {
        // Runs all 50 rounds, about one second with the sleeps, unless the stack empties; at most
        // one started screen is handled per round.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (screens.isEmpty()) return
            // nextStartedActivity consumes the intent, so each start is pushed once.
            val started = shadowOf(current).nextStartedActivity
            if (started != null) {
                // The class comes from the intent's component name and must be an Activity
                // subclass.
                val type = Class.forName(started.component!!.className).asSubclass(Activity::class.java)
                // The screen below is paused and stopped, as when a new activity covers it.
                screens.last().pause().stop()
                screens.add(Robolectric.buildActivity(type, started).setup())
            } else if (current.isFinishing) {
                // A finishing screen is torn down, and the one beneath it is restarted and
                // resumed.
                screens.removeAt(screens.size - 1).pause().stop().destroy()
                screens.lastOrNull()?.restart()?.resume()
            }
            // The pause gives work off the main thread time to post its results before the next
            // idle.
            Thread.sleep(20)
        }
    }

    /**
     * Does the mediation SDK's part for a custom event: creates the class by name, requests a
     * banner or an interstitial with the server parameter, shows a loaded interstitial and prints
     * each callback.
     */
    private fun customEvent(className: String, parameter: String) {
        // The class needs a no-argument constructor.
        val event = Class.forName(className).getDeclaredConstructor().newInstance()
        // Set by the load callback and checked before an interstitial is shown.
        var loaded = false
        val listener = object : CustomEventBannerListener, CustomEventInterstitialListener {
            // The banner load forwards to the plain load, so both set loaded and print the same
            // line.
            override fun onAdLoaded(view: View) = onAdLoaded()
            override fun onAdLoaded() { loaded = true; println("  custom event: loaded") }
            override fun onAdFailedToLoad(errorCode: Int) = println("  custom event: failed $errorCode")
            override fun onAdOpened() = println("  custom event: opened")
            override fun onAdClicked() = println("  custom event: clicked")
            override fun onAdClosed() = println("  custom event: closed")
            override fun onAdLeftApplication() = println("  custom event: left application")
        }
        // A lambda for the request's one abstract method, answering false.
        val request = MediationAdRequest { false }
        // A class that is both kinds is treated as a banner; one that is neither gets no request.
        if (event is CustomEventBanner) {
            event.requestBannerAd(current, listener, parameter, AdSize.SMART_BANNER, request, null)
        } else if (event is CustomEventInterstitial) {
            event.requestInterstitialAd(current, listener, parameter, request, null)
            // Drains posted callbacks so that an asynchronous load has reported before the show
            // decision.
            shadowOf(Looper.getMainLooper()).idle()
            if (loaded) event.showInterstitial()
        }
    }

    /**
     * Gives 0 when the name is not an id in the app's package.
     */
    private fun id(name: String) = current.resources.getIdentifier(name, "id", current.packageName)

    /**
     * Fails with the name when no view with that id is on the screen.
     */
    private fun <T : View> view(name: String): T = current.findViewById(id(name)) ?: error("no view $name")

    /**
     * Only a dialog still showing counts; if the latest dialog was dismissed, this gives null.
     */
    private fun dialog() = (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog?)?.takeIf { it.isShowing }

    private fun printScreen() {
        // Ad unit ids of shown interstitials are turned into names from the ad elements of
        // res/xml/ads; an id with no name is printed as it is.
        if (InterstitialAd.shown.isNotEmpty()) {
            val names = HashMap<String, String>()
            org.robolectric.RuntimeEnvironment.getApplication().resources.getXml(com.cydaren.scrabbleexpert.free.R.xml.ads).use { xml ->
                while (xml.next() != XmlPullParser.END_DOCUMENT) {
                    if (xml.eventType == XmlPullParser.START_TAG && xml.name == "ad") {
                        names[xml.getAttributeValue(null, "id")] = xml.getAttributeValue(null, "name")
                    }
                }
            }
            println("== Interstitials shown: " + InterstitialAd.shown.joinToString { names[it] ?: it })
        }
        // Once the last screen has finished, there is nothing to print or render.
        if (screens.isEmpty()) {
            println("== The app has closed")
            return
        }
        val activity = current
        // The title is null for screens that are not AppCompat activities.
        println("== Screen: ${activity.javaClass.simpleName} - ${(activity as? AppCompatActivity)?.supportActionBar?.title}")
        texts(activity.window.decorView)
        // The menu of the AppCompat action bar, of which only visible items are listed.
        val options = activity.findViewById<Toolbar>(androidx.appcompat.R.id.action_bar)?.menu
        if (options != null && options.size() > 0) {
            println("== Menu: " + (0 until options.size()).map { options.getItem(it) }.filter { it.isVisible }.joinToString { it.title })
        }
        dialog()?.let { d ->
            val shadow = shadowOf(d)
            println("== Dialog: ${shadow.message}")
            // Only visible buttons are listed, so a hidden Buy Pro does not appear.
            println("   buttons: " + listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL)
                .mapNotNull { d.getButton(it)?.takeIf { b -> b.visibility == View.VISIBLE }?.text }.joinToString())
        }
        ShadowToast.getTextOfLatestToast()?.let { println("== Toast: $it") }
        // Screens without the result view skip this part.
        activity.findViewById<WordsView>(id("words_view"))?.let { page ->
            val html = shadowOf(page).lastLoadDataWithBaseURL?.data ?: ""
            val words = Regex("onWordSelected\\('([^']*)'\\)").findAll(html).map { it.groupValues[1] }.toList()
            println("== Result page (${words.size} words): " + words.joinToString(" "))
        }
        val root = activity.window.decorView
        // Sizes are kept at 1 or more because createBitmap rejects zero; GraphicsMode NATIVE lets
        // the window really draw.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The shot property picks the file, otherwise target/screen.png.
        val file = File(System.getProperty("shot") ?: "target/screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== PNG: ${file.absolutePath}")
    }

    private fun texts(view: View) {
        // Invisible and gone views are skipped together with all their children.
        if (view.visibility != View.VISIBLE) return
        // Spinner comes before ViewGroup because a Spinner is itself a ViewGroup: it prints its
        // selected item under its id name, and its children are not walked. An EditText is printed
        // even when empty, other TextViews only when they have text.
        when (view) {
            is Spinner -> println("  [${view.resources.getResourceEntryName(view.id)}] ${view.selectedItem}")
            is TextView -> if (view.text.isNotEmpty() || view is EditText) println("  ${view.javaClass.simpleName}: ${view.text}")
            is ViewGroup -> for (i in 0 until view.childCount) texts(view.getChildAt(i))
        }
    }
}
