/*
 * Wraps a navigation callback in a click handler that calls it on every click.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast

fun onShiftToPolygonClick(onNavigateToShiftToPolygonScreen: () -> Unit): () -> Unit = {
                                onNavigateToShiftToPolygonScreen()
                            }
