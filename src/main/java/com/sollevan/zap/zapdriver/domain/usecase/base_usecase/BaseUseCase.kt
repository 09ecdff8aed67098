/*
 * Base type for use cases that map Params to T synchronously.
 */
package com.sollevan.zap.zapdriver.domain.usecase.base_usecase

abstract class BaseUseCase<Params: Any, T : Any> {
    abstract fun execute(params: Params): T
}
