/*
 * Builds the Compose pieces of the broadcast shift filter: an apply button, two filter-chip
 * variants, a tag pill, an hour picker, and a hold-to-confirm button driven by a custom press
 * detector. The chips and the pill read and write `clicked` flags on entries of shared top-level
 * lists, and copy selected ids into shared id lists. Each of them reads its entry again on
 * recomposition, so the shared entry, not the remembered local flag, decides what is drawn.
 * `detectPressGestures` reports press start and release, and `pressCallbacks` turns a held press
 * into a 1500 ms fill that ends in `onLongClick`.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.ui.theme.grey1
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.ui.theme.fonts
import android.widget.Toast
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.sollevan.zap.zapdriver.data.model.broadcast.GeoExtAreaHeadersItem
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.bottom_shift_filter.FilterSelectionUiEvent
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.bottom_shift_filter.showFilterDelete
import com.sollevan.zap.zapdriver.ui.theme.blue_2F52E0
import com.sollevan.zap.zapdriver.ui.theme.cool_grey
import com.sollevan.zap.zapdriver.ui.theme.green0
import com.sollevan.zap.zapdriver.ui.theme.green1
import com.sollevan.zap.zapdriver.ui.theme.grey_9DA1B4
import com.sollevan.zap.zapdriver.ui.theme.grey_BCC0D3
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.constants.Constants
import com.sollevan.zap.zapdriver.utils.constants.filterAreaList
import com.sollevan.zap.zapdriver.utils.constants.filterAreaListBottomSheet
import com.sollevan.zap.zapdriver.utils.constants.filterAreaListMuteSelected
import com.sollevan.zap.zapdriver.utils.constants.filterAreaSelectionShift
import unnamed.PickerState
import kotlinx.coroutines.coroutineScope
import unnamed.Picker

/**
 * Leading icon that `FilterChip` passes only for entries whose `hasIcon` is true, so these chips
 * show the filter glyph and never the selected styling.
 */
val lambda1 = @Composable {
    // The tint recolours the whole drawable to grey1. Padding comes before size, so the icon stays
    // 17dp and the slot grows to 21dp wide.
    Image(
        painter = painterResource(R.drawable.ic_filter), contentDescription = "",
        modifier = Modifier
            .padding(start = 4.dp)
            .size(17.dp),
        colorFilter = ColorFilter.tint(grey1)
    )
}

// Button content for the "apply filter" action
val lambda2: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(R.string.apply_filter), color = white, style = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = fonts
        )
    )
}

/**
 * Full-width 44dp blue button with 8dp corners. The click goes unchanged to `onClick`, and the
 * content is `lambda2`.
 */
@Composable
fun ButtonApplyFilter(
    onClick: () -> Unit
) {
    Button(
        onClick = {
            onClick.invoke()
        },
        colors = ButtonDefaults.buttonColors(
            containerColor = blue_2F52E0
        ),
        modifier = Modifier
            .height(44.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        content = lambda2,
    )
}
/**
 * Chip bound to entry `index` of the shared `filterAreaList`, not to its own arguments.
 * `filterOption` supplies only the label and `list` only the trailing-icon check. So `index` must
 * be valid in both lists, and both must be non-null, or the `!!` calls throw. Selecting writes the
 * entry's `clicked` flag and copies its id into `Constants.extraAreaListSelected` for extra
 * entries, or into `filterAreaSelectionShift` otherwise. Then it calls `onChipClick`.
 */
@Composable
fun FilterChip(
    list: ArrayList<GeoExtAreaHeadersItem>?,
    index: Int = 0,
    broadCastViewModel: BroadCastViewModel = hiltViewModel(),
    selected : Boolean = false,
    filterOption: GeoExtAreaHeadersItem,
    onChipClick: () -> Unit,
) {
     val polygonState by remember { broadCastViewModel.stateGetPolygon }
     var selectedChip by remember {
          mutableStateOf(filterAreaList?.get(index)!!.clicked)
     }

     // The border follows `selectedChip` directly, so it tracks the clicked flag even for icon
     // chips, whose `selected` argument is forced to false.
     val kk = FilterChipDefaults.filterChipBorder(
          enabled = true,
          selected = selectedChip,
          borderColor = grey_9DA1B4,
          selectedBorderColor = green0,
     )
     var t = filterAreaList?.get(index)!!

     // Re-syncs from the shared entry on every recomposition, so a flag changed elsewhere in
     // `filterAreaList` shows here the next time this chip recomposes.
     selectedChip = t.clicked

             // Chips with `hasIcon` never render as selected. Their clicked flag still flips on
             // click, but only the border reflects it. A null `hasIcon` throws here.
             FilterChip(
     selected = if(!t.hasIcon!!) selectedChip else false,
          onClick = {
               selectedChip = !selectedChip// toggle the state of selected
               filterAreaList!![index]!!.clicked = selectedChip
               if(filterAreaList!![index]!!.clicked){
                    // `extra` chooses which global id list the entry joins. The `contains` check
                    // keeps each id in that list at most once, so a repeated select adds nothing.
                    if(filterAreaList!![index]!!.extra){
                         if(!Constants.extraAreaListSelected.contains(filterAreaList!![index]!!.id!!)){
                              Constants.extraAreaListSelected.add(filterAreaList!![index]!!.id!!)
                         }
                    }else{
                         if(!filterAreaSelectionShift!!.contains(filterAreaList!![index]!!.id!!)){
                              // Only non-extra chips without the icon enter the shift selection.
                              // An icon chip's clicked flag flips, but no id is added for it.
                              if(filterAreaList!![index]!!.hasIcon == false){
                                   filterAreaSelectionShift!!.add(filterAreaList!![index]!!.id!!)
                              }
                         }
                    }
               }else{
                    // Deselect removes the id from the list chosen by `extra`. For a non-extra
                    // icon chip the id was never added, so the `contains` check finds nothing and
                    // nothing is removed.
                    if(filterAreaList!![index]!!.extra){
                         if(Constants.extraAreaListSelected.contains(filterAreaList!![index]!!.id!!)){
                              Constants.extraAreaListSelected.remove(filterAreaList!![index]!!.id!!)
                         }
                    }else{
                         if(filterAreaSelectionShift!!.contains(filterAreaList!![index]!!.id!!)){
                              filterAreaSelectionShift!!.remove(filterAreaList!![index]!!.id!!)
                         }
                    }
               }
               onChipClick()
          },
          label = {
               Text(
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                    text = filterOption.title!!,
                    style = MaterialTheme.typography.labelMedium,
               )
          },
          enabled = true,
          leadingIcon =  if(t.hasIcon!!) {
               lambda1
          } else {
               null
          },
          trailingIcon = {
               if(list?.get(index)!!.hasIcon == false && selectedChip) {
                    // The close glyph shows only for non-icon chips while selected. It reads
                    // `hasIcon` from the `list` argument rather than `filterAreaList`, so both
                    // lists need matching entries at `index`.
                    Image(
                         painter = painterResource(id = R.drawable.ic_close_grey),
                         contentDescription = "",
                         modifier = Modifier
                              .size(14.dp),
                         colorFilter = ColorFilter.tint(green1)
                    )
               }
          },
          shape = RoundedCornerShape(25.dp),
          colors = FilterChipDefaults.filterChipColors(
               containerColor = white,
               labelColor = grey_9DA1B4,
               iconColor = grey_9DA1B4,
               selectedContainerColor = green0,
               selectedLabelColor = green1,
               selectedTrailingIconColor = green1
          ),
          border = kk,

    )
}
/**
 * Bottom-sheet chip bound to entry `index` of `filterAreaListBottomSheet`; `filterOption` gives
 * only the label. A toggle flips the entry's `clicked` flag and adds or removes its id in
 * `filterAreaListMuteSelected`. It then sends filter events to `broadCastViewModel`, sets
 * `showFilterDelete` to whether any id remains, and last calls `onChipClick`. A null list, entry
 * or id throws at the `!!` calls.
 */
@Composable
fun FilterChipWithBottom(
    list: ArrayList<GeoExtAreaHeadersItem>?,
    index: Int = 0,
    broadCastViewModel: BroadCastViewModel = hiltViewModel(),
    filterOption: GeoExtAreaHeadersItem,
    selected : Boolean = false,
    onChipClick: () -> Unit,
) {

     val polygonState by remember { broadCastViewModel.stateGetPolygon }
     var selectedChip by remember {
          mutableStateOf(filterAreaListBottomSheet!![index]!!.clicked)
     }
     // Overwrites the remembered value with the shared entry on every recomposition, so the
     // bottom-sheet list decides what the chip shows.
     selectedChip = filterAreaListBottomSheet!![index]!!.clicked

     val kk = FilterChipDefaults.filterChipBorder(
          enabled = true,
          selected = selectedChip,
          borderColor = grey_9DA1B4,
          selectedBorderColor = green0,
     )
      FilterChip(
     selected = selectedChip,
     onClick = {
          selectedChip = !selectedChip// toggle the state of selected
          filterAreaListBottomSheet!![index]!!.clicked = selectedChip

          if(filterAreaListBottomSheet!![index]!!.clicked){
               // The `contains` check keeps each id at most once in `filterAreaListMuteSelected`.
               if(!filterAreaListMuteSelected.contains(filterAreaListBottomSheet!![index]!!.id!!)){
                    filterAreaListMuteSelected.add(filterAreaListBottomSheet!![index]!!.id!!)
               }
               // On select, the id event is sent before `OnTagFilterActivate(true)`. On deselect,
               // only `OnTagFilterActivate(false)` is sent, with no id.
               broadCastViewModel.onUiEvent(FilterSelectionUiEvent.OnValueChangedTagFilterView(filterAreaListBottomSheet!![index]!!.id!!))
               broadCastViewModel.onUiEvent(FilterSelectionUiEvent.OnTagFilterActivate(selectedChip))
          }
          else{
               // After either branch, the delete flag is true only while ids remain. For example,
               // with two chips selected, clearing one leaves it true and clearing the second sets
               // it false.
               if(filterAreaListMuteSelected.contains(filterAreaListBottomSheet!![index]!!.id!!)){
                    filterAreaListMuteSelected.remove(filterAreaListBottomSheet!![index]!!.id!!)
               }
               broadCastViewModel.onUiEvent(FilterSelectionUiEvent.OnTagFilterActivate(selectedChip))
          }

          showFilterDelete.value = !filterAreaListMuteSelected.isEmpty()


          onChipClick()
     },
     label = {
          Text(
               modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
               text = filterOption.title!!,
               style = MaterialTheme.typography.labelMedium,
          )
     },
     enabled = true,
     trailingIcon = {
          if(selectedChip) {
               // The close glyph has no click handler of its own, so a tap on it toggles the whole
               // chip like any other tap.
               Image(
                    painter = painterResource(id = R.drawable.ic_close_grey),
                    contentDescription = "",
                    modifier = Modifier
                         .size(14.dp),
                    colorFilter = ColorFilter.tint(green1)
               )

          }
     },
     shape = RoundedCornerShape(25.dp),
     colors = FilterChipDefaults.filterChipColors(
          containerColor = white,
          labelColor = grey_9DA1B4,
          iconColor = grey_9DA1B4,
          selectedContainerColor = green0,
          selectedLabelColor = green1,
          selectedTrailingIconColor = green1
     ),
     border = kk,
     modifier = Modifier.padding(4.dp)
    )
}

/**
 * Hour picker, 156dp high. It passes the 0-based position of the chosen entry in `hours` to
 * `onValueChange`, and hands `onValueRefresh` straight to `Picker`.
 */
@Composable
fun PickerShift(
    onValueChange: (Int) -> Unit,
    onValueRefresh: () -> Unit,
) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .background(white)
            .height(156.dp),
        content = {
            Column(
                Modifier
                    .fillMaxWidth()
                    .background(white)
                    .height(156.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ){
                // Remembered, so the 25-entry list keeps one instance across recompositions.
                // Position 0 is the text entry before the hour labels, so the labels report 1
                // through 24; for example, the fourth entry reports 3.
                val hours = remember {
                    listOf(
                        "ساعت مدنظر خود را انتخاب کنید",
                        "۰۱:۰۰",
                        "۰۲:۰۰",
                        "۰۳:۰۰",
                        "۰۴:۰۰",
                        "۰۵:۰۰",
                        "۰۶:۰۰",
                        "۰۷:۰۰",
                        "۰۸:۰۰",
                        "۰۹:۰۰",
                        "۱۰:۰۰",
                        "۱۱:۰۰",
                        "۱۲:۰۰",
                        "۱۳:۰۰",
                        "۱۴:۰۰",
                        "۱۵:۰۰",
                        "۱۶:۰۰",
                        "۱۷:۰۰",
                        "۱۸:۰۰",
                        "۱۹:۰۰",
                        "۲۰:۰۰",
                        "۲۱:۰۰",
                        "۲۲:۰۰",
                        "۲۳:۰۰",
                        "۲۴:۰۰",
                    )
                }
                val pickerState = PickerState()
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(white),
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // `weight(0.7f)` is the only weight in the row, so the picker takes the full
                    // width and shows three rows at a time. `indexOf` returns -1 for a value not
                    // in `hours`, and that -1 is passed on unchanged.
                    Picker(
                        items = hours,
                        state = pickerState,
                        modifier = Modifier
                            .weight(0.7f),
                        visibleItems = 3,
                        itemModifier = Modifier
                            .padding(8.dp),
                        textStyle = MaterialTheme.typography.labelMedium,
                        dividerColor = grey_BCC0D3,
                        onValueChange = { onValueChange(hours.indexOf(it)) },
                        onValueRefresh = onValueRefresh,
                    )
                }
            }

        },
    )
}

/**
 * Pill-shaped toggle for one area tag. Its look comes from the `filterAreaList` entry with the
 * same id and title. Tapping the pill flips a list entry's clicked flag and calls `onClick`.
 * Tapping the close glyph calls `onClose` and then clears `item.clicked`.
 */
@Composable
fun TagFilterView(
    item: GeoExtAreaHeadersItem,
    startPadding: Dp = 16.dp,
    endPadding: Dp = 16.dp,
    onValueChange: () -> Unit,
    onClick: () -> Unit,
    onClose: () -> Unit,
    isBottomSheet: Boolean = false
) {
    var clicked by remember {
        mutableStateOf(
            filterAreaList?.firstOrNull{it?.id == item.id && it?.title!! == item.title!!}?.clicked!!
        )
    }
    // Looked up again on every recomposition. `firstOrNull` gives null when no entry has this id
    // and title, and the trailing `!!` then throws, so `item` must have a counterpart in
    // `filterAreaList`. A null entry or title met during the scan also throws.
    clicked = filterAreaList?.firstOrNull{it?.id == item.id && it?.title!! == item.title!!}?.clicked!!

    // Selected tags use a green0 fill with green1 for border, icon and text. Unselected tags use
    // white with cool_grey.
    val backgroundColor = if (clicked) green0 else white
    val contentColor = if (clicked) green1 else cool_grey

    Row(
        modifier = Modifier
            .background(backgroundColor, RoundedCornerShape(50.dp))
            .border(1.dp, contentColor, RoundedCornerShape(50.dp))
            .clip(RoundedCornerShape(50.dp))
            .clickable {
                // The click looks up by title alone (first match), unlike the id-and-title lookup
                // above, and writes the negation of `item.clicked` there. The local flag is then
                // read back from `item`, so it shows the toggle only when `item` is that same list
                // entry.
                val area = filterAreaList?.firstOrNull{it?.title?.compareTo(item.title!!) == 0}
                area?.clicked = !item.clicked
                clicked = item.clicked
                onClick()
            },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Icon variant: the filter glyph gets a 16dp lead, and the text then gets 4dp start
        // padding instead of `startPadding`.
        if (item.hasIcon!!) {
            Image(
                painter = painterResource(id = R.drawable.ic_filter),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 16.dp)
                    .size(17.dp),
                colorFilter = ColorFilter.tint(contentColor)
            )
        }
        // Inner padding is 10dp in the bottom sheet and 5dp elsewhere, added on top of the text's
        // own start and end padding.
        Row(
            modifier = Modifier
                .padding(horizontal = if(isBottomSheet) 10.dp else 5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = item.title!!,
                modifier = Modifier
                    .padding(start = if(item.hasIcon!!) 4.dp else startPadding, top = 8.dp, end = endPadding, bottom = 8.dp),
                color = contentColor,
                style = MaterialTheme.typography.labelMedium
            )
            // Close glyph for non-icon tags while selected. Its own `clickable` handles taps on
            // it: `onClose` runs first, while `item.clicked` is still true, and then `item` and
            // the local flag are cleared. The list entry changes here only if `item` is that
            // entry.
            if (!item.hasIcon!! && clicked) {
                Image(
                    painter = painterResource(id = R.drawable.ic_close_grey),
                    contentDescription = "",
                    modifier = Modifier
                        .size(14.dp)
                        .clickable {
                            onClose()
                            item.clicked = false
                            clicked = false
                        },
                    colorFilter = ColorFilter.tint(contentColor)
                )
                // A 5dp spacer after the close glyph, present only together with it.
                Box(
                    modifier = Modifier
                        .width(5.dp)
                )
            }
        }
    }

}
/**
 * Flips `item.clicked`; two calls restore the original value.
 */
fun chipChangeListener(item: GeoExtAreaHeadersItem, isSelected: Boolean){
     item.clicked = !item.clicked
}
/**
 * Handles one gesture at a time. It reports `onPressStart` on the first down, then consumes every
 * still-pressed change until any pointer lifts, when it reports `onPressEnd` and waits for the
 * next gesture. There is no timeout: a press ends only on release, or when the `pointerInput`
 * coroutine is cancelled, in which case `onPressEnd` is not called.
 */
suspend fun PointerInputScope.detectPressGestures(
    onLongPress: ((Float) -> Unit)? = null,
    onPressStart: ((Float) -> Unit)? = null,
    onPressEnd: (() -> Unit)? = null,
    onLongPressEnd: (() -> Unit)? = null
): Unit =
    coroutineScope {
        awaitEachGesture {
            // Wait for pointer down event
            awaitFirstDown()

            // The argument is always the constant 1F, not a measured pressure.
            onPressStart?.invoke(1F)

            // Wait for pointer up event
            do {
                // The Initial pass delivers each event here before descendant pointer handlers see
                // it in the Main pass, so the consuming below takes the press away from them.
                val pointer = awaitPointerEvent(PointerEventPass.Initial)

                // The first released change ends the gesture through `onPressEnd`, and changes
                // after it in the same event are left unconsumed. Still-pressed changes are
                // consumed, so other handlers see them as taken.
                pointer.changes.forEach { ch ->
                    if (!ch.pressed) {
                        onPressEnd?.invoke()
                        return@awaitEachGesture
                    }
                    ch.consume()
                }

            } while (true)
        }
    }
/**
 * Draws a 220dp progress bar that fills on press. A press sets `start`, and the effect below then
 * targets 1f. `durationMillis` stays 0 until the first release sets it to 500, so the first fill
 * is immediate.
 */
@Composable
private fun longPressCallbacks(
    onLongClick: () -> Unit,
    title: String,
    backgroundColor: Color,
    textColor: Color,
    textStyle: TextStyle
) {
    var gestureColor by remember { mutableStateOf(Color.LightGray) }

    var start by remember {
        mutableStateOf(false)
    }
    var durationMillis by remember {
        mutableStateOf(0)
    }
    val context = LocalContext.current
    var currentProgress by remember { mutableFloatStateOf(0f) }
    val currentPercentage by animateFloatAsState(
        targetValue = currentProgress,
        animationSpec = tween(durationMillis = durationMillis, delayMillis = 0, easing = LinearEasing),
        label = "progress",
        finishedListener = {
            start = false
            Toast.makeText(context,"I finished", 1)
        }
    )
    // `LaunchedEffect(Unit)` runs once each time this branch enters composition, that is, each
    // time `start` turns true after being false. Leaving the branch cancels it.
    if(start){
        LaunchedEffect(Unit){
            currentProgress = 1f

        }
    }



    Box(
        Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {

        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            LinearProgressIndicator(
                progress = currentPercentage,
                modifier = Modifier
                    .width(220.dp)
                    .height(5.dp)
                    .pointerInput(Unit) {
                        detectPressGestures(
                            onPressStart = { pressure ->
                                start = true
                            },
                            onLongPress = {pressure ->
                                durationMillis= 0
                            },
                            onLongPressEnd = {
                                start = false
                                durationMillis = 500
                            },
                            onPressEnd = {
                                start = false
                                durationMillis = 500
                            }
                        )
                    },
                color = blue_2F52E0,
                trackColor = blue_2F52E0.copy(alpha = 0.5f),
            )
        }

    }
}
/**
 * Hold-to-confirm button: the title sits over a full-width 46dp bar that fills linearly while the
 * finger stays down. For example, holding for 1500 ms brings the bar to 1f, and the finished
 * listener fires `onLongClick` once. Releasing at 600 ms, about 0.4 full, sends the bar back to 0f
 * over a fresh 1500 ms tween, and the listener ignores that finish because the value is 0f.
 */
@Composable
fun pressCallbacks(
    modifier: Modifier = Modifier,
    onLongClick: () -> Unit,
    title: String,
    backgroundColor: Color,
    textColor: Color = white,
    textStyle: TextStyle,
    alpha: Float = 0.0f,
) {
    // `start` gates the effect that launches the fill. `durationMillis` stays 0 until the first
    // press sets it to 1500.
    var start by remember { mutableStateOf(false) }
    var durationMillis by remember {mutableStateOf(0)}
    val context = LocalContext.current
    var currentProgress by remember { mutableFloatStateOf(0f) }
    // Animates toward `currentProgress`. A target change mid-flight restarts the tween from the
    // current value, so the way back takes the whole duration whatever the distance.
    val currentPercentage by animateFloatAsState(
        targetValue = currentProgress,
        animationSpec = tween(
            durationMillis = durationMillis,
            delayMillis = 0,
            easing = LinearEasing
        ),
        label = "progress",
        finishedListener = {
            if (it == 1f) {
                // Only a finish at 1f counts, so the way back to 0f after an early release never
                // calls `onLongClick`. `start` is cleared here, but `currentProgress` stays 1f
                // until the finger lifts and `onPressEnd` resets it.
                start = false
                onLongClick()
            }
        }
    )

    if (start) {
        // Moves the target to 1f once per press, when `start` flips to true; a later press needs
        // `start` to have gone false in between.
        LaunchedEffect(Unit) {
            currentProgress = 1f
        }
    }



    // The Box stacks its children in order: the tinted background row, then the progress bar, then
    // the title, so the title is drawn above the fill.
    Box(
        Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // With the default alpha of 0 this background is invisible. A higher alpha shows a tint of
        // `backgroundColor` behind the unfilled part of the bar, whose track is transparent.
        Row(
            modifier = Modifier
                .background(backgroundColor.copy(alpha = alpha), RoundedCornerShape(4.dp))
                .fillMaxWidth()
                .height(46.dp)
                .clip(RoundedCornerShape(15.dp)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            Text(
                text = "",
                color = white,
                style = MaterialTheme.typography.labelMedium
            )
        }
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // How long the button has to be held before onLongClick fires
            val durationTimeMillis = 1500
            // The bar matches the row's full width and 46dp height, so it covers the whole button
            // and carries the press detector. Its filled part is drawn in `backgroundColor`.
            LinearProgressIndicator(
                progress = currentPercentage,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(46.dp)
                    .clip(shape = RoundedCornerShape(4.dp))
                    .pointerInput(Unit) {
                        // `pointerInput(Unit)` keeps one handler for the life of the bar. It still
                        // sees current values because `start`, `durationMillis` and
                        // `currentProgress` are remembered state objects. Press start sets the
                        // 1500 ms duration and `start`; release clears `start` and sends the bar
                        // back toward 0f.
                        detectPressGestures(
                            onPressStart = {
                                durationMillis = durationTimeMillis
                                start = true
                            },
                            onPressEnd = {
                                start = false
                                currentProgress = 0f
                            },
                            onLongPressEnd = {
                                if (currentPercentage < 1f) {
                                    start = false
                                    currentProgress = 0f
                                }
                            },
                            onLongPress = { }
                        )
                    },
                color = backgroundColor,
                trackColor = Color.Transparent
            )
        }
        Text(
            text = title,
            color = textColor,
            modifier = Modifier,
            style = textStyle
        )
    }

}
/**
 * Returns true when some `filterAreaList` entry has `filterOption`'s title and the entry at
 * `index` is clicked; the matched entry's own flag is not read. For example, if index 2 is clicked
 * and any title matches, the result is true; if no entry has that title, it is false even though
 * index 2 is clicked. It throws on a null list, entry or title, and on an out-of-range index once
 * a title matches.
 */
fun selectedChip(index: Int = 0, filterOption: GeoExtAreaHeadersItem) : Boolean {
    filterAreaList!!.forEach {

        if(it!!.title!! == filterOption.title!!){
            if(filterAreaList!![index]!!.clicked){
                return true
            }
        }
    }
    return false

}
