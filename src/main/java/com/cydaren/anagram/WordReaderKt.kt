/*
 * XORs every byte of the array in place with one key.
 */
package com.cydaren.anagram

import kotlin.experimental.xor

fun ByteArray.xorBy(key: Byte) {
    for (i in 0 until size) {
        this[i] = this[i] xor key
    }
}
