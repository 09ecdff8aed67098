/*
 * Draws one IBAN row in a lazy list: from the item scope and index it takes the entry, syncs the
 * shared selected IBAN when that entry is active, and renders it through ListItemsIbans.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.data.model.wallet_model.ListIbansResponse
import com.sollevan.zap.zapdriver.presentation.activity.dataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ItemContent(
    private val items: List<Any>,
    private val fromProfile: Boolean,
    private val scope: CoroutineScope
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override operator fun invoke(
        itemsScope: LazyItemScope,
        index: Int
    ) = with(itemsScope) {
        // Each entry must be a ListIbansResponse with a non-null isActive, or the cast or the !!
        // throws.
        val item = items[index] as ListIbansResponse
        // The active IBAN becomes the selected one and is persisted
        if (item.isActive!!) {
            // Keyed on Unit, this effect runs once while the row stays composed, not on every
            // recomposition.
            LaunchedEffect(key1 = Unit, block = {
                isSelectedIban.value = item.iban.toString()
                scope.launch {
                    dataStore.storeIbanActive(ZapApp.context, isSelectedIban.value)
                }
            })

        }
        ListItemsIbans(item, fromProfile)

    }

}
