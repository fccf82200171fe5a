/*
 * Collects the words a search adds, each scored by engine.wordGames at the moment it is added, so
 * a later game change does not rescore them. sortedWords gives a sorted copy without touching
 * words. toHtml builds a clickable page from that copy and bolds each letter whose flag bit is
 * set.
 */
package com.cydaren.anagram

/**
 * The words the engine's last search found. Each keeps the flag of the letters that a wildcard or
 * the searched part matched, and its score in the engine's game; toHtml renders the result page.
 */
class SearchResult(private val engine: AnagramEngine) {

    /**
     * text builds a new String from letters on each read, and sorting reads it once per
     * comparison.
     */
    class Word(val letters: CharArray, val flag: Int, val score: Int) {
        val text get() = String(letters)
    }

    var sorting = WordSorting.ALPHABET
    val words = ArrayList<Word>()

    /**
     * Starts the result of a new search; the words are scored in the engine's game.
     */
    fun initialize(searchType: SearchType, letters: String, size: Int, gamesType: Int) {
        // Earlier results are dropped so the adds of the new search start from an empty list.
        words.clear()
    }

    /**
     * Flag 0: no letter is marked.
     */
    fun add(word: CharArray) = add(word, 0)

    fun add(word: CharArray, flag: Int) {
        words.add(Word(word, flag, engine.wordGames.scoreWord(word)))
    }

    /**
     * The words in the order of sorting; equal scores keep alphabetical order.
     */
    fun sortedWords(): List<Word> = when (sorting) {
        WordSorting.ALPHABET -> words.sortedBy { it.text }
        WordSorting.SCORE_DESC -> words.sortedWith(compareByDescending<Word> { it.score }.thenBy { it.text })
        WordSorting.SCORE_ASC -> words.sortedWith(compareBy<Word> { it.score }.thenBy { it.text })
    }

    /**
     * One line per word length (longest first) when the search returns several lengths. A tapped
     * word calls WordList.onWordSelected of the page's host; flagged letters are marked.
     */
    fun toHtml(mode: SearchType, dictionary: WordList, wordLength: Int): CharSequence {
        val html = StringBuilder()
        html.append("<html><head><style>body{font-family:monospace}b{color:#c62828}")
            .append("a{display:inline-block;margin:4px 8px;color:#0d47a1}sub{color:#555}</style></head><body>")
        html.append("<p>").append(mode).append(" - ").append(dictionary.caption)
        if (wordLength > 0) html.append(" - ").append(wordLength).append(" letters")
        html.append(": ").append(words.size).append(" words</p>")
        // For multi-length searches the words are grouped by length, longest first, each group
        // keeping the sorted order; otherwise one group under key 0 gets no length heading.
        val groups = if (mode.isMultiSizeReturn()) sortedWords().groupBy { it.letters.size }.toSortedMap(reverseOrder())
        else mapOf(0 to sortedWords())
        for ((length, group) in groups) {
            html.append("<div>")
            if (length > 0) html.append("<p>").append(length).append(" letters</p>")
            for (word in group) {
                html.append("<a onclick=\"WordList.onWordSelected('").append(word.text).append("')\">")
                for ((i, c) in word.letters.withIndex()) {
                    // Example: CAT with flag 5 (bits 0 and 2) renders C and T in bold and A plain.
                    if (word.flag and (1 shl i) != 0) html.append("<b>").append(c).append("</b>") else html.append(c)
                }
                html.append("<sub>").append(word.score).append("</sub></a>")
            }
            html.append("</div>")
        }
        return html.append("</body></html>")
    }
}
