/*
 * The first getInstance call builds the instance under a lock and drops the creator; later calls
 * return the stored instance and ignore their argument.
 */
package com.cydaren.anagram

/**
 * Base of a companion object that creates its class once, from the first argument given.
 */
open class SingletonHolder<T, A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator
    @Volatile private var instance: T? = null

    fun getInstance(arg: A): T {
        instance?.let { return it }
        return synchronized(this) {
            instance ?: creator!!(arg).also {
                instance = it
                creator = null
            }
        }
    }
}
