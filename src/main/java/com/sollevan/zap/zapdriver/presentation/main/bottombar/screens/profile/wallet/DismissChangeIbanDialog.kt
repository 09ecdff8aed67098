/*
 * Lambda hiding the change-IBAN dialog by clearing its shared visibility flag.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet

val DismissChangeIbanDialog= { showDialogChangeIban.value=false}
