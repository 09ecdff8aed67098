/*
 * Wraps three wallet repository calls as cold flows: listing IBANs, creating one from an
 * AddIbanModel and activating one given as a string. The caller picks a call by choosing an invoke
 * overload. Each flow first emits Resource.Loading, then either Resource.Success with the
 * repository result or one failure Resource chosen by the exception type. Network I/O failures
 * also re-check connectivity and may set the shared isInternetOk flag to false. Through flowOn,
 * the repository work runs on Dispatchers.IO while collectors receive values on their own context.
 */
package com.sollevan.zap.zapdriver.domain.usecase.wallet_usecase

import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.data.model.CreateIbanResponse
import com.sollevan.zap.zapdriver.data.model.wallet_model.AddIbanModel
import com.sollevan.zap.zapdriver.data.model.wallet_model.ListIbansResponse
import com.sollevan.zap.zapdriver.data.repository.wallet_repository.WalletInfoImpl
import com.sollevan.zap.zapdriver.presentation.activity.isInternetOk
import com.sollevan.zap.zapdriver.utils.Resource
import com.sollevan.zap.zapdriver.utils.checkConnection
import com.sollevan.zap.zapdriver.utils.httpErrorMessage
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.HttpException

/**
 * Holds no state besides the repository. Every call builds a new flow, so the request runs again
 * each time a flow is collected.
 */
class IbanUC constructor(
    private val walletInfoRepository: WalletInfoImpl,
) {
    /**
     * Returns the IBAN list. Nothing is fetched until the returned flow is collected.
     */
    operator fun invoke(): Flow<Resource<List<ListIbansResponse>>> = flow {
        try {
            emit(Resource.Loading())
            val response = walletInfoRepository.getIbans()
            coroutineScope {
                emit(Resource.Success(response))
            }
        } catch (e: Throwable) {
            // The thrown type picks the emitted Resource. HttpException gives Error, IOException
            // and TimeoutCancellationException give SocketException, and anything else gives Error
            // carrying the exception message.
            when (e) {
                is HttpException -> {
                    // HTTP 429 (too many requests) gets a fixed message here instead of the text
                    // that httpErrorMessage builds. Only this listing flow has that special case.
                    if (e.code() == 429) {
                        emit(Resource.Error("\u062a\u0639\u062f\u0627\u062f \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0647\u0627\u06cc \u0627\u0631\u0633\u0627\u0644\u06cc \u0634\u0645\u0627 \u0628\u06cc\u0634 \u0627\u0632 \u062d\u062f \u0645\u062c\u0627\u0632 \u0645\u06cc \u0628\u0627\u0634\u062f"))
                    } else {
                        emit(Resource.Error(httpErrorMessage(e)))
                    }

                }

                is IOException -> {
                    // The flag is only set to false here, never back to true. When checkConnection
                    // still reports a connection, the flag is left unchanged, and the socket error
                    // is emitted either way.
                    if (!checkConnection(context = ZapApp.context)) isInternetOk.value = false
                    emit(Resource.SocketException("\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637"))
                }

                is TimeoutCancellationException -> emit(Resource.SocketException("\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637"))
                else -> {
                    // A null message becomes the text "null" through toString.
                    emit(Resource.Error(e.message.toString()))
                }
            }
        }
    }.flowOn(Dispatchers.IO)


    /**
     * Sends the new IBAN model to the repository and emits its CreateIbanResponse. Errors map as
     * in the listing flow, except that 429 has no separate message.
     */
    operator fun invoke(iban: AddIbanModel): Flow<Resource<CreateIbanResponse>> = flow {
        try {
            emit(Resource.Loading())
            val response = walletInfoRepository.createIban(iban)
            coroutineScope {
                emit(Resource.Success(response))
            }
        } catch (e: Throwable) {
            when (e) {
                is HttpException -> {
                    emit(Resource.Error(httpErrorMessage(e)))
                }


                is IOException -> {
                    if (!checkConnection(context = ZapApp.context)) isInternetOk.value = false
                    emit(Resource.SocketException("\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637"))
                }

                is TimeoutCancellationException -> emit(Resource.SocketException("\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637"))
                else -> {
                    emit(Resource.Error(e.message.toString()))
                }
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Activates the given IBAN through the repository, using the same Loading, Success and error
     * mapping as the create flow.
     */
    operator fun invoke(
        iban: String,
        nothing: Boolean,
    ): Flow<Resource<CreateIbanResponse>> = flow {
        try {
            emit(Resource.Loading())
            val response = walletInfoRepository.activateIban(iban)
            coroutineScope {
                emit(Resource.Success(response))
            }
        } catch (e: Throwable) {
            when (e) {
                is HttpException -> {
                    emit(Resource.Error(httpErrorMessage(e)))
                }


                is IOException -> {
                    if (!checkConnection(context = ZapApp.context)) isInternetOk.value = false
                    emit(Resource.SocketException("\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637"))
                }

                is TimeoutCancellationException -> emit(Resource.SocketException("\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637"))
                else -> {
                    emit(Resource.Error(e.message.toString()))
                }
            }
        }
    }.flowOn(Dispatchers.IO)
}
