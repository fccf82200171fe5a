/*
 * Describes one word list from the catalogue and prepares text for it. French input loses its
 * accents, configured multi-letter sequences are folded into single characters, and words are
 * encoded with the list's charset.
 */
package com.cydaren.anagram

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.text.Normalizer

class WordList(
    val id: Int,
    val name: String,
    val description: CharSequence,
    val caption: CharSequence,
    val language: String = "en",
    val mask: Int,
    val definitionAvailable: Boolean,
    val doubleLetters: Array<String> = arrayOf(),
    val charset: String = "ASCII"
) {
    /**
     * Computed once at construction, so doubleToSingleLetters returns the input untouched for
     * lists without double letters.
     */
    val containDoubleLetter = doubleLetters.isNotEmpty()

    /**
     * Replacements run in array order, each working on the result of the previous one.
     */
    fun doubleToSingleLetters(letters: String) = if (!containDoubleLetter) letters else
        doubleLetters.fold(letters) { out, str ->
            out.replace(str, WordUtil.doubleToSingleMap[str].toString())
        }

    fun getAsciiBytes(word: String): ByteArray {
        return try {
            word.toByteArray(Charset.forName(charset))
        } catch (ex: UnsupportedEncodingException) {
            ex.printStackTrace()
            byteArrayOf()
        }
    }

    fun parseInputLetters(input: String): String {
        return when (language) {
            "fr" -> {
                // decompose combined character(s) to single character and accents (é -> e + accent)
                val temp: String = Normalizer.normalize(input, Normalizer.Form.NFD)
                // remove accent from string
                Regex("\\p{InCombiningDiacriticalMarks}+").replace(temp, "")
            }
            else -> input
        }
    }

    /**
     * Lists display by description wherever toString is used.
     */
    override fun toString(): String {
        return description.toString()
    }
}
