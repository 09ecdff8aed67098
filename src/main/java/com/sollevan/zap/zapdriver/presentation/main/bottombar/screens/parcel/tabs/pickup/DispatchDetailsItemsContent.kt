/*
 * Renders each item of the shared dispatchDetail as one lazy-list row, holding the product title,
 * a pill-shaped count badge and a fixed-size image slot showing a placeholder, with a divider
 * under it. The class is itself a function of LazyListScope, so a lazy list can take an instance
 * as its content block. It reads dispatchDetail only when invoked, so that value and its items
 * must already be set by then. All widths come from the injected Configuration's screenWidthDp, so
 * the layout follows the current screen width.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.ui.theme.blue0
import com.sollevan.zap.zapdriver.ui.theme.blue1
import com.sollevan.zap.zapdriver.ui.theme.grey3
import com.sollevan.zap.zapdriver.ui.theme.red1

internal class DispatchDetailsItemsContent(
    private val configuration: Configuration,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // Both !! assertions throw if dispatchDetail or its items are null. The list reference is
        // read once here, and every itemContent call then indexes that same list.
        val itemList = dispatchDetail!!.items!!
        // Rows are addressed by index from 0 to size minus 1, so an empty list emits no rows.
        // Every row reports null as its content type, so all rows share one reuse type.
        lazyListScope.items(
            itemList.size,
            contentType = { null },
            itemContent = { index ->
                val item = itemList[index]
                Column(verticalArrangement = Arrangement.Top) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The title takes the screen width minus 130dp, which leaves room for the
                        // badge, the 10dp spacer and the 60dp image box; on a 360dp screen the
                        // title gets 230dp. The title shows at most two lines. Both item and
                        // productTitle must be non-null here, or this throws.
                        Text(item!!.productTitle!!,
                            modifier = Modifier.width(
                                (configuration.screenWidthDp - 130).dp),
                            color = grey3,
                            maxLines = 2,
                            style = MaterialTheme.typography.labelMedium
                        )
                        Row(
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // RoundedCornerShape(50) is a percentage, so the corner radius is half
                            // the badge's height and the badge draws as a pill.
                            Box(
                                modifier = Modifier
                                    .background(color = blue0, shape = RoundedCornerShape(50))
                                    .padding(horizontal = 8.dp, vertical = 2.dp),
                            ) {
                                Text(
                                    text = item.count.toString(),
                                    color = blue1,
                                    style = MaterialTheme.typography.labelMedium
                                )
                            }
                            Spacer(modifier = Modifier.width(10.dp))

                            // Decoded image is not shown yet; a placeholder is drawn instead
                            val bitmap = item.productImage.let { base64String ->
                                val imageBytes = Base64.decode(base64String, Base64.DEFAULT)
                                BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
                            }

                            // The fixed 60dp box gives every row the same image slot, with the
                            // 30dp placeholder centered inside it.
                            Box(
                                modifier = Modifier
                                    .size(60.dp)
                                    .padding(horizontal = 2.dp, vertical = 2.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                Image(
                                    painter = painterResource(id = R.drawable.ic_place_holder),
                                    contentDescription = "",
                                    modifier = Modifier.size(30.dp)
                                )
                            }
                        }
                    }
                    // The divider spans the screen width minus 64dp, for example 296dp on a 360dp
                    // screen. It is drawn under every row, including the last one.
                    Divider(
                        modifier = Modifier
                            .width((configuration.screenWidthDp - 64).dp)
                            .height(5.dp)
                            .padding(vertical = 10.dp, horizontal = 0.dp),
                        color = red1
                    )
                }
            }
        )
    }
}
