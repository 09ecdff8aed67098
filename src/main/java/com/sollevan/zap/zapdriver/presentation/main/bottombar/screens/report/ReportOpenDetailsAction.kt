/*
 * Click handler for a report item. It first asks the view model to load the result for this
 * request's id, then opens the report details route with the same id appended as a path segment.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report

import androidx.navigation.NavController
import com.sollevan.zap.zapdriver.domain.model.DispatchRequest
import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.RootScreen

class ReportOpenDetailsAction(
    private val dispatchViewModel: DispatchViewModel,
    private val request: DispatchRequest,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        dispatchViewModel.apply {
            getDispatchRequestResult(request.id.toString())
        }
        navController.navigate(RootScreen.ReportDetailsScreen.route + "/${request.id}")
    }
}
