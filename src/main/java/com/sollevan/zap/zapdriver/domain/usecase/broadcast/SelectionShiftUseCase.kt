/*
 * Wraps two repository calls as cold flows that report progress and failure as Resource values.
 * Each invoke emits Loading, then the repository result as Success, or maps the thrown exception
 * to an Error. HTTP error bodies are parsed as ErrorMessage JSON. I/O failures also check
 * connectivity and clear the shared isInternetOk flag when offline. Nothing runs until the flow is
 * collected, and each collection repeats the request.
 */
package com.sollevan.zap.zapdriver.domain.usecase.broadcast

import android.util.Log
import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.data.ErrorMessage
import com.sollevan.zap.zapdriver.data.model.broadcast.broadcast_price_distance.BroadcastPriceDistanceByShiftIdModel
import com.sollevan.zap.zapdriver.data.repository.broadcast.SelectionShiftRepositoryImpl
import com.sollevan.zap.zapdriver.presentation.activity.isInternetOk
import com.sollevan.zap.zapdriver.utils.Resource
import com.sollevan.zap.zapdriver.utils.checkConnection
import com.google.gson.Gson
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import retrofit2.HttpException
import java.io.IOException

class SelectionShiftUseCase(
    private val selectionShift: SelectionShiftRepositoryImpl
) {
    /**
     * Called as useCase(shiftId); collectors see Loading first, then a Success or an Error.
     */
    operator fun invoke(shiftId: Int): Flow<Resource<ResponseBody>> = flow {
        try {
            emit(Resource.Loading())
            // Suspends until the repository returns; anything thrown here lands in the catch
            // below.
            val response = selectionShift.selfAssignFleet(shiftId)
            coroutineScope {
                emit(Resource.Success(response))
            }
        } catch (e: Throwable) {
            when (e) {
                is HttpException -> {
                    try {
                        // A missing response or body, unparsable JSON or a null Message throws, so
                        // the fallback below emits a generic message with the exception text
                        // appended.
                        val errorMessage =
                            Gson().fromJson(e.response()!!.errorBody()!!.string(), ErrorMessage::class.java)
                        emit(Resource.Error(errorMessage.Message!!))
                    } catch (ex: Exception) {
                        emit(Resource.Error("خطای ناشناخته رخ داده است . " + e))
                    }

                }
                is IOException -> {
                    // Connectivity is checked only for I/O errors, and the flag is only ever set
                    // to false here, never back to true.
                    if (!checkConnection(ZapApp.context)) {
                        isInternetOk.value = false
                    }
                    emit(Resource.Error("خطا در برقراری ارتباط"))
                }
                is TimeoutCancellationException -> {
                    // Timeouts get the same user message as I/O errors.
                    emit(Resource.Error("خطا در برقراری ارتباط"))
                }

                else -> {
                    // A throwable with no message yields the text "null".
                    emit(Resource.Error(e.message.toString()))
                }
            }
        }
    }

    /**
     * This overload is chosen by the extra date argument and yields price and distance data for
     * that shift and date.
     */
    operator    fun invoke( shiftId:Int, date:String): Flow<Resource<BroadcastPriceDistanceByShiftIdModel>> = flow {
        try {
            emit(Resource.Loading())
            val response = selectionShift.getBroadcastPriceDistanceByShiftId(shiftId,date)
            coroutineScope {
                emit(Resource.Success(response))
            }
        } catch (e: Throwable) {
            // Every failure in this overload is logged before it is mapped.
            Log.e("exxxxxx", "exexexex   =   =  $e", )
            when (e) {
                is HttpException -> {
                    try {
                        // Same error-body parsing and fallback as the first overload.
                        val errorMessage =
                            Gson().fromJson(e.response()!!.errorBody()!!.string(), ErrorMessage::class.java)
                        emit(Resource.Error(errorMessage.Message!!))
                    } catch (ex: Exception) {
                        emit(Resource.Error("خطای ناشناخته رخ داده است . " + e))
                    }

                }
                is IOException -> {
                    if (!checkConnection(ZapApp.context)) {
                        isInternetOk.value = false
                    }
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
}
