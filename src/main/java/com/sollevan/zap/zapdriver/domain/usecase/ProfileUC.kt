/*
 * Fetches the fleet shift and polygon data as a cold Flow of Resource states. The flow emits
 * Loading, then Success with a ShiftModel, or one error state picked by exception type, following
 * the same mapping as the pickup-submission use case. flowOn moves the repository call and all
 * emissions to Dispatchers.IO. Every collector triggers a fresh fetch.
 */
package com.sollevan.zap.zapdriver.domain.usecase

import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.data.model.shift_model.ShiftModel
import com.sollevan.zap.zapdriver.data.repository.ProfileRepositoryImpl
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

class ProfileUC(
    private var profileRepositoryImpl: ProfileRepositoryImpl
) {

    operator fun invoke(): Flow<Resource<ShiftModel>> = flow {
        try {
            emit(Resource.Loading())
            // Loading has already been emitted before this call, so a failure here yields Loading
            // followed by a single error state.
            val model = profileRepositoryImpl.getFleetShiftAndPolygonNew()
            coroutineScope {
                emit(Resource.Success(model))
            }

        } catch (e: Throwable) {
            when (e) {
                is HttpException -> {
                    emit(Resource.Error(httpErrorMessage(e)))
                }


                is IOException -> {
                    // isInternetOk is cleared only when checkConnection reports failure; the
                    // connection message is emitted in both cases.
                    if (!checkConnection(ZapApp.context))
                        isInternetOk.value = false
                    emit(Resource.SocketException("خطا در برقراری ارتباط"))
                }

                is TimeoutCancellationException -> {
                    // A timeout emits the same fixed message as an I/O error but never changes
                    // isInternetOk.
                    emit(Resource.SocketException("خطا در برقراری ارتباط"))
                }

                else -> {
                    // When the exception has no message, this emits the literal text "null".
                    emit(Resource.Error(e.message.toString()))
                }
            }
        }
    }.flowOn(Dispatchers.IO)
}
