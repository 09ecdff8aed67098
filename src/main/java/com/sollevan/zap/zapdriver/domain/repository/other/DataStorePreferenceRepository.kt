/*
 * Declares a suspend contract for saving the chosen language as an integer.
 */
package com.sollevan.zap.zapdriver.domain.repository.other

interface DataStorePreferenceRepository {

    suspend fun setLanguage(language: Int)

}
