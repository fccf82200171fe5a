package com.cydaren.anagram

/**
 * Raised by WordApi when the definitions service answers with an error.
 */
class ApiException(message: String) : Exception(message)
