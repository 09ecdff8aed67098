package unnamed;

import android.os.Bundle;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.microsoft.clarity.g4.s;
import com.microsoft.clarity.md.x;
import com.microsoft.clarity.zd.b0;
import com.microsoft.clarity.zd.z;

import java.util.ArrayList;
import java.util.List;

/**
 * One class with three bodies picked by `tag`. Each field's type depends on the tag, so the field
 * names fit only some cases.
 */
public final class PickerLazyLambda extends com.microsoft.clarity.zd.p implements com.microsoft.clarity.yd.c {
    // selects which captured lambda body runs in invoke
    public final int tag;
    public final Object flagHolder;
    public final Object entries;
    public final Object cursor;
    public final Object navigator;
    public final Object bundle;

    /**
     * This constructor always picks tag 2, the entry body.
     */
    public PickerLazyLambda(z flagHolder, ArrayList entries, b0 cursor, s navigator, Bundle bundle) {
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
        com.microsoft.clarity.ld.z unit = com.microsoft.clarity.ld.z.a;
        switch (this.tag){
            case 0: {
                LazyListScope scope = (LazyListScope) it;
                com.microsoft.clarity.xd.b.H(scope, "$this$LazyColumn");
                // Tag 0: the row count comes from cursor.a. Each row is drawn by PickerItemLambda,
                // which wraps its index over `entries`.
                LazyListScope.k(scope, ((b0) this.cursor).a, null, null,
                        ComposableLambdaKt.composableLambdaInstance(-1776617416, true,
                        new PickerItemLambda((MutableIntState) this.flagHolder, (Modifier) this.navigator,
                                (TextStyle) this.bundle, (List) this.entries)), 6, null);
                return unit;
            }
            case 1: {
                DisposableEffectScope scope = (DisposableEffectScope) it;
                com.microsoft.clarity.g.a holder = (com.microsoft.clarity.g.a) this.cursor;
                com.microsoft.clarity.i.h registry = (com.microsoft.clarity.i.h) this.flagHolder;
                String key = (String) this.navigator;
                com.microsoft.clarity.j.b contract = (com.microsoft.clarity.j.b) this.bundle;
                State state = (State) this.entries;
                // Tag 1 registers under `key` and keeps the returned handle in `holder`. The
                // returned object is built from that holder.
                holder.a = registry.c(key, contract, new com.microsoft.clarity.g.b(state, 0));
                return new com.microsoft.clarity.g.c(holder, 0);
            }
            default: {
                com.microsoft.clarity.g4.j entry = (com.microsoft.clarity.g4.j) it;
                com.microsoft.clarity.xd.b.H(entry, "entry");
                ((z) this.flagHolder).a = true;
                List list = (List) this.entries;
                // An entry not found in the list gets an empty range.
                int index = list.indexOf(entry);
                List selectedRange;
                if (index != -1) {
                    b0 counter = (b0) this.cursor;
                    int from = counter.a;
                    int next = index + 1;
                    // Takes the entries from the cursor through this one, then moves the cursor
                    // past it. With cursor 2 and the entry at 4, this gives indices 2 to 4 and the
                    // cursor becomes 5. An entry more than one place before the cursor makes
                    // subList throw.
                    selectedRange = list.subList(from, next);
                    counter.a = next;
                } else {
                    selectedRange = x.a;
                }
                ((s) this.navigator).a(entry.b_3, (Bundle) this.bundle, entry, selectedRange);
                return unit;
            }
        }
    }

    /**
     * Arguments are stored by position whatever the tag, so callers must pass objects that fit
     * that tag's casts.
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
