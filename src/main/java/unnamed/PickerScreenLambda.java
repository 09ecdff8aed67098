/*
 * Holds every argument of one Picker call and replays that call when invoked with a Composer, so
 * the same call can be composed again later. The changed argument given to invoke is ignored in
 * favour of the stored flag words, the first with bit 0 set, and defaultInt is passed unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.bottom_shift_filter.picker.PickerViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class PickerScreenLambda extends Lambda implements Function2 {

     public final List items;

     public final PickerState state;

     public final Modifier modifier;

     public final int firstIndex;

    public final int lastIndex;

    public final Modifier contentModifier;

     public final TextStyle textStyle;

     public final long itemHeight;

     public final Function1 onSelect;

     public final Function0 onDismiss;

   public final PickerViewModel viewModel;

     public final int changedInt;

     public final int changedInt2;

   public final  int defaultInt;

   public PickerScreenLambda(List items, PickerState state, Modifier modifier, int firstIndex, int lastIndex, Modifier contentModifier, TextStyle textStyle, long itemHeight, Function1 onSelect, Function0 onDismiss, PickerViewModel viewModel, int changedInt, int changedInt2, int defaultInt) {
        super(2);
        this.items = items;
        this.state = state;
        this.modifier = modifier;
        this.firstIndex = firstIndex;
        this.lastIndex = lastIndex;
        this.contentModifier = contentModifier;
        this.textStyle = textStyle;
        this.itemHeight = itemHeight;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.viewModel = viewModel;
        this.changedInt = changedInt;
        this.changedInt2 = changedInt2;
        this.defaultInt = defaultInt;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Unboxes the Function2 arguments and always returns Unit.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // changedInt gets bit 0 set before updateChangedFlags while changedInt2 does not, and both
        // replace the flags given to invoke.
        PickerKt.Picker(
            this.items,  this.state,  this.modifier,
             this.firstIndex,  this.lastIndex,  this.contentModifier,
             this.textStyle,  this.itemHeight,  this.onSelect,
             this.onDismiss,  this.viewModel,  composer, RecomposeScopeImplKt.updateChangedFlags((this).changedInt | 0b1),
            RecomposeScopeImplKt.updateChangedFlags(this.changedInt2),
             this.defaultInt
        );
    }
}
