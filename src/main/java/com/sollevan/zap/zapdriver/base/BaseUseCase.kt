/*
 * Contract for a suspending operation mapping one input to one output.
 */
package com.sollevan.zap.zapdriver.base

interface BaseUseCase<In, Out> {
    suspend fun execute(input: In) : Out
}
