package com.sollevan.zap.zapdriver.support

import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.di.networkmodule.dataStore as preferences
import com.sollevan.zap.zapdriver.presentation.activity.dataStore
import com.sollevan.zap.zapdriver.presentation.activity.tokenValue
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendStub

/** Seed courier of stubs/backend/seed.json: in shift, parcels in every list, active wallet. */
const val PHONE = "09120000001"
const val PASSWORD = "123456"

/**
 * Starts a fresh backend stand-in (state seeded anew) and points the app at it through the
 * `zapdriver.backend` setting; the Hilt graph of each test's new application reads it.
 */
fun startBackend(): BackendStub =
    BackendStub.start(0).also { System.setProperty("zapdriver.backend", it.baseUrl) }

/** Runs the main looper (and its clock) until [done] holds, while network calls run on their threads. */
fun idleUntil(what: String, timeoutMs: Long = 15_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
}

/**
 * Runs a DataStore call while the main looper runs. The store makes one change at a time and runs
 * each change's block on its caller's dispatcher, so an app write from the main thread waits for the
 * looper: a test that blocked the main thread on the store (runBlocking) would wait forever.
 */
fun <T> onDataStore(call: suspend () -> T): T {
    val result = CoroutineScope(Dispatchers.IO).async { call() }
    val end = System.currentTimeMillis() + 15_000
    while (!result.isCompleted) {
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for the DataStore")
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    return runBlocking { result.await() }
}

/**
 * Lets the app's queued DataStore writes finish before the test ends: Robolectric then empties the
 * main looper, and a write whose block was waiting there would hold the store for the next test.
 */
fun settleDataStore() {
    onDataStore { ApplicationProvider.getApplicationContext<ZapApp>().preferences.edit { } }
}

/**
 * A signed-in courier: asks the stand-in's identity service for tokens, as the password login does,
 * and stores them where the app keeps them (its DataStore), so MainActivity starts signed in.
 */
fun signIn(backend: BackendStub, phone: String = PHONE, password: String = PASSWORD) {
    val body = FormBody.Builder()
        .add("username", phone).add("password", password).add("grant_type", "password")
        .add("client_id", "angular").add("scope", "hasti_api offline_access profile").build()
    val json = OkHttpClient().newCall(Request.Builder().url("${backend.baseUrl}/idp/connect/token").post(body).build())
        .execute().use { JSONObject(it.body!!.string()) }
    val context = ApplicationProvider.getApplicationContext<ZapApp>()
    onDataStore {
        dataStore.storeAccessToken(context, json.getString("access_token"))
        dataStore.storeRefreshToken(context, json.getString("refresh_token"))
        dataStore.storePhone(context, phone)
        dataStore.storePassword(context, password)
    }
}

/** Forgets any signed-in courier left in the process-wide DataStore (and its mirror, tokenValue) by an earlier test. */
fun signOut() {
    val context = ApplicationProvider.getApplicationContext<ZapApp>()
    onDataStore {
        dataStore.deleteAccessToken(context)
        dataStore.deleteRefreshToken(context)
        dataStore.deletePhone(context)
        dataStore.deletePassword(context)
    }
    tokenValue.value = ""
}
