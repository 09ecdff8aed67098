package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.bottom_shift_filter

import androidx.compose.runtime.Composable
import com.sollevan.zap.zapdriver.data.model.broadcast.GetPolygonByAreaTypeModel

// Item content for the polygon drop-down menu
internal val dropDownMenuItemContent: @Composable (GetPolygonByAreaTypeModel) -> Unit =
    { item: GetPolygonByAreaTypeModel ->
        DropDownMenuItem(item)
    }
