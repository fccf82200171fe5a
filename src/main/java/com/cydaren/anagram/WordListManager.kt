/*
 * Builds the app's catalogue of word lists when constructed. It first asks Remote Config whether
 * the CSW2021 list has expired, then walks the word_list XML resource, pairs each wordlist tag
 * with description and caption resources, and keeps the resulting WordList objects in document
 * order. It then picks the default named by the wordlists tag. Later lookups by name or index read
 * that in-memory list, which nothing here changes after the constructor. loadWordList opens the
 * raw resource for one word length, for WordReader to scan.
 */
package com.cydaren.anagram

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log

import java.io.InputStream
import java.util.ArrayList

import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

import org.xmlpull.v1.XmlPullParser

class WordListManager(context: Context) {
    /**
     * True unless Remote Config gives an expiry date that has been reached. When false, the
     * CSW2021 entry and its description are left out and later ids close the gap.
     */
    val csw2021Enabled: Boolean
    private val mWordLists: MutableList<WordList>
    /**
     * Set after parsing to the list named by the default attribute, or to the first list when that
     * name is blank or unmatched. If loading throws, it stays unset and reading it throws.
     */
    lateinit var default: WordList
        private set

    /**
     * Declared before the init block, so this initializer runs first and the value loaded there is
     * kept.
     */
    var version = 0
        private set

    private fun isCSW2021Expired(): Boolean {
        // A blank setting means no expiry. Otherwise the text is parsed as an ISO date, and the
        // list counts as expired on that day and after it. An unparsable value throws out of the
        // constructor.
        val expire = Firebase.remoteConfig.getString("csw2021_expire")
        return if (expire.isBlank()) false else {
            val today = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
            LocalDate.parse(expire).compareTo(today) <= 0
        }
    }

    private fun loadFromXml(context: Context) {
        try {
            val parser = context.resources.getXml(R.xml.word_list)
            val captions = context.resources.getStringArray(R.array.dict_captions)
            val subtitles = context.resources.getStringArray(R.array.dict_subtitle)
            val descriptions = getDescriptions(context)
            var eventType = parser.eventType
            var defaultDict = ""

            var id = 0
            var skipped = 0
            while (eventType != XmlPullParser.END_DOCUMENT) {
                when (eventType) {
                    XmlPullParser.START_TAG -> {
                        if (parser.name.equals("wordlist", true)) {
                            val name = parser.getAttributeValue(null, "name") ?: ""
                            if (!csw2021Enabled && name == "CSW2021") {
                                // do not add
                                skipped++
                            } else {
                                val desc = descriptions[id]
                                // Descriptions come pre-filtered and are indexed by id, but
                                // captions still hold skipped entries, hence id + skipped.
                                // Example: with CSW2021 second and disabled, the third tag gets id
                                // 1, descriptions[1] and captions[2].
                                val caption = if (captions.isEmpty()) desc else captions[id + skipped]
                                val language = parser.getAttributeValue(null, "language") ?: "en"
                                // An attribute that fails to parse throws, which ends the whole
                                // load in the catch below. The lists added so far are kept, and
                                // default is left unset.
                                val mask = (parser.getAttributeValue(null, "mask") ?: "0").toInt()
                                val def =
                                    parser.getAttributeValue(null, "definition")?.toBoolean() ?: true
                                val doubleLetters =
                                    when (val str = parser.getAttributeValue(null, "double_letters")) {
                                        null -> arrayOf()
                                        else -> if (str.isBlank()) arrayOf() else str.split(",").toTypedArray()
                                    }
                                val charset =
                                    parser.getAttributeValue(null, "charset") ?: "ASCII"
                                mWordLists.add(
                                    WordList(
                                        id,
                                        name,
                                        desc,
                                        caption,
                                        language,
                                        mask,
                                        def,
                                        doubleLetters,
                                        charset
                                    )
                                )
                                id++
                            }
                        } else if (parser.name.equals("wordlists", true)) {
                            defaultDict = parser.getAttributeValue(null, "default")
                            version = parser.getAttributeValue(null, "version").toInt()
                        }
                    }
                }
                eventType = parser.next()
            }
            // Resolved only after the whole document is read, so the default may name any list. An
            // empty catalogue throws here and is logged by the catch below.
            default = if (mWordLists.isEmpty()) throw WordListException("No word lists found")
            else get(defaultDict) ?: mWordLists[0]
        } catch (ex: Exception) {
            Log.e("Anagram", "Error while loading word list from XML")
            ex.printStackTrace()
        }
    }

    private fun makeItemText(
        spanClr: ForegroundColorSpan,
        capt: String,
        sub: String
    ): CharSequence {
        var result: CharSequence = capt
        if (capt == sub || sub.isBlank()) return result

        // Example: capt "CSW" and sub "CSW Collins" give "CSW\n Collins", with the span on 4..12
        // covering just the subtitle. removePrefix changes nothing when capt occurs later in sub.
        val subTitle = if (!sub.contains(capt)) sub else sub.removePrefix(capt)
        val str = SpannableString("$capt\n$subTitle")
        str.setSpan(spanClr, capt.length + 1, capt.length + subTitle.length + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        result = str
        return result
    }

    fun count() = mWordLists.size

    fun find(name: String) = get(name)

    operator fun get(name: String): WordList? {
        // The name match is exact and case-sensitive, and the first match wins. A blank name
        // returns null without searching.
        return if (name.isBlank()) null else mWordLists.firstOrNull { it.name == name }
    }

    /**
     * The index equals WordList.id, since ids are assigned from 0 in add order. Out-of-range ids
     * throw.
     */
    operator fun get(id: Int) = mWordLists[id]

    fun getDescriptions(context: Context): Array<CharSequence> {
        val descriptions = context.resources.getTextArray(R.array.dict_descriptions)
        // When CSW2021 is disabled, every description whose text contains CSW2021 is dropped,
        // mirroring the skip in loadFromXml.
        return if (csw2021Enabled) descriptions else descriptions
            .filter { !it.contains("CSW2021") }.toTypedArray()
    }

    /**
     * Builds a new array on each access, in id order.
     */
    val nameArray get() = Array(mWordLists.size) { mWordLists[it].name }

    /**
     * Opens raw resource word<N>, e.g. word5. Sizes of 0 or 1, and sizes with no list, return null.
     */
    fun loadWordList(context: Context, wordSize: Int): InputStream? {
        return if (wordSize > 1) {
            val name = "word$wordSize"
            // getIdentifier returns 0 when no raw resource has that name. The stream is not closed
            // here, so the caller owns it, for example through WordReader.close.
            val wordRes = context.resources.getIdentifier(name, "raw", context.packageName)
            if (wordRes == 0) null else context.resources.openRawResource(wordRes)
        } else null
    }

    /**
     * Order matters: the list must exist and csw2021Enabled must be set before loadFromXml reads
     * both.
     */
    init {
        mWordLists = ArrayList()
        csw2021Enabled = !isCSW2021Expired()
        loadFromXml(context)
    }
}
