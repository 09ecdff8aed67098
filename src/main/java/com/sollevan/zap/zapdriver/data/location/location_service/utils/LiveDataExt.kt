package com.sollevan.zap.zapdriver.data.location.location_service.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Pairs the latest value of this LiveData with the latest of [other]; nothing is emitted until
 * both have a value.
 */
fun <A, B> LiveData<A>.combineLatestWith(other: LiveData<B>): LiveData<Pair<A, B>> =
    MediatorLiveData<Pair<A, B>>().apply {
        var lastA: A? = null
        var lastB: B? = null

        fun update() {
            val a = lastA
            val b = lastB
            if (a != null && b != null) value = Pair(a, b)
        }

        addSource(this@combineLatestWith) {
            lastA = it
            update()
        }
        addSource(other) {
            lastB = it
            update()
        }
    }
