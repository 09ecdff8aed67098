/*
 * A one-argument lambda whose body is chosen by tag, with the five captured objects taking a
 * different role in each branch. Tag 0 fills a LazyColumn with PickerItemLambda rows; tag 1
 * registers an activity result launcher inside a DisposableEffect and unregisters it on dispose;
 * any other tag, which the typed constructor selects, adds a navigation entry to the back stack
 * along with the entries passed since the previous one.
 */
package unnamed;

import android.os.Bundle;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import androidx.activity.compose.ActivityResultLauncherHolder;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.List;

public final class PickerLazyLambda extends Lambda implements Function1 {
    // selects which captured lambda body runs in invoke
    public final int tag;
    public final Object flagHolder;
    public final Object entries;
    public final Object cursor;
    public final Object navigator;
    public final Object bundle;

    /**
     * Sets tag 2, so invoke runs the back-stack branch with these typed captures.
     */
    public PickerLazyLambda(Ref.BooleanRef flagHolder, ArrayList entries, Ref.IntRef cursor, NavController navigator, Bundle bundle) {
        super(1);
        this.tag = 2;
        this.flagHolder = flagHolder;
        this.entries = entries;
        this.cursor = cursor;
        this.navigator = navigator;
        this.bundle = bundle;
    }

    @Override
    public final Object invoke(Object it) {
        Unit unit = Unit.INSTANCE;
        switch (this.tag){
            case 0: {
                LazyListScope scope = (LazyListScope) it;
                Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
                // Tag 0: the row count comes from cursor.element. Each row is drawn by PickerItemLambda,
                // which wraps its index over `entries`.
                LazyListScope.items$default(scope, ((Ref.IntRef) this.cursor).element, null, null,
                        ComposableLambdaKt.composableLambdaInstance(-1776617416, true,
                        new PickerItemLambda((MutableIntState) this.flagHolder, (Modifier) this.navigator,
                                (TextStyle) this.bundle, (List) this.entries)), 6, null);
                return unit;
            }
            case 1: {
                DisposableEffectScope scope = (DisposableEffectScope) it;
                ActivityResultLauncherHolder holder = (ActivityResultLauncherHolder) this.cursor;
                ActivityResultRegistry registry = (ActivityResultRegistry) this.flagHolder;
                String key = (String) this.navigator;
                ActivityResultContract contract = (ActivityResultContract) this.bundle;
                State state = (State) this.entries;
                // The callback reads state on each result, so the function held there at that
                // moment handles it, not the one present at registration.
                holder.setLauncher(registry.register(key, contract, result -> ((Function1) state.getValue()).invoke(result)));
                return (androidx.compose.runtime.DisposableEffectResult) holder::unregister;
            }
            default: {
                NavBackStackEntry entry = (NavBackStackEntry) it;
                Intrinsics.checkNotNullParameter(entry, "entry");
                ((Ref.BooleanRef) this.flagHolder).element = true;
                List list = (List) this.entries;
                // indexOf matches the first equal entry, so a duplicate resolves to its earliest
                // position.
                int index = list.indexOf(entry);
                List selectedRange;
                if (index != -1) {
                    Ref.IntRef counter = (Ref.IntRef) this.cursor;
                    int from = counter.element;
                    int next = index + 1;
                    // Takes the entries from the cursor through the found one and moves the cursor
                    // past it: cursor 1 and index 3 give entries 1 to 3, and the cursor becomes 4.
                    // The cursor must not exceed index + 1, or subList throws.
                    selectedRange = list.subList(from, next);
                    counter.element = next;
                } else {
                    // An entry absent from the list is added with no accompanying entries and
                    // leaves the cursor unchanged.
                    selectedRange = EmptyList.INSTANCE;
                }
                ((NavController) this.navigator).addEntryToBackStack(entry.getDestination(), (Bundle) this.bundle, entry, selectedRange);
                return unit;
            }
        }
    }

    /**
     * Generic constructor for any tag; its parameter order differs from the field order, so
     * callers must put each capture where the chosen branch casts it.
     */
    public PickerLazyLambda(Object cursor, Object flagHolder, Object navigator, Object bundle, Object entries, int tag) {
        super(1);
        this.tag = tag;
        this.cursor = cursor;
        this.flagHolder = flagHolder;
        this.navigator = navigator;
        this.bundle = bundle;
        this.entries = entries;
    }

}
