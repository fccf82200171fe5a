package com.cydaren.anagram

import kotlinx.serialization.Serializable

/**
 * One definition of a word as the definitions service returns it.
 */
@Serializable
data class Definition(
    val word: String = "",
    val partOfSpeech: String? = null,
    val text: String? = null,
    val sourceDictionary: String? = null,
    val attributionText: String? = null
)
