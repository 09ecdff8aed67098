package com.sollevan.zap.zapdriver.utils.dialogs

/** اکشن دکمه دوم + بسته‌شدن */
internal fun ClickTwoThenDismiss(
    onClickTwo: () -> Unit,
    onDismiss: () -> Unit
): () -> Unit = {
    onClickTwo()
    onDismiss()
}
