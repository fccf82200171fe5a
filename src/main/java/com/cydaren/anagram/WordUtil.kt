/*
 * Each matcher compares byte arrays either position by position or by letter counts. It returns a
 * boolean or a flag for SearchResult to mark. Bytes are compared exactly as given, so callers must
 * pass words and inputs already in one case.
 */
package com.cydaren.anagram

/**
 * Letter matching used by the engine. Words and inputs are letter bytes of equal case; a flag is
 * an Int whose bit i marks letter i of the word (matched by a wildcard or by the searched part),
 * and -1 means no match.
 */
object WordUtil {
    const val WILDCARD: Byte = 0x3F // ?

    /**
     * Multi-letter tiles (Spanish CH, LL, RR) stored as one lower-case character.
     */
    val doubleToSingleMap = mapOf("CH" to 'c', "LL" to 'l', "RR" to 'r')

    private const val VOWELS = "AEIOUaeiou"

    /**
     * Masking with 0xff maps each byte to a char from 0 to 255 instead of a negative value.
     */
    fun toCharArray(word: ByteArray) = CharArray(word.size) { (word[it].toInt() and 0xff).toChar() }

    /**
     * Both ends count: getWordFlag(1, 3) sets bits 1, 2 and 3, which is 14.
     */
    fun getWordFlag(startIndex: Int, endIndex: Int): Int {
        var flags = 0
        for (i in startIndex..endIndex) flags = setWordFlag(flags, i)
        return flags
    }

    fun setWordFlag(flags: Int, index: Int) = flags or (1 shl index)

    /**
     * The word uses all the input letters once each, a wildcard standing for any one letter.
     */
    fun matchAnagram(inputs: ByteArray, word: ByteArray): Int {
        return if (inputs.size != word.size) -1 else matchWordBuild(inputs, word)
    }

    /**
     * Every letter of the word comes from the inputs, each input used at most once; the letters
     * that only a wildcard could give are flagged.
     */
    fun matchWordBuild(inputs: ByteArray, word: ByteArray): Int {
        // Example: inputs TA? and word CAT: C has no count so the wildcard takes it and bit 0 is
        // set, A and T use their counts, and the result is 1.
        val counts = IntArray(256)
        var wildcards = 0
        for (b in inputs) if (b == WILDCARD) wildcards++ else counts[b.toInt() and 0xff]++
        var flags = 0
        for ((i, b) in word.withIndex()) {
            val c = b.toInt() and 0xff
            if (counts[c] > 0) counts[c]--
            else if (wildcards > 0) {
                wildcards--
                flags = setWordFlag(flags, i)
            } else return -1
        }
        return flags
    }

    /**
     * True only when no wildcard was needed, since a wildcard-filled letter makes the flag
     * non-zero.
     */
    fun isBuildFrom(inputs: ByteArray, word: ByteArray) = matchWordBuild(inputs, word) == 0

    /**
     * The word holds every input letter (as many times as given); those letters are flagged.
     */
    fun containLetters(word: ByteArray, inputs: ByteArray): Int {
        var flags = 0
        for (b in inputs) {
            // The first unused matching position is taken, so inputs EE need two separate E
            // positions in the word.
            val i = word.indices.firstOrNull { word[it] == b && flags and (1 shl it) == 0 } ?: return -1
            flags = setWordFlag(flags, i)
        }
        return flags
    }

    /**
     * Index of the first place where the inputs stand in the word, or -1.
     */
    fun matchContaining(inputs: ByteArray, word: ByteArray): Int {
        // When the inputs are longer than the word the range is empty and the result is -1.
        for (start in 0..word.size - inputs.size) {
            if (matchAt(inputs, word, start)) return start
        }
        return -1
    }

    fun matchPattern(inputs: ByteArray, word: ByteArray) = inputs.size == word.size && matchAt(inputs, word, 0)

    fun matchPrefix(inputs: ByteArray, word: ByteArray) = inputs.size <= word.size && matchAt(inputs, word, 0)

    /**
     * Example: inputs ?NG against SING are checked from index 1, matching ING.
     */
    fun matchSuffix(inputs: ByteArray, word: ByteArray) =
        inputs.size <= word.size && matchAt(inputs, word, word.size - inputs.size)

    private fun matchAt(inputs: ByteArray, word: ByteArray, start: Int): Boolean {
        for (i in inputs.indices) {
            if (inputs[i] != WILDCARD && inputs[i] != word[start + i]) return false
        }
        return true
    }

    /**
     * A Q that is not followed by a U.
     */
    fun isQwithoutU(word: ByteArray): Boolean {
        for (i in word.indices) {
            val c = word[i].toInt().toChar().uppercaseChar()
            // Examples: QAT and a word ending in Q give true, QUIT gives false.
            if (c == 'Q' && (i + 1 == word.size || word[i + 1].toInt().toChar().uppercaseChar() != 'U')) return true
        }
        return false
    }

    fun getVowelCount(word: ByteArray) = word.count { VOWELS.indexOf(it.toInt().toChar()) >= 0 }
}
