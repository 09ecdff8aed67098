package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import com.sollevan.zap.zapdriver.data.model.wallet_model.ListIbansResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the list rows from whatever list dataState holds when invoked. ListAndAddIbanScreen hands
 * the list a new instance on each redraw, so the rows follow its list even though it is filled in place.
 */
internal class ListAndAddIbanLazyContent(
    private val dataState: MutableState<ArrayList<ListIbansResponse>>,
    private val fromProfile: Boolean,
    private val scope: CoroutineScope,
):(LazyListScope) -> Unit{

    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.apply {
            // Reads the list once, so the items and each row's content use the same list.
            val listIbanFrom:ArrayList<ListIbansResponse> = dataState.value
            items(
                count = listIbanFrom.size,
                itemContent = { ItemContent(listIbanFrom, fromProfile, scope).invoke(this, it) }
            )
        }
    }

}
