/*
 * Shows a modal right-to-left dialog that offers two ways to continue registration: a title row
 * with a close icon, a body text, and two side-by-side buttons. Every way out goes through
 * onDismissRequest: a tap outside, the back action, the close icon, or either button. Each button
 * first runs its own callback and then onDismissRequest, so the caller only has to hide the dialog
 * in that one callback. Texts and colors come from parameters, with defaults taken from string
 * resources and theme colors.
 */
package com.sollevan.zap.zapdriver.utils.dialogs

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.ui.theme.orange2
import com.sollevan.zap.zapdriver.ui.theme.white

/**
 * The caller must keep the dialog in composition while it should show and remove it in
 * onDismissRequest, because nothing here hides it on its own. The color parameter tints the title
 * and the first button's text, but the second button's fill is always orange2.
 */
@Composable
fun DialogRegister(
	title: String = "ثبت نام",
	body: String = "یکی از روش های ادامه ثبت نام را انتخاب کنید.",
	textButtonOne: String = stringResource(R.string.register_offline),
	textButtonTwo: String = stringResource(R.string.register_online),
	color: Color = orange2,
	borderButton: Color = orange2,
	textColorBtn: Color = white,
	value: String = "",
	onDismissRequest: () -> Unit,
	onClickOne: () -> Unit,
	onClickTwo: () -> Unit,
) {
	val email = remember { mutableStateOf("") }
	val phone = remember { mutableStateOf(value) }
	val fontSize = 12.sp

	// Sets right-to-left direction, so the title sits on the right, the close icon on the left,
	// and the first button is the rightmost one.
	CompositionLocalProvider(
		LocalLayoutDirection provides LayoutDirection.Rtl,
		LocalDensity provides Density(LocalDensity.current.density * 1f)) {
		// A tap outside or the back action reaches the caller through onDismissRequest.
		Dialog(onDismissRequest = { onDismissRequest() }) {
			Surface(shape = RoundedCornerShape(16.dp),
				color = white) {
				// Fixed outer size with padding leaves a content area of 278 by 168 dp (312 − 2·17
				// and 200 − 2·16).
				Box(modifier = Modifier
					.width(312.dp)
					.height(200.dp)
					.padding(start = 17.dp, end = 17.dp, top = 16.dp, bottom = 16.dp),
					contentAlignment = Alignment.Center) {
					Column(modifier = Modifier.fillMaxSize(),
						horizontalAlignment = Alignment.CenterHorizontally) {

						// With the 278 dp width, a 210 dp gap and the 24 dp icon leave about 44 dp
						// for the title, so a longer title can crowd the icon.
						Row(modifier = Modifier
							.fillMaxWidth()
							.background(white), horizontalArrangement = Arrangement.spacedBy(210.dp)) {
							// An annotated string is used only to color the title with the color
							// parameter.
							Text(text = buildAnnotatedString {
								withStyle(style = SpanStyle(color = color)) {
									append(title)
								}
							}, style = MaterialTheme.typography.labelMedium)
							// The close icon has an empty content description and dismisses the
							// dialog without calling either button callback.
							Image(painter = painterResource(R.drawable.ic_close),
								contentDescription = "",
								modifier = Modifier
									.width(24.dp)
									.height(24.dp)
									.clickable { onDismissRequest() })
						}
						Spacer(modifier = Modifier.width(8.dp))
						CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl,
							LocalDensity provides Density(LocalDensity.current.density * 1f)) {

							Column(modifier = Modifier
								.fillMaxWidth()
								.background(white)
								.padding(start = 0.dp, top = 10.dp, bottom = 0.dp, end = 0.dp),
								verticalArrangement = Arrangement.SpaceBetween) {
								Text(text = body,
									Modifier.wrapContentWidth(),
									style = MaterialTheme.typography.labelMedium)
							}
							// Fixed gap that separates the body text from the buttons.
							Spacer(modifier = Modifier.height(40.dp))

							Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
								// Both buttons share this weighted modifier, so each gets half of
								// what the 10 dp gap leaves: (278 − 10) / 2 = 134 dp.
								val modifier = Modifier
									.weight(1f)
									.height(44.dp)
								// The callback runs before dismissal, so any work it starts
								// happens while the dialog is still in composition. The white fill
								// with the colored border gives this button an outlined look.
								Button(onClick = { onClickOne(); onDismissRequest() },
									modifier = modifier,
									border = BorderStroke(1.dp, borderButton),
									shape = RoundedCornerShape(20),
									colors = ButtonDefaults.buttonColors(containerColor = white),
									content = { Text(text = textButtonOne, color = color, style = MaterialTheme.typography.labelMedium) })
								// Same order as the first button. RoundedCornerShape(20) is a
								// percentage, so its corners are 20% of the 44 dp height, about
								// 8.8 dp.
								Button(onClick = { onClickTwo(); onDismissRequest() },
									modifier = modifier,
									border = BorderStroke(1.dp, borderButton),
									shape = RoundedCornerShape(20),
									colors = ButtonDefaults.buttonColors(containerColor = orange2),
									content = { Text(text = textButtonTwo, color = textColorBtn, style = MaterialTheme.typography.labelMedium) })
							}
						}
					}
				}
			}
		}
	}
}
