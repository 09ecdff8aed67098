/*
 * Static helpers used by the Compose and logging code. Several drive Composer bookkeeping: they
 * build a column or box measure policy, invoke a composable block or set node properties, and many
 * then open a replaceable group that the caller must close later. endNestedGroups closes a fixed
 * nesting of groups and a node. The StringBuilder helpers append values and mostly return the
 * builder's full text so far. The rest map a network-type code to a name, do small float and hash
 * arithmetic, adjust an IntOffset and read a binder from a parcel.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.snapshots.SnapshotStateMapKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntOffsetKt;

import com.sollevan.zap.zapdriver.di.networkmodule.ApiServiceModuleKt;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.microsoft.clarity.v3.q;

import io.sentry.ILogger;
import io.sentry.JsonObjectWriter;

import java.io.IOException;
import java.util.Map;

import kotlinx.coroutines.flow.Flow;

public abstract class ComposeHelpers {
    /**
     * Looks up key and writes its value under name; an absent key or a null value passes null to
     * writer.value.
     */
    public static void writeMapEntry(Map map, String key, JsonObjectWriter writer, String name, ILogger logger) throws IOException {
        Object item = map.get(key);
        writer.name(name);
        writer.value(logger, item);
    }
    /**
     * Runs the block first, then reports whether tracing is active so the caller can decide
     * whether to end a trace event.
     */
    public static boolean invokeAndCheckTrace(int changed, com.microsoft.clarity.yd.e composable, Composer composer) {
        composable.invoke(composer, changed);
        return ComposerKt.isTraceInProgress();
    }
    /**
     * Closes two replaceable groups, a node, then two more groups; this must mirror the caller's
     * starts in reverse, since Composer requires every start to be matched by an end.
     */
    public static boolean endNestedGroups(Composer composer) {
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        return ComposerKt.isTraceInProgress();
    }
    /**
     * Codes 1 to 6 map to names, e.g. 3 gives UNMETERED; any other code, including 0, returns the
     * four-letter text null, not a null reference.
     */
    public static String networkTypeName(int networkType) {
        switch (networkType) {
            case 1:  return "NOT_REQUIRED";
            case 2:  return "CONNECTED";
            case 3:  return "UNMETERED";
            case 4:  return "NOT_ROAMING";
            case 5:  return "METERED";
            case 6:  return "TEMPORARILY_UNMETERED";
            default: return "null";
        }
    }
    /**
     * Example: value 2, scale 3, offset 1 and factor 0.5 give (6 + 1) * 0.5 = 3.5.
     */
    public static float scaleAndOffset(float value, float scale, float offset, float factor) {
        return (value * scale + offset) * factor;
    }
    /**
     * Uses the float's raw bit pattern, so 0.0f and -0.0f hash differently, and int overflow
     * wraps; value 0.0f, prev 5 and seed 31 give 155.
     */
    public static int hashCombine(float value, int prev, int seed) {
        return (Float.floatToIntBits(value) + prev) * seed;
    }
    /**
     * Keeps only the Y of offset and shifts it by y, while x replaces the X outright: offset (10,
     * 20), y 5 and x 3 give (3, 25).
     */
    public static long offsetIntOffset(long offset, int y, int x) {
        return IntOffsetKt.IntOffset(x, IntOffset.getY_impl(offset) + y);
    }
    /**
     * Horizontal alignment is always Start; the group opened with key after building the policy
     * stays open for the caller to end.
     */
    public static MeasurePolicy columnMeasurePolicy(Alignment.Companion companion, Arrangement.Vertical vertical, Composer composer, int stableHash, int key) {
        MeasurePolicy policy = ColumnKt.columnMeasurePolicy(
            vertical,
            companion.getStart(),
            composer,
            stableHash
        );
        composer.startReplaceableGroup(key);
        return policy;
    }
    /**
     * Content alignment is always TopStart; like columnMeasurePolicy, it leaves a replaceable
     * group open for the caller.
     */
    public static MeasurePolicy boxMeasurePolicy(Alignment.Companion companion, boolean propagateMinConstraints, Composer composer, int stableHash, int key) {
        MeasurePolicy policy = BoxKt.rememberBoxMeasurePolicy(
            companion.getTopStart(),
            propagateMinConstraints,
            composer,
            stableHash
        );
        composer.startReplaceableGroup(key);
        return policy;
    }
    public static IObjectWrapper readBinderWrapper(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        // The parcel is recycled here, so the caller must not read from it afterwards.
        parcel.recycle();
        return wrapper;
    }
    public static q createUnsupported(int max) {
        SnapshotStateMapKt.unsupported();
        return new q(max);
    }
    public static q composeError(String message, int max) {
        ComposerKt.composeRuntimeError(message.toString());
        return new q(max);
    }
    public static com.microsoft.clarity.yd.e setNodeProperties(ComposeUiNode.Companion companion, Composer composer, MeasurePolicy measurePolicy,
                                                        Composer composer2, CompositionLocalMap map) {
        // The measure policy goes to composer and the composition locals to composer2; the caller
        // gets the composite-key-hash setter to apply next.
        Updater.set_impl_2(composer, measurePolicy, companion.getSetMeasurePolicy()
        );
        Updater.set_impl_2(
            composer2, map,
            companion.getSetResolvedCompositionLocals()
        );
        return companion.getSetCompositeKeyHash();
    }
    public static String concatObject(String input, Object variable) {
        // StringBuilder.append(Object) writes null as the text null, so a null variable yields
        // input followed by null.
        return new StringBuilder(input).append(variable).toString().toString();
    }
    public static String concatStrings(String stringA, String stringB) {
        return stringA + stringB;
    }
    /**
     * Like the other returning append helpers, this mutates the given builder and returns all of
     * its text, including anything appended before the call.
     */
    public static String appendFloatChar(StringBuilder builder, float value, char ch) {
        builder.append(value);
        builder.append(ch);
        return builder.toString();
    }
    public static String appendIntChar(StringBuilder builder, int value, char ch) {
        builder.append(value);
        builder.append(ch);
        return builder.toString();
    }
    public static String appendIntString(StringBuilder builder, int value, String str) {
        builder.append(value);
        builder.append(str);
        return builder.toString();
    }
    public static String appendIntStrings(StringBuilder builder, int value, String str1, String str2, String str3) {
        builder.append(value);
        builder.append(str1);
        builder.append(str2);
        builder.append(str3);
        return builder.toString();
    }
    public static String appendLongChar(StringBuilder builder, long value, char ch) {
        builder.append(value);
        builder.append(ch);
        return builder.toString();
    }
    public static String appendLongString(StringBuilder builder, long value, String str) {
        builder.append(value);
        builder.append(str);
        return builder.toString();
    }
    public static String appendTwoStrings(StringBuilder builder, String str1, String str2) {
        builder.append(str1);
        builder.append(str2);
        return builder.toString();
    }
    public static String appendBoolChar(StringBuilder builder, boolean value, char ch) {
        builder.append(value);
        builder.append(ch);
        return builder.toString();
    }
    /**
     * Passes both strings to xd.b.G, then returns a new empty builder that holds neither of them.
     */
    public static StringBuilder newBuilderChecked(String str, String str2) {
        com.microsoft.clarity.xd.b.G(str, str2);
        return new StringBuilder();
    }
    /**
     * The data store is taken from receiver, not from c; c and name only go to xd.b.H first.
     */
    public static Flow dataStoreFlow(Context c, String name, Context receiver) {
        com.microsoft.clarity.xd.b.H(c, name);
        return ApiServiceModuleKt.getDataStore(receiver).getData();
    }
    /**
     * Stores value as the remembered value, then has the composer run block on the current node
     * with key as its argument.
     */
    public static void rememberAndApply(int value, Composer composer, int key,com.microsoft.clarity.yd.e block) {
        composer.updateRememberedValue(value);
        composer.apply(key, block);
    }
    /**
     * The block runs before the group keyed by key is opened, and that group is left open for the
     * caller.
     */
    public static void invokeSkippable(int changed,com.microsoft.clarity.yd.f block,SkippableUpdater updater, Composer composer, int key) {
        block.invoke(updater, composer, changed);
        composer.startReplaceableGroup(key);
    }
    /**
     * Passes only for null; any non-null receiver throws ClassCastException, which EmitCollector
     * relies on to require a null emitted value.
     */
    public static void checkNull(Object receiver) {
        if (receiver != null) throw new ClassCastException();
    }
    public static void appendIntStringsVoid(StringBuilder builder, int value, String str1, String str2,String str3) {
        builder.append(value);
        builder.append(str1);
        builder.append(str2);
        builder.append(str3);
    }
    public static void appendFourStrings(StringBuilder builder, String str1, String str2, String str3, String str4) {
        builder.append(str1);
        builder.append(str2);
        builder.append(str3);
        builder.append(str4);
    }
}
