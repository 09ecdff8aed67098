/*
 * Wraps six wallet repository calls as cold Flows that UI code collects to drive loading, success
 * and error states. Every invoke overload follows the same path: it emits Resource.Loading, awaits
 * one suspend call on WalletInfoImpl, then emits either Resource.Success with the result or one
 * error Resource chosen by exception type. The IOException branch also reads device connectivity
 * through ZapApp.context and can clear the shared isInternetOk flag. Each flow runs its upstream
 * on Dispatchers.IO, and nothing runs until a collector starts it, once per collection.
 */
package com.sollevan.zap.zapdriver.domain.usecase.wallet_usecase

import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.data.model.wallet_model.BalanceResponseModel
import com.sollevan.zap.zapdriver.data.model.wallet_model.CashoutResponse
import com.sollevan.zap.zapdriver.data.model.wallet_model.ListHistoryResponse
import com.sollevan.zap.zapdriver.data.model.wallet_model.WalletInfoModel
import com.sollevan.zap.zapdriver.data.repository.wallet_repository.WalletInfoImpl
import com.sollevan.zap.zapdriver.presentation.activity.isInternetOk
import com.sollevan.zap.zapdriver.utils.Resource
import com.sollevan.zap.zapdriver.utils.checkConnection
import com.sollevan.zap.zapdriver.utils.httpErrorMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody
import retrofit2.HttpException
import java.io.IOException

/**
 * Holds no state of its own besides the repository, so one instance can serve any number of
 * concurrent collections.
 */
class WalletInfoUC
constructor(
    private val walletInfoRepository: WalletInfoImpl
) {

  // Fetches wallet info; called with no arguments this overload wins over invoke(amount: Int = 0),
  // because Kotlin prefers the candidate that needs no default values.
  operator fun invoke(): Flow<Resource<WalletInfoModel>> = flow {
      emit(Resource.Loading())
      // Catches Throwable, so any failure from the repository becomes an emitted Resource rather
      // than an exception thrown to the collector.
      try {
          val response = walletInfoRepository.getWalletInfo()
          coroutineScope {
              emit(Resource.Success(response))
          }
      } catch (e: Throwable) {
          when (e) {
              is HttpException -> {
                  // Only this overload and the cash-out confirmation treat status 603 specially,
                  // each with its own fixed message; every other status goes through
                  // httpErrorMessage.
                  if (e.code() == 603) {
                      emit(Resource.Error("کیف پول فعال نیست"))
                  } else {
                      emit(Resource.Error(httpErrorMessage(e)))
                  }
              }

              is IOException -> {
                  // isInternetOk is only ever set to false here, never back to true, so some other
                  // code must restore it; with a live connection the IOException still yields
                  // SocketException but the flag is left alone.
                  if (!checkConnection(context = ZapApp.context)) {
                      isInternetOk.value = false
                  }

                  emit(Resource.SocketException("خطا در برقراری ارتباط"))
              }

              is TimeoutCancellationException -> {
                  // TimeoutCancellationException is not an IOException, so a timeout reaches this
                  // branch and is reported with the same SocketException text as a network
                  // failure.
                  emit(Resource.SocketException("خطا در برقراری ارتباط"))
              }

              else -> {
                  // When the throwable has no message, toString on the null yields the literal
                  // text "null" as the error message.
                  emit(Resource.Error(e.message.toString()))
              }
          }
      }
  }.flowOn(Dispatchers.IO)


  // Loads wallet history for the range start to end, passing both values to the repository
  // unchanged with no check that start is not after end.
  operator fun invoke(
      start: Long,
      end: Long
  ): Flow<Resource<ListHistoryResponse>> = flow {
      emit(Resource.Loading())
      try {
          val response = walletInfoRepository.getHistoryWallet(start, end)
          coroutineScope {
              emit(Resource.Success(response))
          }
      } catch (e: Throwable) {
          when (e) {
              is HttpException -> {
                  emit(Resource.Error(httpErrorMessage(e)))
              }

              is IOException -> {
                  if (!checkConnection(context = ZapApp.context)) {
                      isInternetOk.value = false
                  }

                  emit(Resource.SocketException("خطا در برقراری ارتباط"))
              }

              is TimeoutCancellationException -> {
                  emit(Resource.SocketException("خطا در برقراری ارتباط"))
              }

              else -> {
                  emit(Resource.Error(e.message.toString()))
              }
          }
      }
  }.flowOn(Dispatchers.IO)

  // Neither Boolean is read; the two-Boolean signature exists only to pick the balance overload
  // apart from the others.
  operator fun invoke(nothing: Boolean, nothing1: Boolean): Flow<Resource<BalanceResponseModel>> =
      flow {
          emit(Resource.Loading())
          try {
              val response = walletInfoRepository.getBalanceWallet()
              coroutineScope {
                  emit(Resource.Success(response))
              }
          } catch (e: Throwable) {
              when (e) {
                  is HttpException -> {
                      emit(Resource.Error(httpErrorMessage(e)))
                  }

                  is IOException -> {
                      if (!checkConnection(context = ZapApp.context)) {
                          isInternetOk.value = false
                      }

                      emit(Resource.SocketException("خطا در برقراری ارتباط"))
                  }

                  is TimeoutCancellationException -> {
                      emit(Resource.SocketException("خطا در برقراری ارتباط"))
                  }

                  else -> {
                      emit(Resource.Error(e.message.toString()))
                  }
              }
          }
      }.flowOn(Dispatchers.IO)

  // Confirms a cash-out identified by uniqueId and passes the raw ResponseBody on, so the
  // collector must read and close it.
  operator fun invoke(uniqueId: String): Flow<Resource<ResponseBody>> =
      flow {
          emit(Resource.Loading())
          try {
              val response = walletInfoRepository.confirmCashOut(uniqueId)
              coroutineScope {
                  emit(Resource.Success(response))
              }
          } catch (e: Throwable) {
              when (e) {
                  is HttpException -> {
                      // The same status 603 maps to a different fixed message here than in the
                      // wallet info overload.
                      if (e.code() == 603) {
                          emit(Resource.Error("خطای بانکی رخ داده است"))
                      } else {
                          emit(Resource.Error(httpErrorMessage(e)))
                      }
                  }

                  is IOException -> {
                      if (!checkConnection(context = ZapApp.context)) {
                          isInternetOk.value = false
                      }

                      emit(Resource.SocketException("خطا در برقراری ارتباط"))
                  }

                  is TimeoutCancellationException -> {
                      emit(Resource.SocketException("خطا در برقراری ارتباط"))
                  }

                  else -> {
                      emit(Resource.Error(e.message.toString()))
                  }
              }
          }
      }.flowOn(Dispatchers.IO)

  // Requests a cash-out of amount; because invoke() takes precedence, a request for 0 must pass
  // the amount explicitly, as in invoke(0).
  operator fun invoke(amount: Int = 0): Flow<Resource<CashoutResponse>> = flow {
      emit(Resource.Loading())
      try {
          val response = walletInfoRepository.requestCashOut(amount)
          coroutineScope {
              emit(Resource.Success(response))
          }
      } catch (e: Throwable) {
          when (e) {
              is HttpException -> {
                  emit(Resource.Error(httpErrorMessage(e)))
              }

              is IOException -> {
                  if (!checkConnection(context = ZapApp.context)) {
                      isInternetOk.value = false
                  }

                  emit(Resource.SocketException("خطا در برقراری ارتباط"))
              }

              is TimeoutCancellationException -> {
                  emit(Resource.SocketException("خطا در برقراری ارتباط"))
              }

              else -> {
                  emit(Resource.Error(e.message.toString()))
              }
          }
      }
  }.flowOn(Dispatchers.IO)

  // The single unused Boolean selects wallet activation, which returns the same WalletInfoModel
  // type as the no-argument overload.
  operator fun invoke(nothing: Boolean): Flow<Resource<WalletInfoModel>> {
      return flow {
          emit(Resource.Loading())
          try {
              val response = walletInfoRepository.getActivateWallet()
              coroutineScope {
                  emit(Resource.Success(response))
              }
          } catch (e: Throwable) {
              // Error mapping matches the balance and history overloads, with no special case for
              // status 603.
              when (e) {
                  is HttpException -> {
                      emit(Resource.Error(httpErrorMessage(e)))
                  }

                  is IOException -> {
                      if (!checkConnection(context = ZapApp.context)) {
                          isInternetOk.value = false
                      }

                      emit(Resource.SocketException("خطا در برقراری ارتباط"))
                  }

                  is TimeoutCancellationException -> {
                      emit(Resource.SocketException("خطا در برقراری ارتباط"))
                  }

                  else -> {
                      // This catch-all also receives cancellation exceptions other than timeouts
                      // and turns them into an Error.
                      emit(Resource.Error(e.message.toString()))
                  }
              }
          }
      }.flowOn(Dispatchers.IO)
  }
}
