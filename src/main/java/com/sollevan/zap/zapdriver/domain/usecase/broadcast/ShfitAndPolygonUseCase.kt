/*
 * Wraps three repository calls as cold flows that report progress as Resource states, and each
 * collection runs the call again. Each flow emits Loading, then either Success with the repository
 * result or one failure state. All three map failures the same way: server error bodies become
 * messages, and I/O errors also clear the shared isInternetOk flag when the device is offline.
 * Only the Int overload turns a NullPointerException into NoContent.
 */
package com.sollevan.zap.zapdriver.domain.usecase.broadcast

import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.data.ErrorMessage
import com.sollevan.zap.zapdriver.data.repository.broadcast.SelectionShiftRepositoryImpl
import com.sollevan.zap.zapdriver.data.repository.broadcast.ShfitAndPolygonRepositoryImpl
import com.sollevan.zap.zapdriver.presentation.activity.isInternetOk
import com.sollevan.zap.zapdriver.utils.Resource
import com.sollevan.zap.zapdriver.utils.checkConnection
import com.google.gson.Gson
import com.sollevan.zap.zapdriver.utils.httpErrorMessage
import java.io.IOException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import retrofit2.HttpException

/**
 * Two repositories back the three overloads: the two id-based ones use shfitAndPolygon, and the
 * no-argument one uses repo.
 */
class ShfitAndPolygonUseCase(private val shfitAndPolygon: ShfitAndPolygonRepositoryImpl, private val repo: SelectionShiftRepositoryImpl) {

    /**
     * Only this overload catches NullPointerException separately. In the other two it reaches the
     * else branch and is emitted as an Error.
     */
    operator fun invoke(id: Int): Flow<Resource<ResponseBody>> = flow {
        try {
            emit(Resource.Loading())
            val response = shfitAndPolygon.selfUnassignedFleet(id)
            coroutineScope {emit(Resource.Success(response))  }
        } catch (e: Throwable) {
            when (e) {
                is NullPointerException -> emit(Resource.NoContent())

                is HttpException -> {
                    try {
                        // Any null along this chain, a body that is not valid ErrorMessage JSON,
                        // or a null Message throws here and falls through to the generic HTTP
                        // text. The error body is read through string(), which consumes it.
                        val msg = Gson().fromJson(e.response()!!.errorBody()!!.string(), ErrorMessage::class.java).Message!!
                        emit(Resource.Error(msg))
                    } catch (ex: Exception) {
                        emit(Resource.Error(httpErrorMessage(e)))
                    }
                }


                is IOException ->{
                    // The flag changes only when a connectivity check fails. The same fixed
                    // connection-error text is emitted whether or not the device is online.
                    if (!checkConnection(ZapApp.context)) { isInternetOk.value = false }
                    emit(Resource.Error("خطا در برقراری ارتباط"))
                }
                is TimeoutCancellationException -> {
                    emit(Resource.Error("خطا در برقراری ارتباط"))
                }
                else -> {
                    // A throwable with a null message produces the text "null", because toString
                    // on a null value returns that string.
                    emit(Resource.Error(e.message.toString()))
                }
            }
        }
    }


    /**
     * The String overload exists alongside the Int one; for example, "12" becomes 12 before the
     * validation call.
     */
    operator fun invoke(id: String): Flow<Resource<Boolean>> = flow {
        try {
            emit(Resource.Loading())
            // A non-numeric id such as "12a" makes toInt throw NumberFormatException before any
            // request, and the else branch emits its message as an Error.
            val response = shfitAndPolygon.validationSelfUnassignedFleet(id.toInt())
            coroutineScope {emit(Resource.Success(response))  }
        } catch (e: Throwable) {
            when (e) {
                is HttpException -> {
                    try {
                        val msg = Gson().fromJson(e.response()!!.errorBody()!!.string(), ErrorMessage::class.java).Message!!
                        emit(Resource.Error(msg))
                    } catch (ex: Exception) {
                        emit(Resource.Error(httpErrorMessage(e)))
                    }
                }


                is IOException ->{
                    if (!checkConnection(ZapApp.context)) { isInternetOk.value = false }
                    emit(Resource.Error("خطا در برقراری ارتباط"))
                }
                is TimeoutCancellationException -> {
                    emit(Resource.Error("خطا در برقراری ارتباط"))
                }
                else -> {
                    emit(Resource.Error(e.message.toString()))
                }
            }
        }
    }

    /**
     * The no-argument overload asks the selection-shift repository for the caller's broadcast
     * status and maps errors exactly like the validation overload.
     */
    operator fun invoke(): Flow<Resource<Boolean>> = flow {
        try {
            emit(Resource.Loading())
            val response = repo.myStatusInBroadcast()
            coroutineScope {emit(Resource.Success(response))  }
        } catch (e: Throwable) {
            when (e) {
                is HttpException -> {
                    try {
                        val msg = Gson().fromJson(e.response()!!.errorBody()!!.string(), ErrorMessage::class.java).Message!!
                        emit(Resource.Error(msg))
                    } catch (ex: Exception) {
                        emit(Resource.Error(httpErrorMessage(e)))
                    }
                }


                is IOException ->{
                    if (!checkConnection(ZapApp.context)) { isInternetOk.value = false }
                    emit(Resource.Error("خطا در برقراری ارتباط"))
                }
                is TimeoutCancellationException -> {
                    emit(Resource.Error("خطا در برقراری ارتباط"))
                }
                else -> {
                    // As in the other overloads, a NullPointerException from the status call ends
                    // up here instead of as NoContent.
                    emit(Resource.Error(e.message.toString()))
                }
            }
        }
    }
}
