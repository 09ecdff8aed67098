/*
 * Describes wallet operations as suspend calls returning parsed models or raw ResponseBody.
 * Cash-out is split into requestCashOut, which returns a CashoutResponse, and confirmCashOut,
 * which takes a unique id string. IBANs are listed, created from an AddIbanModel and activated by
 * their string value.
 */
package com.sollevan.zap.zapdriver.domain.repository.wallet

import com.sollevan.zap.zapdriver.data.model.CreateIbanResponse
import com.sollevan.zap.zapdriver.data.model.wallet_model.AddIbanModel
import com.sollevan.zap.zapdriver.data.model.wallet_model.BalanceResponseModel
import com.sollevan.zap.zapdriver.data.model.wallet_model.CashoutResponse
import com.sollevan.zap.zapdriver.data.model.wallet_model.ListHistoryResponse
import com.sollevan.zap.zapdriver.data.model.wallet_model.ListIbansResponse
import com.sollevan.zap.zapdriver.data.model.wallet_model.WalletInfoModel
import okhttp3.ResponseBody

interface WalletInfoRepository {

    suspend fun getWalletInfo(): WalletInfoModel

    suspend fun getActivateWallet(): WalletInfoModel

    suspend fun getBalanceWallet(): BalanceResponseModel

    /**
     * The period is given as two Long bounds; their unit and inclusiveness are not fixed by this
     * contract.
     */
    suspend fun getHistoryWallet(start: Long, end: Long): ListHistoryResponse

    suspend fun activateResendWallet(): ResponseBody

    /**
     * The amount is a whole Int, so fractional sums cannot be expressed.
     */
    suspend fun requestCashOut(amount: Int): CashoutResponse

    suspend fun confirmCashOut(uniqueId: String): ResponseBody

    suspend fun getIbans(): List<ListIbansResponse>

    suspend fun createIban(iban: AddIbanModel): CreateIbanResponse

    suspend fun activateIban(iban: String): CreateIbanResponse

}
