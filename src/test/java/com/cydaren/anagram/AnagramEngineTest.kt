/*
 * Exercises the word search engine through its shared instance. Each search fills searchResult,
 * whose words carry a text, a score and a flag. The flag sets bit i for each index i filled by a
 * '?', by a '*', by an added letter, or by the searched part itself; plain matches carry 0.
 * Because getInstance hands every test the same engine, resetList puts back the US list and the
 * CSW2021 expiry after each test, so no state leaks into the next.
 */
package com.cydaren.anagram

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AnagramEngineTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Shared across tests: its word list and last result survive from one test to the next.
     */
    private val engine = AnagramEngine.getInstance(context)

    /**
     * Maps each found word to its flag; relies on searchResult holding only the last search.
     */
    private fun search(type: SearchType, letters: String = "", size: Int = 0): Map<String, Int> {
        engine.search(context, type, letters, size)
        return engine.searchResult.words.associate { it.text to it.flag }
    }

    @After
    fun resetList() {
        // Tests assume US; AEROPLANE, for one, is found only with CSW2021.
        engine.setWordList("US")
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("csw2021_expire" to ""))
    }

    @Test
    fun anagramWithAndWithoutWildcard() {
        assertEquals(mapOf("ATE" to 0, "EAT" to 0, "ETA" to 0, "TEA" to 0), search(SearchType.ANAGRAM, "TEA"))
        // The '?' gives the letter that the other letters lack: the A of TEA is bit 2.
        val found = search(SearchType.ANAGRAM, "TE?")
        // ATE has its A at index 0, so its flag is 1.
        assertEquals(4, found["TEA"])
        assertEquals(1, found["ATE"])
        assertTrue(found.keys.all { it.length == 3 && it.contains('T') && it.contains('E') })
        // No list is longer than 15 letters.
        assertTrue(search(SearchType.ANAGRAM, "ABCDEFGHIJKLMNOP").isEmpty())
    }

    @Test
    fun patternWithWildcardAndAsterisk() {
        val fixed = search(SearchType.PATTERN, "QU?CK")
        assertEquals(setOf("QUACK", "QUICK"), fixed.keys)
        assertEquals(4, fixed["QUICK"])
        assertEquals(mapOf("QUICK" to 0), search(SearchType.PATTERN, "QUICK"))
        // A '*' covers one letter or more and marks them.
        val star = search(SearchType.PATTERN, "QUI*K")
        // The letter under '*' is at index 3 in both words, giving 8.
        assertEquals(mapOf("QUICK" to 8, "QUIRK" to 8), star)
        assertTrue(search(SearchType.PATTERN, "ZY*Q").isEmpty())
    }

    @Test
    fun prefixSuffixAndContainingFlagTheSearchedPart() {
        val prefix = search(SearchType.PREFIX, "QUIC")
        assertTrue(prefix.keys.containsAll(listOf("QUICK", "QUICKEN", "QUICKLY")))
        // QUIC covers indexes 0 to 3: 1+2+4+8 = 15.
        assertTrue(prefix.values.all { it == 15 })
        val suffix = search(SearchType.SUFFIX, "ZZLE")
        assertTrue(suffix.keys.containsAll(listOf("PUZZLE", "DAZZLE")))
        // ZZLE sits at indexes 2 to 5 of PUZZLE: 4+8+16+32 = 60.
        assertEquals(60, suffix["PUZZLE"])
        val containing = search(SearchType.CONTAINING, "UZZ")
        assertTrue(containing.keys.containsAll(listOf("PUZZLE", "BUZZ")))
        // UZZ sits at indexes 1 to 3: 2+4+8 = 14.
        assertEquals(14, containing["PUZZLE"])
        // The size limits every length to the one asked for.
        assertTrue(search(SearchType.PREFIX, "QUIC", 7).keys.all { it.length == 7 })
        // search also returns an Int, and a lone blank as prefix gives 0.
        assertEquals(0, engine.search(context, SearchType.PREFIX, " ", 0))
    }

    @Test
    fun browsingByLength() {
        val two = search(SearchType.LETTER2)
        assertTrue(two.keys.containsAll(listOf("AT", "QT", "XI")) && two.keys.all { it.length == 2 })
        assertTrue(search(SearchType.LETTER3).keys.all { it.length == 3 })
        // Length browsing ignores letters and takes its length from size, here the longest, 15.
        val fifteen = search(SearchType.BY_LENGTH, size = 15)
        assertTrue(fifteen.isNotEmpty() && fifteen.keys.all { it.length == 15 })
    }

    @Test
    fun buildWithAndWithoutWildcard() {
        val plain = search(SearchType.BUILD, "TEA")
        assertTrue(plain.keys.containsAll(listOf("AT", "ATE", "EAT", "TEA")))
        // Build yields words of up to as many letters as given, all flagged 0 without a wildcard.
        assertTrue(plain.keys.none { it.length > 3 } && plain.values.all { it == 0 })
        // Sixteen letters, one more than the anagram search accepts, still work here.
        assertTrue(search(SearchType.BUILD, "TEABCDFGHIJKLMNO").keys.contains("TEA"))
        val wild = search(SearchType.BUILD, "TE?")
        assertEquals(4, wild["TEA"])
        // TO takes its O from the '?' at index 1, giving 2.
        assertEquals(2, wild["TO"])
    }

    @Test
    fun formulasAddWildcards() {
        val seven = search(SearchType.FORMULA7, "TEA")
        // FORMULA7 adds one letter to the three given; the K of TEAK is that letter, at index 3,
        // so its flag is 8.
        assertEquals(8, seven["TEAK"])
        assertTrue(seven.keys.all { it.length == 4 })
        val eight = search(SearchType.FORMULA8, "TEA")
        // FORMULA8 adds two letters, giving five-letter words.
        assertTrue(eight.keys.contains("STEAK") && eight.keys.all { it.length == 5 })
        // The plain FORMULA type returns 0 for the same letters.
        assertEquals(0, engine.search(context, SearchType.FORMULA, "TEA", 0))
    }

    @Test
    fun letterRuleSearches() {
        val qNoU = search(SearchType.Q_NO_U)
        // The regex matches words that have a Q and in which every Q is followed by U; no result
        // may be such a word.
        assertTrue(qNoU.keys.contains("QT") && qNoU.keys.none { it.matches(Regex("[^Q]*(QU[^Q]*)+")) })
        val contain = search(SearchType.CONTAIN_LETTERS, "ZQ")
        // Q at index 0 and Z at index 3 give 1 + 8 = 9.
        assertEquals(9, contain["QUIZ"])
        assertTrue(contain.keys.all { it.contains('Q') && it.contains('Z') })
        val heavy = search(SearchType.VOWEL_HEAVY)
        // AREA qualifies, while AREAS, with the same vowels and one more consonant, does not.
        assertTrue(heavy.keys.contains("AREA") && !heavy.keys.contains("AREAS"))
        val none = search(SearchType.NO_VOWEL)
        assertTrue(none.keys.containsAll(listOf("CRY", "RHYTHM")) && none.keys.none { it.any { c -> c in "AEIOU" } })
    }

    @Test
    fun sortingByAlphabetAndScore() {
        search(SearchType.PATTERN, "QUI?")
        val result = engine.searchResult
        result.sorting = WordSorting.SCORE_DESC
        assertEquals("QUIZ", result.sortedWords().first().text)
        // Scores follow Scrabble letter values: Q 10, U 1, I 1 and Z 10 make 22.
        assertEquals(22, result.sortedWords().first().score)
        result.sorting = WordSorting.SCORE_ASC
        // QUIT, at 13, is the lowest: QUID makes 14 and QUIP 15.
        assertEquals("QUIT", result.sortedWords().first().text)
        result.sorting = WordSorting.ALPHABET
        assertEquals(listOf("QUID", "QUIP", "QUIT", "QUIZ"), result.sortedWords().map { it.text })
    }

    @Test
    fun checkWordAndWords() {
        assertTrue(engine.checkWord(context, "QUIZ"))
        assertFalse(engine.checkWord(context, "QZIU"))
        // Empty and one-letter input never pass.
        assertFalse(engine.checkWord(context, ""))
        assertFalse(engine.checkWord(context, "A"))
        // checkWords skips empty entries, but a list holding only empty entries gives false.
        assertTrue(engine.checkWords(context, listOf("TEA", "", "QUIZ")))
        assertFalse(engine.checkWords(context, listOf("TEA", "QZIU")))
        assertFalse(engine.checkWords(context, listOf("")))
    }

    @Test
    fun anotherWordListGivesOtherWords() {
        assertFalse(engine.checkWord(context, "AEROPLANE"))
        engine.setWordList("CSW2021")
        assertEquals("CSW2021", engine.wordList.name)
        assertTrue(engine.checkWord(context, "AEROPLANE"))
        assertFalse(engine.checkWord(context, "AIRFOIL"))
        // An unknown list name leaves the current list in place.
        engine.setWordList("NONE")
        assertEquals("CSW2021", engine.wordList.name)
    }

    @Test
    fun csw2021IsDroppedAfterItsDate() {
        val config = FirebaseRemoteConfig.getInstance()
        // A future expiry keeps both lists.
        config.setDefaultsAsync(mapOf("csw2021_expire" to "2999-01-01"))
        assertEquals(2, WordListManager(context).count())
        config.setDefaultsAsync(mapOf("csw2021_expire" to "2020-01-01"))
        // A WordListManager built after a past expiry leaves CSW2021 out of count, find and the
        // descriptions.
        val lists = WordListManager(context)
        assertEquals(1, lists.count())
        assertNull(lists.find("CSW2021"))
        assertEquals(1, lists.getDescriptions(context).size)
    }

    @Test
    fun searchIdNamesListGameAndSearch() {
        // Ids read list-game-type-letters-size; anagram letters are sorted, so TEA gives AET, and
        // the size becomes 0.
        assertEquals("US-Scrabble-anagram-AET-0", engine.getSearchId(SearchType.ANAGRAM, "TEA", 5))
        // Prefix keeps the letters in order and the size given, while Q_NO_U drops the letters and
        // UNKNOWN gives an empty id.
        assertEquals("US-Scrabble-prefix-TE-5", engine.getSearchId(SearchType.PREFIX, "TE", 5))
        assertEquals("US-Scrabble-QnoU-0", engine.getSearchId(SearchType.Q_NO_U, "", 0))
        assertEquals("", engine.getSearchId(SearchType.UNKNOWN, "TEA", 0))
    }

    @Test
    fun saveWordsWritesOneWordALine() {
        val file = File.createTempFile("words", ".txt")
        // Words are written in the given order, one per line.
        engine.saveWords(arrayListOf("TEA", "EAT"), file.path)
        assertEquals(listOf("TEA", "EAT"), file.readLines())
    }
}
