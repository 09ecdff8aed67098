/*
 * Shows a screen with a button that slides up a bottom sheet holding a date range picker.
 * BottomSheet keeps a remembered Boolean visibility flag and passes its value to
 * MyCustomBottomSheetScaffold. The scaffold draws the main content, then an overlay whose dimming
 * color animates with that flag, and slides the sheet in from the bottom edge. The content's
 * button sets the flag to true and the picker's close callback sets it to false; each change
 * recomposes the scaffold.
 */
package com.sollevan.zap.zapdriver.utils.common.date

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.sollevan.zap.zapdriver.ui.theme.orange2
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.SomeUtils
import com.sollevan.zap.zapdriver.utils.common.date.persiandaterangepicker.DateRangePicker

@Composable
fun BottomSheet() {
    // remember keeps the flag across recompositions; without it every recomposition would reset it
    // to false and the sheet would never stay open.
    val isBottomSheetVisible =  remember {
        mutableStateOf(false)
    }
    MyCustomBottomSheetScaffold(
        isBottomSheetVisible = isBottomSheetVisible.value ,
        onDismissRequest = {} ,
        content = {
            Box(
                modifier = Modifier.fillMaxSize().background(white).blur(20.dp),
                contentAlignment = Alignment.Center
            ) {
                Button(onClick = {isBottomSheetVisible.value = true}, content = ComposableSingletonsDateScreenKt.lambda1)
            }
        } ,
        bottom = {
            Box(modifier = Modifier.fillMaxWidth().background(white).padding(20.dp).clickable {  }.padding(16.dp), contentAlignment = Alignment.Center) {
              // The empty clickable on the enclosing Box consumes taps inside the sheet, so they
              // never reach the overlay's dismiss handler in the scaffold.
              Column(
                  modifier = Modifier.fillMaxWidth().padding(20.dp),
                  verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                  // The picker starts on the range SomeUtils.start to SomeUtils.end. Its close
                  // callback is the only place here that hides the sheet, because the
                  // onDismissRequest passed above does nothing.
                  DateRangePicker(
                      initialDates = Pair(SomeUtils.start , SomeUtils.end),
                      onCloseClick = {
                          isBottomSheetVisible.value = false

                      }

                  )
                  Spacer(modifier = Modifier.height(50.dp))
                  androidx.compose.material3.Button(
                      modifier = Modifier.fillMaxWidth().height(48.dp),
                      onClick = { },
                      shape = RoundedCornerShape(15),

                      colors = ButtonDefaults.buttonColors(containerColor = orange2),
                      content = ComposableSingletonsDateScreenKt.lambda2
                  )
              }
            }
        }
    )
}

@Composable
fun DateScreen(){
    BottomSheet()
}

@Composable
fun MyCustomBottomSheetScaffold(
    content: @Composable () -> Unit,
    isBottomSheetVisible: Boolean,
    onDismissRequest: () -> Unit,
    bottom: @Composable () -> Unit,
    overlayColor: Color = Color(0xAA000000),
) {
    // When the flag flips, the overlay color animates between overlayColor and Transparent, so the
    // dimming fades while the sheet slides.
    val animatedOverlayColor = animateColorAsState(
        targetValue = if (isBottomSheetVisible) overlayColor else Color.Transparent
    ).value

    // Children of a Box are stacked in order, so the overlay drawn after content() sits on top of
    // it.
    Box(Modifier.clip(RoundedCornerShape(20.dp))) {
        content()

        Box(
            modifier = Modifier.clip( RoundedCornerShape(20.dp))
                .fillMaxSize()
                .then(
                    if (isBottomSheetVisible) {
                        // The overlay's clickable exists only while the sheet is shown. When
                        // hidden, the plain Modifier lets taps reach the content underneath, such
                        // as the button that opens the sheet.
                        Modifier.clickable { onDismissRequest() }
                    } else {
                        Modifier
                    }
                )
                .background(animatedOverlayColor),
            contentAlignment = Alignment.BottomCenter
        ) {

            // The offset lambdas receive the sheet's full height, so it enters from exactly one
            // sheet-height below its resting place and exits back the same way.
            androidx.compose.animation.AnimatedVisibility(
                visible = isBottomSheetVisible,
                enter = slideInVertically(initialOffsetY = { it }),
                exit = slideOutVertically(targetOffsetY = { it })
            ) {
                bottom()

            }


        }
    }
}
