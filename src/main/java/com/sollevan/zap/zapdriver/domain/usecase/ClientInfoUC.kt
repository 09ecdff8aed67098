/*
 * Wraps the client-info fetch for one id in a cold Flow that emits Loading, then either Success
 * with the model or an error state, with the upstream work moved to Dispatchers.IO. Failures are
 * mapped by type: HTTP errors go through httpErrorMessage, while I/O errors and timeouts become
 * SocketException.
 */
package com.sollevan.zap.zapdriver.domain.usecase

import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.data.repository.ClientInfoImpl
import com.sollevan.zap.zapdriver.domain.model.ClientInfo
import com.sollevan.zap.zapdriver.presentation.activity.isInternetOk
import com.sollevan.zap.zapdriver.utils.Resource
import com.sollevan.zap.zapdriver.utils.checkConnection
import com.sollevan.zap.zapdriver.utils.httpErrorMessage
import java.io.IOException
import java.math.BigInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.HttpException

class ClientInfoUC(private val clientInfoImpl: ClientInfoImpl) {
    /**
     * Nothing runs until the flow is collected, and each collection makes its own request.
     */
    operator fun invoke(id:BigInteger): Flow<Resource<ClientInfo>> = flow{
        try {
            emit(Resource.Loading())
            val model=clientInfoImpl.getClientInfo(id)
            coroutineScope {
                emit(Resource.Success(model))
            }
        }catch (e:Throwable) {
            when (e) {
                is HttpException -> {
                    emit(Resource.Error(httpErrorMessage(e)))
                }

                is IOException -> {
                    // The shared isInternetOk flag is only ever set to false here, and only when
                    // checkConnection finds no connectivity; the socket error is emitted either
                    // way.
                    if (!checkConnection(ZapApp.context)) {
                        isInternetOk.value = false
                    }
                    emit(Resource.SocketException("خطا در برقراری ارتباط"))
                }

                is TimeoutCancellationException -> {
                    // A timeout reports the same message as an I/O failure but leaves isInternetOk
                    // untouched.
                    emit(Resource.SocketException("خطا در برقراری ارتباط"))
                }

                else -> emit(Resource.Error(e.message.toString()))
            }
        }}.flowOn(Dispatchers.IO)
}
