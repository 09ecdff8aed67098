/*
 * Refreshes expired access tokens for OkHttp and turns certain server error codes into exceptions.
 * When OkHttp hands authenticate a challenged response, it blocks on a coroutine and copies the
 * stored refresh token into the shared refreshToken value. For a 401 it asks the identity service
 * for new tokens through getNewToken, writes them back through StoreData and replays the original
 * request with a fresh Bearer header. Listed error codes throw with a message. Any other code, or
 * a failed refresh, wipes the stored user data, stops the location service if it is running, opens
 * LoginActivity and returns null so OkHttp does not retry.
 */
package com.sollevan.zap.zapdriver.di.networkmodule.token

import android.content.Intent
import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.data.local.StoreData
import com.sollevan.zap.zapdriver.data.location.location_service.LocationService
import com.sollevan.zap.zapdriver.data.location.util.LocationUtil
import com.sollevan.zap.zapdriver.data.model.LoginResponse
import com.sollevan.zap.zapdriver.data.remote.IDPServiceApi
import com.sollevan.zap.zapdriver.presentation.activity.LoginActivity
import com.sollevan.zap.zapdriver.presentation.activity.refreshToken
import com.sollevan.zap.zapdriver.utils.constants.Constants
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Route
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * All token reads, writes and deletions go through tokenManager, each one given the application
 * context from ZapApp.
 */
class AuthAuthenticator(private val tokenManager: StoreData) : Authenticator {
    /**
     * runBlocking holds the OkHttp thread until the stored-token read and the refresh request
     * finish, since Authenticator must return its Request synchronously.
     */
    override fun authenticate(route: Route?, response: okhttp3.Response): Request? = runBlocking {

        // Reads the stored refresh token into the shared one before refreshing (first(): a
        // collector that never ends would keep runBlocking, and so this call, from returning)
        tokenManager.getRefreshToken(ZapApp.context).first().let {
                if (it != null)
                    refreshToken.value = it
        }
        // Declared without an initializer: each non-throwing branch below assigns it exactly once,
        // and throwing branches never reach the later reads.
        val newAccessToken: LoginResponse?
        var isSuccess: Boolean
        // Known server error codes are turned into user-facing messages
        when (response.code) {
            401 -> {
                response.apply {
                    // Uses the shared value set above; if nothing was stored, whatever
                    // refreshToken already held is sent.
                    val newToken = getNewToken(refreshToken.value)
                    isSuccess = newToken.isSuccessful
                    newAccessToken = newToken.body()
                }
            }
            // Throwing here escapes authenticate, so the request is not retried and the stored
            // credentials are kept.
            601, 602, 604, 605, 606, 607, 610, 611 -> throw Exception("خطایی در سامانه رخ داد.")
            651, 862 -> throw Exception("امکان انجام عملیات در وضعیت جاری وجود ندارد.")
            860 -> throw Exception("همه بسته های انتخابی باید مربوط به یک سفر باشند.")
            803 -> throw Exception("فرمت اطلاعات ورودی نامعتبر است.")
            804 -> throw Exception("خطا در شناسایی کاربر")
            608 -> throw Exception("شما دسترسی انجام عملیات درخواستی را ندارید")
            705 -> throw Exception("تمام بسته ها باید از یک فروشنده باشند.")
            707 -> throw Exception("درخواست نامعتبر است.")
            708 -> throw Exception("تعداد محصول نامعتبر است.")
            718 -> throw Exception("انجام عملیات امکان پذیر نمی\u200cباشد، لطفا با پشتیبانی تماس بگیرید.")
            720 -> throw Exception("مبلغ بسته به روز شد، پس از پرداخت جهت تحویل اقدام نمایید.")
            877 -> throw Exception("برای بازگشت به فروشگاه لازم است ابتدا سایر بسته ها را تحویل مشتری دهید")
            893 -> throw Exception("درخواست پشتیبانی بر روی بسته جاری ثبت نشده است")
            724 -> throw Exception("در انتظار تایید توسط درخواست دهنده")
            863 -> throw Exception("انجام عملیات امکان پذیر نیست.")
            714 -> throw Exception("کد تحویل اشتباه است.")
            895 -> throw Exception("دلیل انتخاب شده (امتناع زَپر) بیشتر از سقف مجاز در یک روز می باشد")
            609 -> throw Exception("اطلاعات مورد نظر یافت نشد")
            878 -> throw Exception("کد تحویل اشتباه است")
            894 -> throw Exception("امکان ثبت درخواست مجدد برای این زَپر وجود ندارد.")
            896 -> throw Exception("دلیل انتخابی برای زَپر مجاز نمی باشد.")
            897 -> throw Exception("دلیل انتخابی معتبر نمی باشد. لطفا دلیل دیگری انتخاب کنید.")
            898 -> throw Exception("دلیل انتخابی فقط برای بسته های فاسد شدنی است.")
            899 -> throw Exception("برای دلیل انتخابی ورود توضیحات الزامی است.")
            900 -> throw Exception("بسته به دلیل مشکل زَپر نمیتواند لغو شود.")
            404, 867 -> throw Exception("سرویس مورد نظر در این پلیگون فعال نمی باشد.")
            559, 716 -> throw Exception("بسته مربوطه به شما اختصاص ندارد.")
            612 -> throw Exception("خطای سیستمی، لطفا با پشتیبانی تماس بگیرید")
            613 -> throw Exception("داده تکراری")
            872 -> throw Exception("شما خارج از محدوده مورد نظر هستید")
            873 -> throw Exception("873")
            879 -> throw Exception("بسته به زَپر تخصیص داده نشده است")
            871 -> throw Exception("زَپر با این شماره تعریف نشده است")
            864 -> throw Exception("شما به این بسته دسترسی ندارید.")
            else -> {
                // Any unlisted code counts as a failed refresh; for example a 500 leaves
                // newAccessToken null, so the logout block below runs and null is returned.
                isSuccess = false
                newAccessToken = null
            }
        }
        // Retrofit yields a null body for unsuccessful responses, so a failed 401 refresh always
        // lands here as well; a successful response with no body also logs the user out.
        if (!isSuccess or (newAccessToken == null)) {
            tokenManager.deleteAccessToken(ZapApp.context)
            tokenManager.deleteRefreshToken(ZapApp.context)
            tokenManager.deleteImage(ZapApp.context)
            tokenManager.deletePassword(ZapApp.context)
            tokenManager.deleteDataTotalInfo(ZapApp.context)
            tokenManager.deletePhone(ZapApp.context)
            // The "actionStop" intent is sent only when the service is found running.
            if (LocationUtil.isMyServiceRunning(LocationService::class.java)) {
                val intent = Intent(ZapApp.activity, LocationService::class.java)
                intent.action = "actionStop"
                ZapApp.activity.stopService(intent)
            }
            val intent = Intent(ZapApp.context, LoginActivity::class.java)
            // NEW_TASK is required to start an activity from a non-activity context, and
            // CLEAR_TASK drops the existing back stack so the user cannot navigate back into the
            // logged-out screens.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            ZapApp.context.startActivity(intent)
        }

        // Returning null tells OkHttp to give up and deliver the challenged response to the
        // caller.
        if (newAccessToken == null) {
            return@runBlocking null
        }

        // Each token is replaced only when the response carries it; a missing refresh token leaves
        // the old one stored.
        newAccessToken.accessToken?.let {
            tokenManager.deleteAccessToken(ZapApp.context)
            tokenManager.storeAccessToken(ZapApp.context, it)
        }

        newAccessToken.refreshToken?.let {
            tokenManager.deleteRefreshToken(ZapApp.context)
            tokenManager.storeRefreshToken(ZapApp.context, it)
        }

        // header() replaces any existing Authorization header on the copied request, so the retry
        // sends only the new token.
        return@runBlocking response.request.newBuilder()
            .header("Authorization", "Bearer ${newAccessToken.accessToken}")
            .build()
    }

    /**
     * Builds its own client with no authenticator, so a 401 from the refresh call cannot re-enter
     * authenticate; logging shows headers only, not bodies.
     */
    private suspend fun getNewToken(refreshToken: String): Response<LoginResponse> {
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.HEADERS
        val client = OkHttpClient.Builder().addInterceptor(logging).build()
        val idpServiceApi = Retrofit.Builder()
            .baseUrl(Constants.baseUrl("https://identity.example/"))
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
            .create(IDPServiceApi::class.java)

        // Uses the OAuth refresh_token grant, and Gson parses the response body into
        // LoginResponse.
        return idpServiceApi.refreshToken(
            grantType = "refresh_token",
            clientId = "angular",
            refreshToken = refreshToken,
        )
    }
}
