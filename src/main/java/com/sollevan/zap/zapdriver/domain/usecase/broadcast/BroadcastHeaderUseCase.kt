/*
 * Wraps three repository calls as cold flows of Resource values. Each flow emits Loading, then
 * either Success with the result or one Error whose message depends on the exception type. Errors
 * from the HTTP layer take their message from the server's error body when it can be parsed. Only
 * the shift-list overload moves its work to the IO dispatcher; the other two run in the
 * collector's context.
 */
package com.sollevan.zap.zapdriver.domain.usecase.broadcast

import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.data.ErrorMessage
import com.sollevan.zap.zapdriver.data.model.broadcast.BroadCastShiftSelectionRM
import com.sollevan.zap.zapdriver.data.model.broadcast.BroadcastHeaderModel
import com.sollevan.zap.zapdriver.data.model.broadcast.BroadcastShiftSelectionModel
import com.sollevan.zap.zapdriver.data.model.broadcast.GetPolygonByAreaTypeModel
import com.sollevan.zap.zapdriver.data.repository.broadcast.BroadCastHeaderRepositoryImpl
import com.sollevan.zap.zapdriver.data.repository.broadcast.SelectionShiftRepositoryImpl
import com.sollevan.zap.zapdriver.presentation.activity.isInternetOk
import com.sollevan.zap.zapdriver.utils.Resource
import com.sollevan.zap.zapdriver.utils.StringUtils.Companion.toMap
import com.sollevan.zap.zapdriver.utils.checkConnection
import com.google.gson.Gson
import com.sollevan.zap.zapdriver.utils.httpErrorMessage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.HttpException
import java.io.IOException

/**
 * The shift-list overload uses repository; the header and polygon overloads use broadCastHeader.
 */
class BroadcastHeaderUseCase(private val broadCastHeader : BroadCastHeaderRepositoryImpl,private val repository: SelectionShiftRepositoryImpl) {
    /**
     * Passes the request body through toMap together with the zone ids, so the repository gets a
     * map rather than the model object.
     */
    operator fun invoke(body : BroadCastShiftSelectionRM, driverZoneIds:ArrayList<Int>): Flow<Resource<BroadcastShiftSelectionModel>> = flow {

        emit(Resource.Loading())
        val result = try {
            repository.getBroadcastShiftsList(toMap(body), driverZoneIds)
        } catch (e: Throwable) {
            // TimeoutCancellationException is a subclass of CancellationException, so a timeout is
            // reported as an error while any other cancellation is rethrown and still stops the
            // collector.
            if (e is CancellationException && e !is TimeoutCancellationException) throw e
            when (e) {
                is HttpException -> {
                    // If there is no response, no error body, bad JSON or a null Message, the
                    // catch below falls back to httpErrorMessage(e). Reading string() consumes the
                    // error body, so it can only be read here once.
                    val message = try {
                        val gson = Gson()
                        gson.fromJson(
                            e.response()!!.errorBody()!!.string(),
                            ErrorMessage::class.java
                        ).Message!!
                    } catch (ex: Exception) {
                        httpErrorMessage(e)
                    }
                    emit(Resource.Error(message))
                }
                is IOException -> {
                    // The flag is cleared only when checkConnection finds no connection, but the
                    // same fixed error message is emitted either way.
                    if (!checkConnection(context = ZapApp.context)){
                        isInternetOk.value = false
                    }
                    emit(Resource.Error("خطا در برقراری ارتباط"))

                }

                is TimeoutCancellationException -> {
                    emit(Resource.Error("خطا در برقراری ارتباط"))

                }

                else -> {
                    // A null exception message becomes the text "null" here instead of an empty
                    // string.
                    emit(Resource.Error(e.message.toString()))

                }
            }
            // Ends the flow after the single Error so no Success follows. It also gives the catch
            // branch type Nothing, so result keeps the repository's return type.
            return@flow
        }
        // The scope starts no child coroutines, so this acts as a plain emit that resumes once the
        // collector has handled Success.
        coroutineScope {
            emit(Resource.Success(result))
        }
    }.flowOn(Dispatchers.IO)


    /**
     * Fetches the app broadcast header. Without flowOn the repository call runs on the collector's
     * dispatcher, so callers must collect off the main thread if the call blocks.
     */
    operator fun invoke(): Flow<Resource<BroadcastHeaderModel>> = flow {

        emit(Resource.Loading())
        val result = try {
            broadCastHeader.getAppBroadcastHeader()
        } catch (e: Throwable) {
            // Same cancellation rule as the shift-list overload: timeouts become errors, other
            // cancellations propagate.
            if (e is CancellationException && e !is TimeoutCancellationException) throw e
            when (e) {
                is HttpException -> {
                    val message = try {
                        val gson = Gson()
                        gson.fromJson(
                            e.response()!!.errorBody()!!.string(),
                            ErrorMessage::class.java
                        ).Message!!
                    } catch (ex: Exception) {
                        httpErrorMessage(e)
                    }
                    emit(Resource.Error(message))
                }
                is IOException -> {
                    if (!checkConnection(context = ZapApp.context)){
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
            return@flow
        }
        coroutineScope {
            emit(Resource.Success(result))
        }
    }


    /**
     * Loads polygons for the given area type ids. An empty list is passed through unchanged, and
     * the handling is the same as above, also without flowOn.
     */
    operator fun invoke(areaTypeIds:List<Int>): Flow<Resource<List<GetPolygonByAreaTypeModel>>> = flow {

        emit(Resource.Loading())
        val result = try {
            broadCastHeader.getPolygonByAreaType(areaTypeIds)
        } catch (e: Throwable) {
            if (e is CancellationException && e !is TimeoutCancellationException) throw e
            when (e) {
                is HttpException -> {
                    val message = try {
                        val gson = Gson()
                        gson.fromJson(
                            e.response()!!.errorBody()!!.string(),
                            ErrorMessage::class.java
                        ).Message!!
                    } catch (ex: Exception) {
                        httpErrorMessage(e)
                    }
                    emit(Resource.Error(message))
                }
                is IOException -> {
                    if (!checkConnection(context = ZapApp.context)){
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
            return@flow
        }
        coroutineScope {
            emit(Resource.Success(result))
        }
    }
}
