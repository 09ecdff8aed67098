/*
 * Draws a wheel-style picker that looks endless by giving a LazyColumn Int.MAX_VALUE rows and
 * mapping each row index onto items with a modulo. Each row's measured height sets the list's
 * height and the positions of two dividers around the centre row. A gradient mask fades the rows
 * near the top and bottom edges. One effect reports the centred item to state.text and
 * onValueChange, and another scrolls back to firstIndex when the refresh icon is tapped.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.bottom_shift_filter.picker.PickerViewModel
import com.sollevan.zap.zapdriver.ui.theme.fonts
import com.sollevan.zap.zapdriver.ui.theme.grey3
import com.sollevan.zap.zapdriver.ui.theme.red_E2394D
import com.sollevan.zap.zapdriver.ui.theme.white
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

@Composable
fun Picker(
    items: List<String>,
    state: PickerState = remember { PickerState() },
    modifier: Modifier = Modifier,
    firstIndex: Int = 0,
    visibleItems: Int = 3,
    itemModifier: Modifier = Modifier,
    textStyle: TextStyle = LocalTextStyle.current,
    dividerColor: Color = LocalContentColor.current,
    onValueChange: (String) -> Unit,
    onValueRefresh: () -> Unit,
    viewModel: PickerViewModel = viewModel()
) {

    val uiState = remember { viewModel.pickerUiState }

    // The refresh icon sets this flag to true, and the effect below sets it back to false once it
    // has scrolled, so every later tap changes the key again.
    val isRefreshing = remember { mutableStateOf(false) }

    // number of item above and below the centered item index
    var scrolledByItem = visibleItems / 2

    // The row count is huge so that the list starts far from both ends. items must not be empty,
    // because each modulo below divides by items.size.
    var listScrollCount = Int.MAX_VALUE
    var listScrollMiddle = listScrollCount / 2
    // Example with 24 items, visibleItems 3 and firstIndex 0: middle 1073741823 minus 1073741823 %
    // 24 (15) gives 1073741808, a multiple of 24. Subtracting 1 gives 1073741807, so the centre
    // row 1073741808 shows items[0].
    var listStartIndex = listScrollMiddle - listScrollMiddle % items.size - scrolledByItem + firstIndex

    // The start index only counts the first time this state is remembered. Later recompositions
    // work out listStartIndex again but do not move the list.
    var listState = rememberLazyListState(listStartIndex)
    val flingBehavior = rememberSnapFlingBehavior(listState)
    // Starts at 0 and is written by every row's onSizeChanged, so the list height and the divider
    // offsets follow the last row that was measured.
    val pixelsState = remember { mutableIntStateOf(0) }
    val itemHeightPixels = pixelsState.intValue
    val itemHeightDp = with(LocalDensity.current) { itemHeightPixels.toDp() }

    // The gradient is opaque in the middle and transparent at both ends. Drawn with DstIn, it
    // scales the list's alpha so the edge rows fade out.
    val gradientBrush = remember {
        Brush.verticalGradient(
            0f to Color.Transparent,
            0.5f to Color.Black,
            1f to Color.Transparent
        )
    }
    // scrolls back to the first index when a refresh is requested
    LaunchedEffect(isRefreshing.value) {
        // This repeats the start-index calculation from above and jumps there without animation.
        // It then clears the flag so the next tap can trigger it again.
        if (isRefreshing.value) {
            scrolledByItem = visibleItems / 2
            listScrollCount = Int.MAX_VALUE
            listScrollMiddle = listScrollCount / 2
            listStartIndex = listScrollMiddle - listScrollMiddle % items.size - scrolledByItem + firstIndex
            listState.scrollToItem(listStartIndex)
            isRefreshing.value = false
        }
    }

    // reports the item under the centre line after scrolling
    LaunchedEffect(listState) {
        // The centre row is the first visible row plus the number of rows above the centre.
        // distinctUntilChanged means onValueChange fires only when the centred text changes, not
        // on every scroll frame.
        snapshotFlow { listState.firstVisibleItemIndex }
            .map { index -> items[(index + scrolledByItem) % items.size] }
            .distinctUntilChanged()
            .collect { item ->
                state.text.value = item
                // state.text is updated before the callback runs, so the callback can read the new
                // value.
                onValueChange(item)
            }
    }

    Box(modifier = modifier
        .fillMaxWidth()
        .background(white)) {
        Column(
            verticalArrangement = Arrangement.Top,
        ) {
            // Header row with a fixed label on the left and the refresh icon on the right.
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ){
              Text(text = stringResource(id = R.string.start_shift_time), style = TextStyle(
                  fontFamily = fonts,
                  fontWeight = FontWeight.W400,
                  fontSize = 14.sp
              ), color = grey3)
                Icon(
                    painter = painterResource(id = R.drawable.refresh_icon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .clickable { isRefreshing.value = true },
                    tint = red_E2394D
                )
            }

            Box {
                LazyColumn(
                    modifier = Modifier
                        .height(itemHeightDp.value.dp * visibleItems)
                        .fillMaxWidth()
                        .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
                        .drawWithContent {
                            drawContent()
                            drawRect(gradientBrush, blendMode = BlendMode.DstIn)
                        },
                    state = listState,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    flingBehavior = flingBehavior
                ) {
                    // Each huge row index wraps onto the item list. With 24 items, row 1073741809
                    // shows items[1].
                    items(listScrollCount) { index ->
                        Text(
                            text = items[index % items.size],
                            modifier = itemModifier.onSizeChanged { size ->
                                pixelsState.intValue = size.height
                            },
                            style = textStyle,
                            textAlign = TextAlign.Center
                        )
                    }
                }
                // With rows 40dp high and one row above the centre, this divider sits at 40dp and
                // the next one at 80dp, framing the centre row.
                Divider(
                    modifier = Modifier.offset(y = itemHeightDp.value.dp * scrolledByItem),
                    color = dividerColor
                )
                Divider(
                    modifier = Modifier.offset(y = itemHeightDp.value.dp * (scrolledByItem + 1)),
                    color = dividerColor
                )
            }
        }
    }
}
