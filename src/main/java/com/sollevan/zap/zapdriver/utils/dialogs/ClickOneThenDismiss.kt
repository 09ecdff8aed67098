package com.sollevan.zap.zapdriver.utils.dialogs

/** اکشن دکمه اول + بسته‌شدن */
internal fun ClickOneThenDismiss(
    onClickOne: () -> Unit,
    onDismiss: () -> Unit
): () -> Unit = {
    onClickOne()
    onDismiss()
}
