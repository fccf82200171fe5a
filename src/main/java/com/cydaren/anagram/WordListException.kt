/*
 * Exception raised when the catalogue yields no word lists.
 */
package com.cydaren.anagram

class WordListException(message: String) : Exception(message)
