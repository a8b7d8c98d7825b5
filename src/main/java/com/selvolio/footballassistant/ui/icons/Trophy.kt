package com.selvolio.footballassistant.ui.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

// Placeholder: the trophy artwork is missing, so this icon is one solid cup-like shape
val Trophy: ImageVector =
    ImageVector.Builder(
        name = "Trophy",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).path(fill = SolidColor(Color.Black)) {
        // A trapezoid: top edge x 5→19 at y 3 (14 wide), bottom edge x 15→9 at y 21 (6 wide).
        // close() joins it back to the start.
        moveTo(5f, 3f)
        horizontalLineTo(19f)
        lineTo(15f, 21f)
        horizontalLineTo(9f)
        close()
    }.build()
