/*
 * Base type for use cases whose execute call suspends.
 */
package com.sollevan.zap.zapdriver.domain.usecase.base_usecase

abstract class BaseUseCaseSuspend<Params: Any, T : Any> {
    abstract suspend fun execute(params: Params): T
}
