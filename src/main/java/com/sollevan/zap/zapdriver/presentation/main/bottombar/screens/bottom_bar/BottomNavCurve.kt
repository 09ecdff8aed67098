/*
 * Builds a bottom-bar surface whose outline has rounded corners and a curved dip along its top
 * edge, sized around a centered circle radius. The composable wraps caller content in a full-width
 * Row inside a transparent Surface clipped by BarShape, whose offset is half the screen's pixel
 * width. The Path extension separately traces an outline from a size and pixel radii. It runs
 * clockwise from the top-left corner along the top edge, through two cubic curves, then around the
 * four rounded corners before closing.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.bottom_bar

import android.graphics.PointF
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

private const val CURVE_CIRCLE_RADIUS = 96

// the coordinates of the first curve
private val mFirstCurveStartPoint = PointF()
private val mFirstCurveControlPoint1 = PointF()
private val mFirstCurveControlPoint2 = PointF()
private val mFirstCurveEndPoint = PointF()

// the coordinates of the second curve
private val mSecondCurveControlPoint1 = PointF()
private val mSecondCurveControlPoint2 = PointF()
private var mSecondCurveStartPoint = PointF()
private var mSecondCurveEndPoint = PointF()


@Composable
fun AreShapeOnBorderCenterSurface(
    cornerRadius: Dp,
    centerCircleRadius: Dp,
    content:@Composable() () -> Unit
){
    val density = LocalDensity.current
    val cornerRadiusPx = density.run { cornerRadius.toPx() } // Convert Dp to Px
    val centerCircleRadiusPx = density.run { centerCircleRadius.toPx() } // Convert Dp to Px

    val r = LocalConfiguration.current
    val displayMetrics = LocalContext.current.resources.displayMetrics
    // The center offset comes from the physical display width in pixels, not the composable's
    // measured width, so it assumes the bar spans the whole screen.
    val deviceWidth = displayMetrics.widthPixels

    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = BarShape(
            offset = deviceWidth / 2f,
            circleGap = 30.dp,
            circleRadius = centerCircleRadius,
            cornerRadius = cornerRadius
        ),
        color = Color.Transparent,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Transparent),
            horizontalArrangement = Arrangement.Start
        ) {
            content()
        }
    }

}

@Preview(showBackground = true,showSystemUi = true, backgroundColor = 0xFFFFFF)
@Composable
fun Preview1() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(Color.Transparent),
        contentAlignment = Alignment.Center
    ) {
        AreShapeOnBorderCenterSurface(
            cornerRadius = 10.dp,
            centerCircleRadius = 50.dp,
            content = {}
        )

    }
}
/**
 * Expects cornerRadius and centerCircleRadius in pixels, the same units as size. For width 1000,
 * cornerRadius 10 and centerCircleRadius 100, startPoint is (1000 - 30 - 200) / 2 = 385 and
 * constVal is 5.
 */
fun Path.buildCustomPath(size: Size, cornerRadius: Float, centerCircleRadius: Float) {

    val deviceWidth = size.width
    val bottomBarHeight = size.height

    val shapeWith = size.width
    val startPoint = (shapeWith - (3 * cornerRadius) - (2 * centerCircleRadius)) / 2
    // curve offsets scale with the circle radius
    val constVal = centerCircleRadius / 20
    // With those numbers controlPoint1 is (475, 40) and controlPoint2 is (480, 200). Y grows
    // downward, so a larger y pulls the curve deeper into the bar.
    val controlPoint1 = Offset(
        startPoint + 3 * cornerRadius + (12 * constVal),
        8 * constVal
    )
    val controlPoint2 = Offset(
        startPoint + (2 * cornerRadius) +
                (15 * constVal),
        40 * constVal
    )
    // The nadir, (495, 75) in the example, is where the first cubic ends and the second begins.
    val nadirPoint = Offset(startPoint + cornerRadius + centerCircleRadius, 15 * constVal)
    // Control points 3 and 4 mirror points 2 and 1 across x = width / 2, giving (520, 200) and
    // (525, 40) in the example. The end point lands at (695, 0) on the top edge.
    val controlPoint3 = Offset(shapeWith - controlPoint2.x, controlPoint2.y)
    val controlPoint4 = Offset(shapeWith - controlPoint1.x, controlPoint1.y)
    val endPoint = Offset(
        startPoint + cornerRadius + centerCircleRadius * 3,
        0f
    )


       moveTo(cornerRadius,0f)

        // The top edge runs straight to 90 pixels before startPoint, which is 295 in the example,
        // and the first cubic starts there.
        lineTo(startPoint - 90, 0f)

        cubicTo(
            controlPoint1.x,
            controlPoint1.y,
            controlPoint2.x,
            controlPoint2.y,
            nadirPoint.x,
            nadirPoint.y
        )
        cubicTo(
            controlPoint3.x,
            controlPoint3.y,
            controlPoint4.x,
            controlPoint4.y,
            endPoint.x,
            endPoint.y
        )

        lineTo(deviceWidth - cornerRadius, 0f)
        // Each arcTo sweeps 90 degrees inside a 2 * cornerRadius square at one corner. It starts
        // at the angle where the preceding straight line ends, and forceMoveTo false joins it to
        // the current point so the outline stays continuous.
        arcTo(
            Rect(
                Offset(deviceWidth - 2 * cornerRadius, 0f),
                Offset(deviceWidth, 2 * cornerRadius)
            ), -90f, 90f, false
        )

        lineTo(deviceWidth, bottomBarHeight - cornerRadius)
        arcTo(
            Rect(
                Offset(deviceWidth - 2 * cornerRadius, bottomBarHeight - 2 * cornerRadius),
                Offset(deviceWidth, bottomBarHeight)
            ), 0f, 90f, false
        )
        lineTo(cornerRadius + 0f, bottomBarHeight)
        arcTo(
            Rect(
                Offset(0f, bottomBarHeight - 2 * cornerRadius),
                Offset(2 * cornerRadius, bottomBarHeight)
            ), 90f, 90f, false
        )
        lineTo(0f, cornerRadius)
        arcTo(
            Rect(
                Offset.Zero,
                Offset(2 * cornerRadius, 2 * cornerRadius)
            ), 180f, 90f, false
        )
        // close draws the final segment from the end of the top-left arc, (cornerRadius, 0), back
        // to the moveTo start point.
        close()

}
