/*
 * Constraint block that pins a composable to its parent's top-start corner, with zero margin on
 * both the start edge and the top edge.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.dp

object ReportOrangeBoxStartConstraint : (ConstrainScope) -> Unit {
    override fun invoke(
        scope: ConstrainScope
    ) {
        scope.start.linkTo(
            scope.parent.start,
            0.dp
        )
        scope.top.linkTo(
            scope.parent.top,
            0.dp
        )
    }
}
