/*
 * Defines the kinds of word search, each with a fixed numeric id, and maps them to and from the
 * string-array resources behind the search-type picker. initialize must run first. It loads the
 * display names, the ids in picker order and the default type. fromResourcePosition,
 * getResourcePosition, toString and the String overload of fromId all read that state. The boolean
 * helpers tell callers which inputs each type needs or accepts.
 */
package com.cydaren.anagram

import android.content.Context

enum class SearchType constructor(val id: Int) {
    ANAGRAM(0),
    PATTERN(1),
    PREFIX(2),
    SUFFIX(3),
    LETTER2(4),
    LETTER3(5),
    BY_LENGTH(6),
    BUILD(7),
    FORMULA(8),
    CONTAINING(9),
    Q_NO_U(10),
    CONTAIN_LETTERS(11),
    FORMULA7(12),
    FORMULA8(13),
    VOWEL_HEAVY(14),
    NO_VOWEL(15),
    UNKNOWN(99)
    ;

    companion object {
        lateinit var names: Array<String>; private set
        private lateinit var resourceValues: Array<Int>
        lateinit var default: SearchType; private set

        /**
         * Any id not listed, such as 42, resolves to UNKNOWN rather than throwing.
         */
        fun fromId(id: Int): SearchType {
            return entries.firstOrNull { st -> st.id == id } ?: UNKNOWN
        }

        /**
         * Null or empty text yields the default loaded by initialize; otherwise the text must
         * parse as an integer, so "3" gives SUFFIX while non-numeric text throws
         * NumberFormatException.
         */
        fun fromId(id: String?): SearchType {
            if (id.isNullOrEmpty()) return default
            return fromId(id.toInt())
        }

        /**
         * pos indexes the loaded value array, and out-of-range positions, including -1, give
         * UNKNOWN.
         */
        fun fromResourcePosition(pos: Int): SearchType {
            return if (pos > -1 && pos < resourceValues.size) fromId(resourceValues[pos]) else UNKNOWN
        }

        fun initialize(context: Context) {
            names = context.resources.getStringArray(R.array.search_type)
            // toString reads names at the index found in this array, so the two arrays are read as
            // parallel.
            resourceValues = context.resources.getStringArray(R.array.search_type_values).map { it.toInt() }.toTypedArray()
            default = fromId(context.resources.getString(R.string.default_search_type).toInt())
        }
    }

    /**
     * Linear scan of the loaded values that returns -1 when this type's id is not listed in the
     * resource.
     */
    fun getResourcePosition(): Int {
        for (i in resourceValues.indices) {
            if (resourceValues[i] == id) return i
        }
        return -1
    }

    fun isFormula(): Boolean {
        return this == FORMULA7 || this == FORMULA8
    }

    fun isInputSortAllow(): Boolean {
        return this == ANAGRAM || this == BUILD || this == CONTAIN_LETTERS || this == FORMULA7 || this == FORMULA8
    }

    fun isMultiSizeReturn(): Boolean {
        return this == PREFIX || this == SUFFIX || this == BUILD || this == CONTAINING || this == Q_NO_U ||
                this == CONTAIN_LETTERS || this == VOWEL_HEAVY || this == NO_VOWEL
    }

    fun isNoInputRequire(): Boolean {
        // inverse logic
        return this == LETTER2 || this == LETTER3 || this == Q_NO_U || this == VOWEL_HEAVY || this == NO_VOWEL
    }

    fun isNoLettersRequire(): Boolean {
        // inverse logic
        return this == LETTER2 || this == LETTER3 || this == BY_LENGTH || this == Q_NO_U || this == VOWEL_HEAVY || this == NO_VOWEL
    }

    fun isNoSizeRequire(): Boolean {
        // inverse logic
        return this == ANAGRAM || this == PATTERN || this == LETTER2 || this == LETTER3 || this == FORMULA7 || this == FORMULA8
    }

    fun isOneLetterAllow(): Boolean {
        return this == PREFIX || this == SUFFIX || this == CONTAINING || this == CONTAIN_LETTERS
    }

    fun isOnlySizeRequire(): Boolean {
        return this == BY_LENGTH
    }

    fun isWildcardNotAllow(): Boolean {
        return this == CONTAIN_LETTERS || this == FORMULA7 || this == FORMULA8
    }

    /**
     * Shows the picker label, or empty text for a type missing from the value array.
     */
    override fun toString(): String {
        val pos = getResourcePosition()
        return if (pos > -1) names[pos] else ""
    }

}
