/*
 * Runs word-game searches (anagrams, patterns, prefixes, suffixes, buildable words and several
 * letter filters) over word lists stored one per word length, and feeds the matches into a shared
 * SearchResult. A public search call stores the context and the requested size in fields,
 * initialises the result, then dispatches to a private search. That search picks a range of
 * lengths through getSizes and streams each length's list through filterWords or
 * filterWordsWithFlag. Those filters open one WordReader per length, test every word with a
 * predicate, and add each match, with a flag when the predicate returns something other than -1.
 * Because the context and size live in fields, the helpers rely on search, checkWord or checkWords
 * having set them first.
 */
package com.cydaren.anagram

import android.content.Context
import android.util.Log

import androidx.preference.PreferenceManager

import java.io.IOException
import java.io.InputStream
import java.io.PrintWriter
import java.util.Arrays
import java.util.Locale

class AnagramEngine private constructor(context: Context) {
    private var inputSize = 0 // 0 is all sizes
    private val ASTERISK: Byte // * in ASCII
    private val QUESTIONMARK: Byte
    /**
     * Assigned by each public entry point; getWordReader and hasWordList dereference it with !!,
     * so a null here throws NullPointerException as soon as a list is opened.
     */
    private var searchContext: Context? = null // search method require context


    val searchResult: SearchResult
    val wordGames: WordGames
    /**
     * Upper bound used by allSizes and the default top of getSizes; it has no effect while
     * inputSize is nonzero.
     */
    var maxWordSize = 15
    private val allSizes: IntRange get() = getSizes(MIN_WORD_SIZE, maxWordSize)

    private fun browseWords(size: Int): Int {
        return readWords(size) { word -> searchResult.add(word) }
    }

    /**
     * Builds words at every length from MIN_WORD_SIZE up to the number of input bytes, so "tac"
     * with inputSize 0 scans lengths 2..3. When a '?' is present, the flagged scan is used so that
     * each match keeps the value matchWordBuild returns.
     */
    private fun buildWords(inputLetters: String): Int {
        if (inputLetters.isBlank()) return 0

        val inputs = wordList.getAsciiBytes(inputLetters)
        val hasWildcard = inputLetters.contains("?")
        val sizes = getSizes(MIN_WORD_SIZE, inputs.size)

        return if (hasWildcard)
            filterWordsWithFlag(sizes) { word -> WordUtil.matchWordBuild(inputs, word) }
        else
            filterWords(sizes) { word -> WordUtil.isBuildFrom(inputs, word) }
    }

    private fun filterWords(size: Int, predicate: (ByteArray) -> Boolean): Int {
        return filterWords(size..size, predicate)
    }

    /**
     * Skips lengths whose list cannot be opened, then scans each remaining length in ascending
     * order, so results arrive grouped by length; the count covers all lengths.
     */
    private fun filterWords(sizes: IntRange, predicate: (ByteArray) -> Boolean): Int {
        var matchCount = 0

        sizes.filter(::hasWordList).forEach { size ->
            getWordReader(size).use { reader ->
                reader.forEach { word ->
                    if (predicate(word)) {
                        matchCount++
                        searchResult.add(WordUtil.toCharArray(word))
                    }
                }
            }
        }
        return matchCount
    }

    private fun filterWordsWithFlag(size: Int, predicate: (ByteArray) -> Int): Int {
        return filterWordsWithFlag(size..size, predicate)
    }

    /**
     * Same scan, but the predicate signals a miss with -1 and otherwise returns a flag stored with
     * the word; 0 still counts as a match.
     */
    private fun filterWordsWithFlag(sizes: IntRange, predicate: (ByteArray) -> Int): Int {
        var matchCount = 0

        sizes.filter(::hasWordList).forEach { size ->
            getWordReader(size).use { reader ->
                reader.forEach { word ->
                    val flag = predicate(word)
                    if (flag != -1) {
                        matchCount++
                        searchResult.add(WordUtil.toCharArray(word), flag)
                    }
                }
            }
        }
        return matchCount
    }

    private fun format(pattern: String, vararg args: Any?): String {
        return String.format(Locale.ENGLISH, pattern, *args)
    }

    /**
     * A nonzero inputSize overrides both bounds and yields that single size. Otherwise the range
     * runs from minSize, raised to at least MIN_WORD_SIZE, up to maxSize. Example: minSize 1 and
     * maxSize 15 give 2..15, while inputSize 7 gives 7..7.
     */
    private fun getSizes(minSize: Int = MIN_WORD_SIZE, maxSize: Int = maxWordSize): IntRange {
        return if (inputSize == 0) minSize.coerceAtLeast(MIN_WORD_SIZE)..maxSize else inputSize..inputSize
    }

    /**
     * The last WordReader argument is false only when the current list's language is "es"; the
     * caller owns the reader and closes it through use.
     */
    private fun getWordReader(wordSize: Int): WordReader {
        val datInput: InputStream = wordLists.loadWordList(searchContext!!, wordSize)!!
        return WordReader(datInput, wordSize, wordList.mask, !wordList.language.equals("es"))
    }

    /**
     * Probes for a list by opening its stream and closing it at once; a null stream means there is
     * no list for that length.
     */
    private fun hasWordList(wordSize: Int): Boolean {
        val datInput = wordLists.loadWordList(searchContext!!, wordSize) ?: return false
        datInput.close()
        return true
    }

    private fun matchPatternAsterisk(inputs: ByteArray, wordChars: ByteArray): Int {
        // Simple wildcard pattern (prefix*, *suffix, *), without find.
        // Multiple asterisks are treated as one
        var flags = 0
        var w = 0 // word chars index
        var i = 0 // input chars index

        var lastAster = -1
        var lastAsterWord = 0

        while (w < wordChars.size) {
            val c = if (i < inputs.size) inputs[i].toInt().toChar() else null  // Char? null

            if (c != null && c == wordChars[w].toInt().toChar() || c == '?') {
                if (c == '?') flags = flags or (1 shl w)
                i++
                w++
            } else if (c == '*') {
                lastAster = i
                lastAsterWord = w
                i++
            } else if (lastAster != -1) {
                i = lastAster + 1
                lastAsterWord++
                w = lastAsterWord
                flags = flags or (1 shl w)
            } else return -1
        }

        // Skip trailing '*' in inputs
        while (i < inputs.size && (inputs[i].toInt().toChar()) == '*') i++
        return if (i == inputs.size) flags else -1
    }

    /**
     * Matches a pattern of letters, '?' and '*', where '?' takes exactly one letter and each '*'
     * takes one or more. It returns a bitmask with bit n set for every word position filled by a
     * wildcard, or -1 when there is no match. On a mismatch after a '*', the input restarts just
     * after that '*', which absorbs one more word letter. Trace "c*t" on "cart": 'c' matches; '*'
     * takes 'a' (bit 1); 't' fails on 'r', so '*' also takes 'r' (bit 2); then 't' matches, giving
     * 6.
     */
    private fun matchPatternWithMask(inputs: ByteArray, wordChars: ByteArray): Int {
        // Simple wildcard pattern (prefix*, *suffix, *), without find.
        // Multiple asterisks are treated as one

        if (wordChars.size > 32) {
            throw IllegalArgumentException("Word length exceeds 32, cannot store match info in Int bitmask.")
        }

        var flags = 0
        var w = 0 // word chars index
        var i = 0 // input chars index

        var lastAster = -1
        var lastAsterWord = 0

        while (w < wordChars.size) {
            val c = if (i < inputs.size) inputs[i].toInt().toChar() else null  // Char? null

            // && binds tighter than ||, so a '?' matches any letter while one remains in the
            // pattern.
            if (c != null && c == wordChars[w].toInt().toChar() || c == '?') {
                if (c == '?') flags = flags or (1 shl w)
                i++
                w++
            } else if (c == '*') {
                if (w == wordChars.size) return -1
                flags = flags or (1 shl w)
                lastAster = i
                lastAsterWord = w
                i++
                w++
            } else if (lastAster != -1) {
                i = lastAster + 1
                w = lastAsterWord + 1
                // Marks the letter the '*' swallowed in this retry before lastAsterWord moves on
                // to the next position.
                flags = flags or (1 shl lastAsterWord)
                lastAsterWord = w
            } else return -1
        }

        // A '*' left in inputs must match at least one letter, so the word fails
        while (i < inputs.size && (inputs[i].toInt().toChar()) == '*') return -1
        // The word is used up, so it matches only if the whole pattern was consumed as well;
        // leftover pattern symbols mean the pattern needs a longer word.
        return if (i == inputs.size) flags else -1
    }

    private fun readRawWords(size: Int, onItem: (ByteArray) -> Unit): Int {
        var count = 0
        getWordReader(size).use { reader ->
            reader.forEach { word ->
                count++
                onItem(word)
            }
        }
        return count
    }

    private fun readWords(size: Int, onItem: (CharArray) -> Unit): Int {
        return readWords(size..size, onItem)
    }

    private fun readWords(sizes: IntRange, onItem: (CharArray) -> Unit): Int {
        var count = 0
        sizes.forEach { size ->
            getWordReader(size).use { reader ->
                reader.forEach { word ->
                    count++
                    onItem(WordUtil.toCharArray(word))
                }
            }
        }
        return count
    }

    /**
     * Scans only the list whose length equals the input byte count, so "?act" looks at 4-letter
     * words only.
     */
    private fun searchAnagram(inputLetters: String): Int {
        val inputs = wordList.getAsciiBytes(inputLetters)
        return filterWordsWithFlag(inputs.size) { word -> WordUtil.matchAnagram(inputs, word) }
    }

    /**
     * Scans from the input length up to maxWordSize: "abc" with inputSize 0 covers lengths 3..15,
     * and each word is kept if containLetters accepts it.
     */
    private fun searchContainLetters(inputLetters: String): Int {
        val inputs = wordList.getAsciiBytes(inputLetters)
        return filterWordsWithFlag(getSizes(inputs.size)) { word -> WordUtil.containLetters(word, inputs) }
    }

    /**
     * matchContaining gives the start of the input inside the word, negative when absent, and the
     * flag spans that run. Example: "at" in "bath" starts at 1, giving span 1..2.
     */
    private fun searchContaining(inputLetters: String, inputSize: Int): Int {
        val inputs = wordList.getAsciiBytes(inputLetters)
        return filterWordsWithFlag(getSizes(inputs.size)) { word ->
            val index = WordUtil.matchContaining(inputs, word)
            if (index <= -1) -1 else WordUtil.getWordFlag(index, index + inputs.size - 1)
        }
    }

    private fun searchNoVowel(): Int {
        return filterWords(allSizes) { word -> WordUtil.getVowelCount(word) == 0 }
    }

    private fun searchPattern(inputLetters: String): Int {
        // Simple wildcard pattern (prefix*, *suffix, *), without find.
        if (inputLetters.contains('*')) {
            // Collapses doubled and tripled asterisks before the pattern bytes are built.
            val wildcardInput = inputLetters.replace("***", "*").replace("**", "*")
            val inputs = wordList.getAsciiBytes(wildcardInput)

            val wordLength = inputs.count { it == ASTERISK } // wildcard count in input
            // Lengths from the count of non-asterisk symbols upward are scanned;
            // matchPatternWithMask then rejects words that are too short.
            val wordSize = inputs.size - wordLength
            return filterWordsWithFlag(getSizes(wordSize)) { word ->
                matchPatternWithMask(inputs, word)  // WordLength > 32 throw IllegalArgumentException
            }
        }

        // else no asterisk
        val inputs = wordList.getAsciiBytes(inputLetters)
        // Without '*' the pattern has a fixed length, so every match has its '?' in the same
        // positions, and one flag is built for all of them. Example: "c?t" flags position 1.
        var foundFlags = 0
        for ((i, b) in inputs.withIndex()) {
            if (b == WordUtil.WILDCARD) {
                foundFlags = WordUtil.setWordFlag(foundFlags, i)
            }
        }

        // A pattern without wildcards needs no flag, so the plain scan is used.
        return if (foundFlags == 0)
            filterWords(inputs.size) { word -> WordUtil.matchPattern(inputs, word) }
        else
            filterWordsWithFlag(inputs.size) { word ->
                val isFound = WordUtil.matchPattern(inputs, word)
                if (isFound) foundFlags else -1
            }
    }

    private fun searchPrefix(inputLetters: String): Int {
        if (inputLetters.isBlank()) return 0

        val inputs = wordList.getAsciiBytes(inputLetters)
        // Every prefix match gets the same span, 0..len-1, and words shorter than the prefix are
        // never scanned.
        val flags = WordUtil.getWordFlag(0, inputs.size - 1)
        return filterWordsWithFlag(getSizes(inputs.size, maxWordSize)) { word ->
            val isPrefix = WordUtil.matchPrefix(inputs, word)
            if (isPrefix) flags else -1
        }
    }

    private fun searchQwithoutU(): Int {
        return filterWords(allSizes) { word -> WordUtil.isQwithoutU(word) }
    }

    private fun searchSuffix(inputLetters: String): Int {
        if (inputLetters.isBlank()) return 0

        val inputs = wordList.getAsciiBytes(inputLetters)
        return filterWordsWithFlag(getSizes(inputs.size, maxWordSize)) { word ->
            val isSuffix = WordUtil.matchSuffix(inputs, word)
            if (isSuffix) {
                // The span depends on each word's length: "ing" in "walking" spans 4..6.
                val startIndex = word.size - inputs.size
                val endIndex = word.size - 1
                WordUtil.getWordFlag(startIndex, endIndex)
            } else -1
        }
    }

    private fun searchVowelHeavy(): Int {
        return filterWords(allSizes) { word ->
            val countVowels = WordUtil.getVowelCount(word)
            // Example: 4 vowels in 5 letters is 80% and passes; 3 in 5 is 60% and fails.
            val vowelPercentage = countVowels * 100.0 / word.size
            vowelPercentage >= 70.0
        }
    }

    /**
     * Exact lookup: scans only the list matching the word's byte length and stops at the first
     * byte-for-byte equal entry. Empty input or a missing list gives false, and use closes the
     * reader even on the early return.
     */
    fun checkWord(context: Context, input: String): Boolean {
        searchContext = context
        if (input.isNotEmpty()) {
            val inputs = wordList.getAsciiBytes(input)
            if (!hasWordList(inputs.size)) return false
            getWordReader(inputs.size).use { reader ->
                var isFound = false
                var wordChars: ByteArray? = null

                while (!isFound && reader.read().also { wordChars = it } != null) {
                    isFound = wordChars.contentEquals(inputs)
                }
                return isFound
            }
        }
        return false
    }

    /**
     * Passes only when every non-empty word is found and returns false at the first miss. Empty
     * strings are skipped, so a list with no non-empty words returns false, because isCheckPassed
     * is never set.
     */
    fun checkWords(context: Context, inputs: List<String>): Boolean {
        searchContext = context
        var isCheckPassed = false

        for (word in inputs) {
            if (word.isNotEmpty()) {
                val inputBytes = wordList.getAsciiBytes(word)
                if (!hasWordList(inputBytes.size)) return false
                getWordReader(inputBytes.size).use { reader ->
                    var wordChars: ByteArray? = null
                    // Reset for each word so an earlier success cannot carry over to this word.
                    isCheckPassed = false
                    while (!isCheckPassed && reader.read().also { wordChars = it } != null) {
                        isCheckPassed = wordChars.contentEquals(inputBytes)
                    }

                    if (!isCheckPassed) return false

                }
            }
        }
        return isCheckPassed
    }

    fun logWord(word: ByteArray) {
        Log.d(TAG, Arrays.toString(WordUtil.toCharArray(word)) + " " + Arrays.toString(word))
    }

    /**
     * Writes one word per line, creating or truncating fileName; a failure to open is reported on
     * standard error and the method returns normally.
     */
    fun saveWords(words: ArrayList<String>, fileName: String) {
        try {
            val output = PrintWriter(fileName)
            for (word in words) {
                output.println(word)
            }
            output.close()
        } catch (e: IOException) {
            System.err.println("Error opening file.")
        }
    }

    fun search(
        context: Context,
        searchType: SearchType,
        letters: String,
        size: Int,
    ): Int {
        // Both fields must be set before dispatch, because getSizes and getWordReader read them
        // during the search.
        searchContext = context
        inputSize = size
        searchResult.initialize(searchType, letters, size, wordGames.getGamesType())
        // Returns the number of matches, or of words listed for browse types; types not handled
        // here return 0.
        return when (searchType) {
            SearchType.ANAGRAM -> searchAnagram(letters)
            SearchType.PATTERN -> searchPattern(letters)
            SearchType.PREFIX -> searchPrefix(letters)
            SearchType.SUFFIX -> searchSuffix(letters)
            SearchType.CONTAINING -> searchContaining(letters, size)
            SearchType.LETTER2 -> browseWords(2)
            SearchType.LETTER3 -> browseWords(3)
            SearchType.BY_LENGTH -> browseWords(size)
            SearchType.BUILD -> buildWords(letters)
            // Prepending '?' searches anagrams one letter longer than the input; FORMULA8 prepends
            // two.
            SearchType.FORMULA7 -> searchAnagram("?$letters") // สูตรพิเศษ 7 ตัวอักษร
            SearchType.FORMULA8 -> searchAnagram("??$letters") // สูตรพิเศษ 8 ตัวอักษร
            SearchType.Q_NO_U -> searchQwithoutU()
            SearchType.CONTAIN_LETTERS -> searchContainLetters(letters)
            SearchType.VOWEL_HEAVY -> searchVowelHeavy()
            SearchType.NO_VOWEL -> searchNoVowel()
            else -> 0
        }
    }

    /**
     * Sorts by character code, so "tac" becomes "act".
     */
    fun sortLetters(letters: String): String {
        val chars = letters.toCharArray()
        chars.sort()
        return chars.asIterable().joinToString("")
    }

    private fun getSearchId(searchName: String, letters: String, size: Int): String {
        // Blank letters leave them out of the key, as in "QnoU-0".
        return if (letters.isBlank()) "$searchName-$size" else "$searchName-$letters-$size"
    }

    /**
     * Builds a key identifying a search. For types that allow sorted input the letters are sorted
     * first, so "tac" and "cat" both give "anagram-act-0", which is then prefixed with the list
     * name and the game type name. Unhandled types give "".
     */
    fun getSearchId(searchType: SearchType, letters: String, size: Int): String {
        var searchKey = letters
        if (searchType.isInputSortAllow()) searchKey = sortLetters(letters)

        val key = when (searchType) {
            SearchType.ANAGRAM -> getSearchId("anagram", searchKey, 0)
            SearchType.PATTERN -> getSearchId("pattern", searchKey, 0)
            SearchType.PREFIX -> getSearchId("prefix", searchKey, size)
            SearchType.SUFFIX -> getSearchId("suffix", searchKey, size)
            SearchType.CONTAINING -> getSearchId("containing", searchKey, size)
            SearchType.LETTER2 -> "2letters"
            SearchType.LETTER3 -> "3letters"
            SearchType.BY_LENGTH -> "${size}letters"
            SearchType.BUILD -> getSearchId("build", searchKey, size)
            SearchType.FORMULA7 -> getSearchId("formula7", searchKey, 0)
            SearchType.FORMULA8 -> getSearchId("formula8", searchKey, 0)
            SearchType.Q_NO_U -> getSearchId("QnoU", "", size)
            SearchType.CONTAIN_LETTERS -> getSearchId("contain_letters", searchKey, size)
            SearchType.VOWEL_HEAVY -> getSearchId("vowel_heavy", "", size)
            SearchType.NO_VOWEL -> getSearchId("vowel_non", "", size)
            else -> ""
        }
        return if ((key.isNotEmpty())) {
            "${wordList.name}-${wordGames.getGameType().name}-$key"
        } else ""
    }

    fun setWordList(wordListName: String?) {
        // A null or unknown name keeps the current list.
        wordList = wordLists.find(wordListName ?: "") ?: wordList
    }

    val defaultWordList: WordList get() = wordLists.default
    val wordListCount: Int get() = wordLists.count()

    /**
     * The constructor is private; instances come from the SingletonHolder built with the
     * constructor reference, which takes a Context.
     */
    companion object : SingletonHolder<AnagramEngine, Context>(::AnagramEngine) {
        const val TAG = "Anagram"
        const val MIN_WORD_SIZE = 2
        const val MAX_WORD_SIZE = 15
    }


    val wordLists: WordListManager
    var wordList: WordList

    /**
     * wordLists is created first because wordList and wordGames read its default. ASTERISK and
     * QUESTIONMARK are vals without initialisers, so they must be assigned here.
     */
    init {
        SearchType.initialize(context)
        wordLists = WordListManager(context)
        wordList = wordLists.default

        searchResult = SearchResult(this)
        wordGames = WordGames(wordLists.default.language)

        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val listVersion = prefs.getInt("WordListVersion", 0)
        // Stores the current list version in preferences only when it differs from the saved one.
        if (listVersion != wordLists.version) {
            prefs.edit().putInt("WordListVersion", wordLists.version).apply()
        }

        ASTERISK = '*'.code.toByte()
        QUESTIONMARK = '?'.code.toByte()
    }
}
