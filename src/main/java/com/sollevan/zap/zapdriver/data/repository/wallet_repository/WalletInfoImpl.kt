/*
 * Adapts the wallet web service to WalletInfoRepository: each method passes its arguments
 * unchanged to one WalletServiceApi call and returns that result as is. Nothing here caches, maps
 * or handles errors, so any exception the call throws reaches the caller.
 */
package com.sollevan.zap.zapdriver.data.repository.wallet_repository

import com.sollevan.zap.zapdriver.data.model.CreateIbanResponse
import com.sollevan.zap.zapdriver.data.model.wallet_model.AddIbanModel
import com.sollevan.zap.zapdriver.data.model.wallet_model.BalanceResponseModel
import com.sollevan.zap.zapdriver.data.model.wallet_model.CashoutResponse
import com.sollevan.zap.zapdriver.data.model.wallet_model.ListHistoryResponse
import com.sollevan.zap.zapdriver.data.model.wallet_model.ListIbansResponse
import com.sollevan.zap.zapdriver.data.model.wallet_model.WalletInfoModel
import com.sollevan.zap.zapdriver.data.remote.WalletServiceApi
import com.sollevan.zap.zapdriver.di.networkmodule.WalletService
import com.sollevan.zap.zapdriver.domain.repository.wallet.WalletInfoRepository

import javax.inject.Inject

import okhttp3.ResponseBody

class WalletInfoImpl @Inject constructor(
    @WalletService private val walletServiceApi: WalletServiceApi
) : WalletInfoRepository {

    override suspend fun activateIban(iban: String): CreateIbanResponse {
        return walletServiceApi.activateIban(iban)
    }

    /**
     * Returns the raw OkHttp body, so reading and closing it is left to the caller.
     */
    override suspend fun activateResendWallet(): ResponseBody {
        return walletServiceApi.activateResendWallet()
    }

    override suspend fun confirmCashOut(uniqueId: String): ResponseBody {
        return walletServiceApi.confirmCashOut(uniqueId)
    }

    override suspend fun createIban(iban: AddIbanModel): CreateIbanResponse {
        return walletServiceApi.createIban(iban)
    }

    override suspend fun getActivateWallet(): WalletInfoModel {
        return  walletServiceApi.getActivateWallet()
    }

    override suspend fun getBalanceWallet(): BalanceResponseModel {
        return walletServiceApi.getBalanceWallet()
    }

    /**
     * Passes start and end in that order, with no check that start is not after end.
     */
    override suspend fun getHistoryWallet(start: Long, end: Long): ListHistoryResponse {
        return walletServiceApi.getHistoryWallet(start,end)
    }

    override suspend fun getIbans(): List<ListIbansResponse> {
        return walletServiceApi.getIbans()
    }

    /**
     * Calls the API's getInfoWallet; getActivateWallet returns the same model type from a
     * different call.
     */
    override suspend fun getWalletInfo(): WalletInfoModel {
        return walletServiceApi.getInfoWallet()
    }

    override suspend fun requestCashOut(amount: Int): CashoutResponse {
        return walletServiceApi.requestCashOut(amount)
    }
}
