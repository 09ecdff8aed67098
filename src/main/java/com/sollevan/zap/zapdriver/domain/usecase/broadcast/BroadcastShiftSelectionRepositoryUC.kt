/*
 * Flattens a shift-selection request into a map and fetches the broadcast shift list. The result
 * comes back as a flow of Loading, then either Success with the parsed model or a single Error.
 * For an HTTP failure, the server's error body is read and published raw to the shared
 * messageerror and showerror state. The body's Message field becomes the error text, with
 * httpErrorMessage as the fallback. Connection and timeout failures are reported as Error, not
 * SocketException.
 */
package com.sollevan.zap.zapdriver.domain.usecase.broadcast

import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.data.ErrorMessage
import com.sollevan.zap.zapdriver.data.model.broadcast.BroadCastShiftSelectionRM
import com.sollevan.zap.zapdriver.data.model.broadcast.BroadcastShiftSelectionModel
import com.sollevan.zap.zapdriver.data.repository.broadcast.BroadcastShiftSelectionRepositoryImpl
import com.sollevan.zap.zapdriver.presentation.activity.isInternetOk
import com.sollevan.zap.zapdriver.presentation.activity.messageerror
import com.sollevan.zap.zapdriver.presentation.activity.showerror
import com.sollevan.zap.zapdriver.utils.Resource
import com.sollevan.zap.zapdriver.utils.StringUtils
import com.sollevan.zap.zapdriver.utils.checkConnection
import com.google.gson.Gson
import com.sollevan.zap.zapdriver.utils.httpErrorMessage
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.HttpException

class BroadcastShiftSelectionRepositoryUC(private val repo: BroadcastShiftSelectionRepositoryImpl) {

    operator fun invoke(body: BroadCastShiftSelectionRM): Flow<Resource<BroadcastShiftSelectionModel>> = flow {
        emit(Resource.Loading())

        val getshiftbyid = try {
            repo.getBroadcastShiftsList(StringUtils.toMap(body))
        }catch (e: Throwable) {
            when(e){
                is HttpException -> {
                    try {
                        // The error body can only be read once
                        val errorBody = e.response()!!.errorBody()!!.string()
                        messageerror.value = errorBody
                        showerror.value = true
                        // A null response, a null error body, unparsable JSON or a missing Message
                        // all throw here, and the inner catch handles them. By then messageerror
                        // and showerror may already be set.
                        val errorMessageFa = Gson().fromJson(
                            errorBody,
                            ErrorMessage::class.java
                        ).Message!!
                        emit(Resource.Error(errorMessageFa))
                    }catch (ex:Exception){
                        emit(Resource.Error(httpErrorMessage(e)))
                    }
                }
                is IOException -> {
                    // Only clears the shared flag when checkConnection confirms there is no
                    // connection.
                    if (!checkConnection(ZapApp.context)) isInternetOk.value = false

                    emit(Resource.Error(
                        "خطا در برقراری ارتباط" ))
                }
                is TimeoutCancellationException -> {
                    // Must come before the CancellationException branch, since a timeout is a
                    // subclass of it.
                    emit(Resource.Error(
                        "خطا در برقراری ارتباط" ))                }
                is CancellationException -> throw e
                else -> {

                    emit(Resource.Error(e.message.toString()))
                }
            }
            // Stops after the error so Success is never emitted.
            return@flow
        }

        coroutineScope {
            emit(Resource.Success<BroadcastShiftSelectionModel>(getshiftbyid))
        }
    }
        .flowOn(Dispatchers.IO)

}
