/*
 * Exposes the shared MoviesRepository used to load broadcast shift lists.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.check

interface AppContainer {
    val moviesRepository: MoviesRepository
}
