/*
 * Declares the contract for anything that supplies a shared MoviesRepository instance.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.shiftSelectionListScreen

import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.check.MoviesRepository

interface AppContainer {
    val moviesRepository: MoviesRepository
}
