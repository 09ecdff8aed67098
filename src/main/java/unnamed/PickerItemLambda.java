/*
 * Draws one row of a lazy list of strings: the row index wraps over the captured items, and the
 * chosen string is shown with the captured style and modifier. A size-change callback built from
 * indexState is remembered and rebuilt only when that state changes. Composer change flags decide
 * whether the row can be skipped, and trace events bracket the drawing when tracing is on.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.OnRemeasuredModifierKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextOverflow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class PickerItemLambda extends Lambda implements Function4 {
     public final MutableIntState indexState;

     public final Modifier modifier;

     public final TextStyle textStyle;

     public final List items;

    public PickerItemLambda(MutableIntState indexState, Modifier modifier, TextStyle textStyle, List items) {
        super(4);
        this.indexState = indexState;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.items = items;
    }

    @Override
    public final Object invoke(Object $receiver, Object index, Object composer, Object changed) {
        // Unboxes the generic Function4 arguments for the typed overload and then returns Unit.
        invoke((LazyItemScope) $receiver, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(LazyItemScope items, int index, Composer composer, int changedInt) {
        Intrinsics.checkNotNullParameter(items, "$this$items");
        int modified = changedInt;
        // When bits 4 to 6 for the index are all clear, its change state is unknown, so the
        // composer is asked: 32 if it changed, 16 if not.
        if ((modified & 0b1110000) == 0) {
            modified |= composer.changed(index) ? 32 : 16;
        }

        // Skips only when the flags masked by 0x2d1 equal 144, which needs bit 0 clear and the
        // index marked unchanged with 16, and only while the composer is skipping.
        if ((modified & 0x2d1) == 144 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    -1776617416,
                     modified,
                    -1,
                    "Picker.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Picker.kt:178)"
            );
        }

        List itemsList = this.items;
        // The modulo lets any index wrap: index 7 with 5 items shows item 2. An empty list makes %
        // throw ArithmeticException.
        String item = (String) itemsList.get(index % itemsList.size());
        int overflow =  TextOverflow.Companion.getEllipsis_gIe3tQ8();
        Modifier.Companion companion = Modifier.Companion_2;

        composer.startReplaceableGroup(-608741096);
        MutableIntState indexState = this.indexState;

        boolean invalidate = composer.changed(indexState);
        Object it = composer.rememberedValue();

        // Rebuilds the callback when indexState differs from the last composition or nothing has
        // been remembered yet; otherwise the stored instance is reused.
        if (invalidate || it == Composer.Companion_2.getEmpty()) {
            it = new MultiCaseLambda(
                    indexState,
                    0
            );
            composer.updateRememberedValue(it);
        }

        Function1 block = (Function1) it;
        composer.endReplaceableGroup();

        Modifier mod = this.modifier;
        TextStyle style = this.textStyle;
        // The size callback sits before the captured modifier in the chain.
        Modifier base = OnRemeasuredModifierKt.onSizeChanged(companion, block);

        TextKt.Text__4IGK_g(
                item,
                base.then(mod),

                 0L,  0L,
                null,  null,  null,
                 0L,  null,  null,
                 0L,  overflow,
                false,  1,  0,
                null,
                style,  composer,
                0,  0b110000110000,
                55292
        );

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

    }

}
