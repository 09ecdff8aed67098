/*
 * Wraps the fleet review search for a vendor parcel code in a Flow of Resource states: Loading,
 * then Success holding the ReportModel, or a single error state. flowOn moves the repository call
 * and all emissions onto Dispatchers.IO. An HttpException becomes Error through httpErrorMessage.
 * I/O and timeout failures become SocketException; an I/O failure also sets the shared
 * isInternetOk flag to false when checkConnection reports no network.
 */
package com.sollevan.zap.zapdriver.domain.usecase

import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.data.model.ReportModel
import com.sollevan.zap.zapdriver.data.repository.SearchFleetReviewImpl
import com.sollevan.zap.zapdriver.presentation.activity.isInternetOk
import com.sollevan.zap.zapdriver.utils.checkConnection
import com.sollevan.zap.zapdriver.utils.Resource
import com.sollevan.zap.zapdriver.utils.httpErrorMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.HttpException
import java.io.IOException
import java.math.BigInteger

class SearchFleetReviewUC(
    private val searchFleetReviewImpl: SearchFleetReviewImpl,
) {
    /**
     * The flow is cold: the search starts only on collection and repeats for each collector.
     */
    operator fun invoke(
        vendorParcelCode: BigInteger,
    ): Flow<Resource<ReportModel>> =
        flow {
            try {
                // Loading is emitted before the repository call, so a collector sees it even when
                // the call fails right away.
                emit(Resource.Loading())
                val result = searchFleetReviewImpl.searchFleetReview(vendorParcelCode)
                coroutineScope {
                    emit(Resource.Success(result))
                }
            } catch (exception: Throwable) {
                when (exception) {
                    is HttpException ->
                        emit(
                            Resource.Error(
                                httpErrorMessage(exception),
                            ),
                        )

                    is IOException -> {
                        val isConnected = checkConnection(ZapApp.context)
                        // The flag is only ever set to false here, never back to true.
                        if (!isConnected)
                            isInternetOk.value = false
                        emit(Resource.SocketException("خطا در برقراری ارتباط"))

                    }
                    is TimeoutCancellationException -> emit(Resource.SocketException("خطا در برقراری ارتباط"))

                    else -> emit(Resource.Error(exception.message.toString()))

                }
            }
        }.flowOn(Dispatchers.IO)
}
