/*
 * A mutable holder whose fields stay null until set one by one.
 */
package com.cydaren.anagram

/**
 * One definition read by Wordnik.
 */
class WordDefinition {
    var partOfSpeech: String? = null
    var source: String? = null
    var text: String? = null
    var sourceDictionary: String? = null
    var attributionText: String? = null
}
