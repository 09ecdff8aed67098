/*
 * Receives a ContentDrawScope, draws the wrapped content, then hands the captured brush and the
 * DstIn blend mode to l1.c.J, so DstIn combines the brush with the content already drawn.
 */
package unnamed;

import androidx.compose.ui.graphics.BlendMode;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import com.microsoft.clarity.ld.z;

public final class BrushOverlayLambda extends com.microsoft.clarity.zd.p implements com.microsoft.clarity.yd.c {

     public final Brush brush;

    public BrushOverlayLambda(Brush brush) {
        super(1);
        this.brush = brush;
    }

    @Override
    public final Object invoke(Object $receiver) {
        ContentDrawScope $this$drawWithContent = (ContentDrawScope) $receiver;
        com.microsoft.clarity.xd.b.H($this$drawWithContent, "$this$drawWithContent");
        // Content must be drawn first, because DstIn keeps existing destination pixels only where
        // the source has alpha; reversing the order would leave nothing to combine.
        $this$drawWithContent.drawContent();
        com.microsoft.clarity.l1.c.J(
                $this$drawWithContent,
                this.brush,
                0L,
                0L,
                0.0f,
                null,
                null,
                BlendMode.Companion.getDstIn_0nO6VwU(),
                62,
                null
        );
        return z.a;
    }
}
