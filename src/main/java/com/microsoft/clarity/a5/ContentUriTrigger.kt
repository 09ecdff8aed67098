/*
 * Holds a Uri and a Boolean flag, with equality and hashing that compare both fields.
 */
package com.microsoft.clarity.a5

import android.net.Uri

class ContentUriTrigger(@JvmField val b_3: Boolean,
                        @JvmField val a: Uri) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != ContentUriTrigger::class.java) return false

        other as ContentUriTrigger

        if (a != other.a) return false
        if (b_3 != other.b_3) return false

        return true
    }

    override fun hashCode(): Int {
        var result = a.hashCode()
        // 1231 and 1237 are the values Java's Boolean.hashCode gives for true and false.
        result = 31 * result + if(b_3) 1231 else 1237
        return result
    }
}
