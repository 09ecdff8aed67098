/*
 * Declares an empty class with no members, state or behavior.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.shiftSelectionListScreen

class ShiftSelectionListScreen
