package com.sollevan.zap.zapdriver.presentation.login.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.sollevan.zap.zapdriver.R

/**
 * No tint given, so these icons take the current content color instead of cool_grey.
 */
val textFieldsLambda1 = @Composable { Icon(painter = painterResource(R.drawable.ic_mobile), "visibility") }
val textFieldsLambda2 = @Composable { Icon(painter = painterResource(R.drawable.ic_password), "visibility") }
