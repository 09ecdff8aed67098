/*
 * A top-level delegated property, so every Context reaches one shared preferences DataStore, saved
 * in a file named data_store.
 */
package com.sollevan.zap.zapdriver.di.networkmodule

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.Preferences

val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "data_store")
