/*
 * Sort orders with integer codes; invoke maps a code back, throwing when unknown.
 */
package com.cydaren.anagram

enum class WordSorting(val value: Int) {
    ALPHABET(0), SCORE_DESC(1), SCORE_ASC(2);

    companion object {
        private val map = WordSorting.values().associateBy(WordSorting::value)
        operator fun invoke(type: Int) = map[type]!!
    }
}
