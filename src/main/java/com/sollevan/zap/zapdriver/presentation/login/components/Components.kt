/*
 * Holds two reusable composable lambdas that draw icons tinted cool_grey, one from the password
 * drawable and one from the mobile drawable, with no content description.
 */
package com.sollevan.zap.zapdriver.presentation.login.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.ui.theme.cool_grey

val componentsLambda1 = @Composable {
    Icon(painter = painterResource(R.drawable.ic_password), null, tint = cool_grey)
}
val componentsLambda2 = @Composable {
    Icon(painter = painterResource(R.drawable.ic_mobile), null, tint = cool_grey)
}
