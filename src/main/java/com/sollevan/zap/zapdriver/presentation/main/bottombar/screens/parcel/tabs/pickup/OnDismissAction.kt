package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

/**
 * یک اکشن برای بستن دیالوگ.
 *
 * این کلاس یک تابع خاص برای بستن دیالوگ تعریف می‌کند که هنگام فراخوانی، دیالوگ را می‌بندد.
 *
 * @property onDismiss تابعی که در صورت فراخوانی، دیالوگ را می‌بندد.
 */
internal class OnDismissAction(private val onDismiss: () -> Unit) {
    /**
     * Lets callers write action() instead of reaching the wrapped function; each call runs
     * onDismiss again.
     */
    operator fun invoke() = onDismiss()
}
