/*
 * Reads a word stream as records of size word bytes followed by a two-byte little-endian tag. Only
 * records whose tag has every bit of dict set are kept, and when encrypted, those words are XORed
 * back with a fixed key. Every call consumes the same stream, so each read continues where the
 * last stopped, and position counts the matches returned.
 */
package com.cydaren.anagram

import java.io.Closeable
import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream

class WordReader(
    private val stream: InputStream,
    private val size: Int,
    private val dict: Int,
    private val encrypted: Boolean
) : Closeable {
    val wildcard: Byte = 0x3F
    private var position = 0

    fun getPosition() = position

    override fun close() {
        try {
            stream.close()
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
    }

    fun forEach(onItem: (ByteArray) -> Unit) {
        // One buffer is refilled for every match, so onItem must copy the bytes to keep them.
        val wrd = ByteArray(size)
        while (read(wrd)) onItem(wrd)
    }

    fun read(): ByteArray? {
        val reader = DataInputStream(stream)
        try {
            val wrd = ByteArray(size)
            while (reader.read(wrd) != -1) {
                // Example: dict 4 and tag 6 give 6 and 4 = 4, a match. Tag 3 gives 0, so that
                // record is skipped.
                val tag = (reader.readByte().toInt() and 0xff) or ((reader.readByte()
                    .toInt() and 0xff) shl 8)
                if (tag and dict == dict) {
                    position++
                    if (encrypted) wrd.xorBy(0X61)
                    return wrd
                }
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        return null
    }

    fun seekXXX(letter: Byte): Boolean {
        if (letter == wildcard) return false
        val reader = DataInputStream(stream)
        try {
            val word = ByteArray(size)
            while (reader.read(word) != -1) {
                reader.skipBytes(2)
                if (word[0] <= letter) return true
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        return false
    }

    fun read(word: ByteArray): Boolean {
        val reader = DataInputStream(stream)
        try {
            while (reader.read(word) != -1) {
                val tag = (reader.readByte().toInt() and 0xff) or ((reader.readByte()
                    .toInt() and 0xff) shl 8)
                if (tag and dict == dict) {
                    position++
                    if (encrypted) word.xorBy(0X61)
                    return true
                }
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        return false
    }
}
