/*
 * Renders shift configuration records as a full-size vertical stack of elevated cards, one card
 * per record, each filled by item with the shared polygon title and that record.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.shiftpolygon

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.sollevan.zap.zapdriver.data.model.ShiftConfigurationItem

@Composable
fun LazyColumnWithScrollbarData(
    data: List<ShiftConfigurationItem>,
    polygonTitle: String
) {

    Column(
        modifier = Modifier

            .fillMaxSize(),
        verticalArrangement = Arrangement.Top
    ) {
        // Every record is composed at once, in list order, inside a plain Column; an empty list
        // leaves the column blank.
        data.forEach { record ->
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 5.dp, top = 5.dp, end = 5.dp, bottom = 5.dp),
                elevation = CardDefaults.cardElevation(10.dp)
            ) {

                /**
                 * The same polygonTitle goes to every card, so only the record differs between
                 * cards.
                 */
                item(polygonTitle, record)


            }


        }
    }
}
