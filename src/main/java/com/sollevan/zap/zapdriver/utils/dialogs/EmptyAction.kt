package com.sollevan.zap.zapdriver.utils.dialogs

/** اکشن خالی */
internal val EmptyAction: () -> Unit = { }
