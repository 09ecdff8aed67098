/*
 * Implements DataStorePreferenceRepository, built with an Android Context, and exposes a suspend
 * setLanguage that takes the language as an Int.
 */
package com.sollevan.zap.zapdriver.data.repository.other

import android.content.Context

import com.sollevan.zap.zapdriver.domain.repository.other.DataStorePreferenceRepository

class DataStorePreferenceRepositoryImpl(
    context: Context
) : DataStorePreferenceRepository {
    override suspend fun setLanguage(language: Int) {
        TODO("Not yet implemented")
    }


}
