/*
 * Click handler that the club fleet header's information tag receives.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.club

internal val ClubFleetHeaderClickAction: () -> Unit = {
}
