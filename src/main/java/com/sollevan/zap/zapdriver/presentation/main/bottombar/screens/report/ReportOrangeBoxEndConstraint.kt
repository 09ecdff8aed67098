/*
 * Constraint block that pins a composable to its parent's top edge with no margin and to its
 * parent's end edge with an 8 dp margin.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.dp

object ReportOrangeBoxEndConstraint : (ConstrainScope) -> Unit {
    override fun invoke(
        scope: ConstrainScope
    ) {
        scope.top.linkTo(
            scope.parent.top,
            0.dp
        )
        scope.end.linkTo(
            scope.parent.end,
            8.dp
        )
    }
}
