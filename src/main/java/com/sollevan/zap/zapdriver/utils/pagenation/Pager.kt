/*
 * Defines a paging contract: a suspending next-page load and a reset.
 */
package com.sollevan.zap.zapdriver.utils.pagenation

interface Pager<Key : Any, Model> {

    suspend fun onLoadNextData()

    fun onReset()

}
