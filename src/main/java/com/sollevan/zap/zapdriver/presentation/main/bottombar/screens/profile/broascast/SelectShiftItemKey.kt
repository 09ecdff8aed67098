/*
 * Builds a lazy-list key lookup that maps an index to key(index, items[index]).
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast

fun <T> selectShiftItemKey(key: (index: Int, item: T) -> Any, items: List<T>): (Int) -> Any = { index ->
                   key(index, items[index])
                }
