/*
 * Keeps string values such as tokens, phone, password, status, ids and image strings as entries in
 * a Preferences DataStore reached through the imported Context extension dataStore, with a store,
 * a get and usually a delete method per key. Each write goes through a suspend edit transaction
 * that changes one key. Each read returns a Flow that maps the store's data stream to one nullable
 * key. StoreData has no fields, so all state lives in the preferences store and any instance gives
 * the same results for the same Context. Two values are saved as JSON text (the total-info model
 * through Gson and the location through kotlinx.serialization), and the rest are saved exactly as
 * given.
 */
package com.sollevan.zap.zapdriver.data.local

import android.content.Context
import android.location.Location
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.sollevan.zap.zapdriver.data.model.TotalInfoNewApiModel
import com.sollevan.zap.zapdriver.di.networkmodule.dataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Callers must run the store and delete methods inside a coroutine, while the get methods can be
 * called anywhere and do no work until their Flow is collected.
 */
class StoreData {

    /**
     * edit suspends until the new value is written, replacing any earlier phone; if the write
     * fails, edit throws and the previous value stays, because the transaction is applied as a
     * whole or not at all.
     */
    suspend fun storePhone(context: Context, phone: String) {
        context.dataStore.edit { preferencesUtil ->
            preferencesUtil[PHONE_KEY] = phone
        }
    }

    suspend fun storePassword(context: Context, password: String) {
        context.dataStore.edit { preferencesUtil ->
            preferencesUtil[PASSWORD_KEY] = (password)
        }
    }

    /**
     * Each store call is its own transaction, so storing an access token and then a refresh token
     * makes two writes, and a collector of the get flows can see the new access token paired with
     * the old refresh token in between.
     */
    suspend fun storeAccessToken(context: Context, token: String) {
        context.dataStore.edit { preferencesUtil ->
            preferencesUtil[ACCESS_TOKEN_KEY] = (token)
        }
    }

    /**
     * Stores the model as its Gson JSON, the form MainActivity's TotalInfoCollector reads back
     * from getDataTotalInfo.
     */
    suspend fun storeDataTotalInfo(context: Context, token: TotalInfoNewApiModel) {
        // The JSON is built inside the transaction; a default Gson leaves out fields that are null
        // rather than writing them as null, so readers must treat a missing field as null.
        context.dataStore.edit { preferencesUtil ->
            val jayName = Gson().toJson(token)
            preferencesUtil[TOTAL_INFO_KEY] = (jayName)
        }
    }

    /**
     * Stores a one-entry JSON object, not coordinates: for any Location the saved text has the
     * shape {"location":"<Location.toString() text>"}, so only that text is kept and no numeric
     * fields can be read back directly.
     */
    suspend fun storeDataLocation(context: Context, location: Location) {
        context.dataStore.edit { preferencesUtil ->
            val jayName = Json.encodeToString(
                serializer = MapSerializer(String.serializer(), String.serializer()),
                value = mapOf("location" to location.toString())
            )
            // Replaces any earlier location, so only the latest one is ever held.
            preferencesUtil[LOCATION_KEY] = (jayName)
        }
    }

    suspend fun storeRefreshToken(context: Context, token: String) {
        context.dataStore.edit { preferencesUtil ->
            preferencesUtil[REFRESH_TOKEN_KEY] = (token)
        }
    }


    /**
     * Removing a key that is absent leaves the store unchanged; afterwards getAccessToken emits
     * null, just as it did before anything was stored.
     */
    suspend fun deleteAccessToken(context: Context) {
        context.dataStore.edit { preferencesUtil ->
            preferencesUtil.remove(ACCESS_TOKEN_KEY)
        }
    }

    suspend fun deleteFleetId(context: Context) {
        context.dataStore.edit { preferencesUtil ->
            preferencesUtil.remove(FLEET_ID)
        }
    }

    suspend fun deleteIbanActive(context: Context) {
        context.dataStore.edit { preferencesUtil ->
            preferencesUtil.remove(IBAN_ACTIVE_KEY)
        }
    }

    suspend fun deletePhone(context: Context) {
        context.dataStore.edit { preferencesUtil ->
            preferencesUtil.remove(PHONE_KEY)
        }
    }

    suspend fun deletePassword(context: Context) {
        context.dataStore.edit { preferencesUtil ->
            preferencesUtil.remove(PASSWORD_KEY)
        }
    }

    suspend fun deleteRefreshToken(context: Context) {
        context.dataStore.edit { preferencesUtil ->
            preferencesUtil.remove(REFRESH_TOKEN_KEY)
        }
    }

    /**
     * Only IMAGE_KEY is cleared here; the card, identity, vehicle, account, consent and any-image
     * entries each have their own delete method and remain after this call.
     */
    suspend fun deleteImage(context: Context) {
        context.dataStore.edit { preferencesUtil ->
            preferencesUtil.remove(IMAGE_KEY)
        }
    }

    /**
     * The string is saved exactly as passed, with no encoding, so the whole image text is held in
     * the preferences file.
     */
    suspend fun storeImage(context: Context, image: String) {
        context.dataStore.edit { preferencesUtil ->
            preferencesUtil[IMAGE_KEY] = (image)
        }
    }

    suspend fun storeIbanActive(context: Context, ibanActive: String) {
        context.dataStore.edit { preferencesUtil ->
            preferencesUtil[IBAN_ACTIVE_KEY] = (ibanActive)
        }
    }
    /**
     * This class has no delete method for STATUS_KEY, so a stored status changes only when another
     * status is stored.
     */
    suspend fun storeStatus(context: Context, status: String) {
        context.dataStore.edit { preferencesUtil ->
            preferencesUtil[STATUS_KEY] = (status)
        }
    }
    suspend fun storeFleetId(context: Context, fleetId: String) {
        context.dataStore.edit { preferencesUtil ->
            preferencesUtil[FLEET_ID] = (fleetId)
        }
    }
    suspend fun storeFirstCardImage(context: Context, firstCardImage: String) {
        context.dataStore.edit { preferencesUtil ->
            preferencesUtil[IMAGE_KEY_FIRST_CARD] = (firstCardImage)
        }
    }
    suspend fun storeBackCardImage(context: Context, backCardImage: String) {
        context.dataStore.edit { preferencesUtil ->
            preferencesUtil[IMAGE_KEY_BACK_CARD] = (backCardImage)
        }
    }
    suspend fun storeFirstIdentity(context: Context, firstIdentity: String) {
        context.dataStore.edit { preferencesUtil ->
            preferencesUtil[IMAGE_KEY_FIRST_IDENTITY] = (firstIdentity)
        }
    }
    suspend fun storeSecondIdentity(context: Context, secondIdentity: String) {
        context.dataStore.edit { preferencesUtil ->
            preferencesUtil[IMAGE_KEY_SECOND_IDENTITY] = (secondIdentity)
        }
    }
    suspend fun storeThirdIdentity(context: Context, thirdIdentity: String) {
        context.dataStore.edit { preferencesUtil ->
            preferencesUtil[IMAGE_KEY_THIRD_IDENTITY] = (thirdIdentity)
        }
    }
    /**
     * The value goes under IMAGE_KEY_ACCOUNT, which getACCOUNT and deleteACCOUNT also use.
     */
    suspend fun storeACCOUNT(context: Context, account: String) {
        context.dataStore.edit { preferencesUtil ->
            preferencesUtil[IMAGE_KEY_ACCOUNT] = (account)
        }
    }
    suspend fun storeConsentImage(context: Context, consentImage: String) {
        context.dataStore.edit { preferencesUtil ->
            preferencesUtil[IMAGE_KEY_CONSENTIMAGE] = (consentImage)
        }
    }
    suspend fun storeFrontCardVehicleImage(context: Context, frontCardVehicleImage: String) {
        context.dataStore.edit { preferencesUtil ->
            preferencesUtil[IMAGE_KEY_FRONT_CARD_VEHICLE] = (frontCardVehicleImage)
        }
    }
    suspend fun storeBackCardVehicleImage(context: Context, backCardVehicleImage: String) {
        context.dataStore.edit { preferencesUtil ->
            preferencesUtil[IMAGE_KEY_BACK_CARD_VEHICLE] = (backCardVehicleImage)
        }
    }
    /**
     * Writes IMAGE_KEY_LIECENCE_VEHICLE, which getLiecenceVehicleImage reads and
     * deleteLiecenceCardVehicleImage clears; the three method names differ, so search by the key
     * when changing this entry.
     */
    suspend fun storeLiecenceCardVehicleImage(context: Context, liecenceCardVehicleImage: String) {
        context.dataStore.edit { preferencesUtil ->
            preferencesUtil[IMAGE_KEY_LIECENCE_VEHICLE] = (liecenceCardVehicleImage)
        }
    }



    

    /**
     * Like every get method here, this maps the whole store's data flow to one key, so it emits
     * null when the key is absent and emits again, repeating the same value, whenever any other
     * key changes; collectors that want only real changes need distinctUntilChanged.
     */
    fun getRefreshToken(context: Context): Flow<String?> = context.dataStore.data.map {
        it[REFRESH_TOKEN_KEY]
    }

    fun getImage(context: Context): Flow<String?> = context.dataStore.data.map {
        it[IMAGE_KEY]
    }

    /**
     * A collector first receives the current token, then each later value, including null after
     * deleteAccessToken.
     */
    fun getAccessToken(context: Context): Flow<String?> = context.dataStore.data.map {
        it[ACCESS_TOKEN_KEY]
    }
    fun getFleetId(context: Context): Flow<String?> = context.dataStore.data.map {
        it[FLEET_ID]
    }
    fun getIbanActive(context: Context): Flow<String?> = context.dataStore.data.map {
        it[IBAN_ACTIVE_KEY]
    }
    fun getStatus(context: Context): Flow<String?> = context.dataStore.data.map {
        it[STATUS_KEY]
    }
    /**
     * Emits the raw Gson JSON text written by storeDataTotalInfo, or null if nothing has been
     * stored or after deleteDataTotalInfo.
     */
    fun getDataTotalInfo(context: Context): Flow<String?> = context.dataStore.data.map {
        it[TOTAL_INFO_KEY]
    }
    /**
     * Emits the kotlinx JSON text from storeDataLocation, a string beginning {"location":, not a
     * Location object.
     */
    fun getDataDataLocation(context: Context): Flow<String?> = context.dataStore.data.map {
        it[LOCATION_KEY]
    }
    fun getPhone(context: Context): Flow<String?> = context.dataStore.data.map {
        it[PHONE_KEY]
    }
    fun getPassword(context: Context): Flow<String?> = context.dataStore.data.map {
        it[PASSWORD_KEY]
    }
    fun getFirstCardImage(context: Context): Flow<String?> = context.dataStore.data.map {
        it[IMAGE_KEY_FIRST_CARD]
    }
    fun getBackCardImage(context: Context): Flow<String?> = context.dataStore.data.map {
        it[IMAGE_KEY_BACK_CARD]
    }
    fun getFirstIdentity(context: Context): Flow<String?> = context.dataStore.data.map {
        it[IMAGE_KEY_FIRST_IDENTITY]
    }
    fun getSecondIdentity(context: Context): Flow<String?> = context.dataStore.data.map {
        it[IMAGE_KEY_SECOND_IDENTITY]
    }
    fun getThirdIdentity(context: Context): Flow<String?> = context.dataStore.data.map {
        it[IMAGE_KEY_THIRD_IDENTITY]
    }
    fun getConsentImage(context: Context): Flow<String?> = context.dataStore.data.map {
        it[IMAGE_KEY_CONSENTIMAGE]
    }
    fun getACCOUNT(context: Context): Flow<String?> = context.dataStore.data.map {
        it[IMAGE_KEY_ACCOUNT]
    }
    fun getFrontCardVehicleImage(context: Context): Flow<String?> = context.dataStore.data.map {
        it[IMAGE_KEY_FRONT_CARD_VEHICLE]
    }
    fun getBackCardVehicleImage(context: Context): Flow<String?> = context.dataStore.data.map {
        it[IMAGE_KEY_BACK_CARD_VEHICLE]
    }
    fun getLiecenceVehicleImage(context: Context): Flow<String?> = context.dataStore.data.map {
        it[IMAGE_KEY_LIECENCE_VEHICLE]
    }


    /**
     * Each delete method clears exactly one key in its own transaction, so clearing several
     * entries takes several calls, and collectors may see a state where only some of them are
     * gone.
     */
    suspend fun deleteFirstCardImage(context: Context) {
        context.dataStore.edit { preferencesUtil ->
            preferencesUtil.remove(IMAGE_KEY_FIRST_CARD)
        }
    }

    suspend fun deleteBackCardImage(context: Context) {
        context.dataStore.edit { preferencesUtil ->
            preferencesUtil.remove(IMAGE_KEY_BACK_CARD)
        }
    }

    suspend fun deleteFirstIdentity(context: Context) {
        context.dataStore.edit { preferencesUtil ->
            preferencesUtil.remove(IMAGE_KEY_FIRST_IDENTITY)
        }
    }

    suspend fun deleteSecondIdentity(context: Context) {
        context.dataStore.edit { preferencesUtil ->
            preferencesUtil.remove(IMAGE_KEY_SECOND_IDENTITY)
        }
    }

    suspend fun deleteThirdIdentity(context: Context) {
        context.dataStore.edit { preferencesUtil ->
            preferencesUtil.remove(IMAGE_KEY_THIRD_IDENTITY)
        }
    }

    suspend fun deleteConsentImage(context: Context) {
        context.dataStore.edit { preferencesUtil ->
            preferencesUtil.remove(IMAGE_KEY_CONSENTIMAGE)
        }
    }

    suspend fun deleteACCOUNT(context: Context) {
        context.dataStore.edit { preferencesUtil ->
            preferencesUtil.remove(IMAGE_KEY_ACCOUNT)
        }
    }

    /**
     * After this call, getDataTotalInfo emits null, so consumers that parse its JSON must handle a
     * null emission.
     */
    suspend fun deleteDataTotalInfo(context: Context) {
        context.dataStore.edit { preferencesUtil ->
            preferencesUtil.remove(TOTAL_INFO_KEY)
        }
    }

    suspend fun deleteDataLocation(context: Context) {
        context.dataStore.edit { preferencesUtil ->
            preferencesUtil.remove(LOCATION_KEY)
        }
    }

    suspend fun deleteFrontCardVehicleImage(context: Context) {
        context.dataStore.edit { preferencesUtil ->
            preferencesUtil.remove(IMAGE_KEY_FRONT_CARD_VEHICLE)
        }
    }

    suspend fun deleteBackCardVehicleImage(context: Context) {
        context.dataStore.edit { preferencesUtil ->
            preferencesUtil.remove(IMAGE_KEY_BACK_CARD_VEHICLE)
        }
    }

    suspend fun deleteLiecenceCardVehicleImage(context: Context) {
        context.dataStore.edit { preferencesUtil ->
            preferencesUtil.remove(IMAGE_KEY_LIECENCE_VEHICLE)
        }
    }

    /**
     * IMAGE_KEY_ANY_IMAGE has a delete and a get method here but no store method, so its value can
     * only come from code that writes the key through the public companion constant.
     */
    suspend fun deleteDataAnyImage(context: Context) {
        context.dataStore.edit { preferencesUtil ->
            preferencesUtil.remove(IMAGE_KEY_ANY_IMAGE)
        }
    }

    fun getDataAnyImage(context: Context): Flow<String?> = context.dataStore.data.map {
        it[IMAGE_KEY_ANY_IMAGE]
    }

    /**
     * Reads IMAGE_KEY_BACK_CARD_VEHICLE, the same entry as getBackCardVehicleImage.
     * storeBackCardVehicleImage and deleteBackCardVehicleImage therefore change what this flow
     * emits.
     */
    fun getBackVehicleImage(context: Context): Flow<String?> = context.dataStore.data.map {
        it[IMAGE_KEY_BACK_CARD_VEHICLE]
    }

    /**
     * Reads IMAGE_KEY_FRONT_CARD_VEHICLE, the same entry as getFrontCardVehicleImage.
     * storeFrontCardVehicleImage and deleteFrontCardVehicleImage therefore change what this flow
     * emits.
     */
    fun getFrontVehicleImage(context: Context): Flow<String?> = context.dataStore.data.map {
        it[IMAGE_KEY_FRONT_CARD_VEHICLE]
    }

    /**
     * The string passed to each stringPreferencesKey is the entry name in the stored file;
     * renaming one makes values saved under the old name invisible to these methods, although they
     * stay in the file.
     */
    companion object {
        val REFRESH_TOKEN_KEY = stringPreferencesKey("jwt_refresh_token")
        val ACCESS_TOKEN_KEY = stringPreferencesKey("jwt_access_token")
        val IMAGE_KEY = stringPreferencesKey("jwt_image")
        val PHONE_KEY = stringPreferencesKey("jwt_phone")
        /**
         * FLEET_ID has no jwt_ prefix, unlike the other names; its text must stay as it is for
         * stored fleet ids to remain readable.
         */
        val FLEET_ID= stringPreferencesKey("fleet_id")
        val PASSWORD_KEY = stringPreferencesKey("jwt_password")
        val TOTAL_INFO_KEY = stringPreferencesKey("jwt_total_info")
        val IBAN_ACTIVE_KEY = stringPreferencesKey("jwt_iban_active_key")
        val STATUS_KEY = stringPreferencesKey("jwt_status")
        val LOCATION_KEY = stringPreferencesKey("jwt_location")

        /**
         * Each image key has its own name, so the store methods for cards, identities, account,
         * consent and vehicle images never overwrite one another.
         */
        val IMAGE_KEY_FIRST_CARD = stringPreferencesKey("jwt_image_first_card")
        val IMAGE_KEY_BACK_CARD = stringPreferencesKey("jwt_image_back_card")
        val IMAGE_KEY_FIRST_IDENTITY = stringPreferencesKey("jwt_image_first_identity")
        val IMAGE_KEY_SECOND_IDENTITY = stringPreferencesKey("jwt_image_second_identity")
        val IMAGE_KEY_THIRD_IDENTITY = stringPreferencesKey("jwt_image_third_identity")
        private val IMAGE_KEY_TESTIMONIAL = stringPreferencesKey("jwt_image_testimonial")
        val IMAGE_KEY_ACCOUNT = stringPreferencesKey("jwt_image_account")


        val IMAGE_KEY_CONSENTIMAGE = stringPreferencesKey("jwt_image_consent")


        val IMAGE_KEY_FRONT_CARD_VEHICLE = stringPreferencesKey("jwt_image_front_card_vehicle")
        val IMAGE_KEY_BACK_CARD_VEHICLE = stringPreferencesKey("jwt_image_back_card_vehicle")
        val IMAGE_KEY_LIECENCE_VEHICLE = stringPreferencesKey("jwt_image_liecence_vehicle")

        val IMAGE_KEY_ANY_IMAGE = stringPreferencesKey("jwt_image_any_image")


        private const val DATASTORE_PATH = "datastore/"
        private const val PREFERENCE_EXTENSION = ".preferences_pb"
    }



}
