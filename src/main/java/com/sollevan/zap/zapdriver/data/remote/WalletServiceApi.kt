/*
 * Declares the wallet, IBAN and charge HTTP endpoints as Retrofit suspend functions. A coroutine
 * caller gets either a parsed model or, for the ResponseBody methods, the raw unparsed body. Path
 * values such as the cash-out id, IBAN, amount and verification code fill the route templates,
 * while the history range travels as query parameters. With Retrofit's suspend support, a non-2xx
 * status surfaces as an HttpException instead of a returned value.
 */
package com.sollevan.zap.zapdriver.data.remote

import com.sollevan.zap.zapdriver.data.model.CreateIbanResponse
import com.sollevan.zap.zapdriver.data.model.wallet_model.AddIbanModel
import com.sollevan.zap.zapdriver.data.model.wallet_model.BalanceResponseModel
import com.sollevan.zap.zapdriver.data.model.wallet_model.CashoutResponse
import com.sollevan.zap.zapdriver.data.model.wallet_model.ListHistoryResponse
import com.sollevan.zap.zapdriver.data.model.wallet_model.ListIbansResponse
import com.sollevan.zap.zapdriver.data.model.wallet_model.WalletInfoModel
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface WalletServiceApi {
    @PUT("Wallet/ActivateResend")
    suspend fun activateResendWallet(

    )
            : ResponseBody

    /**
     * The uniqueId string is inserted into the path, and the raw body comes back unparsed, so the
     * caller must read and close it.
     */
    @PUT("Wallet/ConfirmCashOut/{uniqueId}")
    suspend fun confirmCashOut(

        @Path("uniqueId") uniqueId :String
    )
            : ResponseBody

    @POST("Iban/CreateIban")
    suspend fun createIban(
        @Body iban: AddIbanModel
    ): CreateIbanResponse


    @PUT("Iban/Active/{iban}")
    suspend fun activateIban(
        @Path("iban") iban :String
    ): CreateIbanResponse

    @GET("Iban/GetIbans")
    suspend fun getIbans()
            : List<ListIbansResponse>

    @POST("Charge/Charge")
    suspend fun getCharge(

    )
            : ResponseBody

    @GET("Wallet/GetBalance")
    suspend fun getBalanceWallet(

        )
            : BalanceResponseModel

    /**
     * Both bounds go out as query parameters with exactly these names, for example
     * ?FromCreateRequestDate=1&ToCreateRequestDate=2.
     */
    @GET("Wallet/GetHistory")
    suspend fun getHistoryWallet(

        @Query("FromCreateRequestDate") FromCreateRequestDate     : Long,
        @Query("ToCreateRequestDate")   ToCreateRequestDate       : Long
        )
            : ListHistoryResponse

    @GET("Wallet/Info")
    suspend fun getInfoWallet()
            : WalletInfoModel

    @POST("Wallet/Activate")
    suspend fun getActivateWallet(

    )
            : WalletInfoModel

    /**
     * The Int amount is written into the route, so 2500 becomes Wallet/CashOut/2500.
     */
    @POST("Wallet/CashOut/{amount}")
    suspend fun requestCashOut(
        @Path("amount") amount: Int
    )
            : CashoutResponse

    /**
     * The Int code is sent as its decimal text in the path, so 4821 becomes Wallet/Activate/4821.
     */
    @PUT("Wallet/Activate/{verifyCode}")
    suspend fun verifyCodeWallet(
        @Path("verifyCode") verifyCode :Int
    )
            : ResponseBody

}
