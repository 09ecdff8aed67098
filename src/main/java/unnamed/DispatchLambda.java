/*
 * Runs one of many small tasks chosen by the kind number given at construction, using the payload
 * carried with it. invoke switches on kind and casts the payload to whatever that branch needs.
 * The branches read or set UI state, build a view model, open a SQLite helper, decode an image
 * stream into a drawable with sampling and EXIF rotation, assemble a coroutine context, and build
 * a serialization descriptor. Kind 6 and any value outside 0 to 19 are passed on to invokeList:
 * kind 6 filters a list held in a State, and every other value enumerates class-path roots from a
 * ClassLoader, reading each jar's zip central directory directly. Both methods send every
 * throwable through rethrow, so checked exceptions escape without being declared.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;

import androidx.compose.runtime.State;

import com.microsoft.clarity.cf.r;
import com.microsoft.clarity.f2.a0;
import com.microsoft.clarity.f2.b0;
import com.microsoft.clarity.g4.f0;
import com.microsoft.clarity.g4.g0;
import com.microsoft.clarity.g4.n0;
import com.microsoft.clarity.g4.s;
import com.microsoft.clarity.ge.t;
import com.microsoft.clarity.i4.r0;
import com.microsoft.clarity.i4.t0;
import com.microsoft.clarity.i4.u0;
import com.microsoft.clarity.i4.x0;
import com.microsoft.clarity.j5.u;
import com.microsoft.clarity.l.d1;
import com.microsoft.clarity.ld.z;
import com.microsoft.clarity.md.v;
import com.microsoft.clarity.v3.k0;
import com.microsoft.clarity.v3.q;
import com.microsoft.clarity.z3.a1;
import com.microsoft.clarity.z3.n1;
import com.microsoft.clarity.zd.h0;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.SupervisorKt;

/**
 * Both fields are final and set only in the constructor, so an instance runs the same branch on
 * the same input on every call.
 */
public final class DispatchLambda extends com.microsoft.clarity.zd.p
        implements com.microsoft.clarity.yd.a
{
    /**
     * Branch selector. Values 0 to 19 pick a case in invoke. Kind 6, and any other value, goes on
     * to invokeList, where 6 filters a list and every remaining value, negatives included,
     * enumerates class-path roots.
     */
    public final int kind;
    /**
     * Input for the selected branch, typed only as Object. Each branch casts it to its own type,
     * so a payload that does not match the kind fails with ClassCastException when invoke runs,
     * not when the object is built.
     */
    public final Object payload;

    /**
     * Arguments come in the order payload, then kind, which is the reverse of the field order.
     */
    public DispatchLambda(Object payload, int kind)
    {
        super(0);
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Copies both fields to locals, switches on kind and returns the branch result boxed as
     * Object. Branches that exist only for a side effect return z.a. Any throwable, checked or
     * not, goes to rethrow, which throws that same object.
     */
    @Override
    public final Object invoke()
    {
        try {
            int kind = this.kind;
            Object payload = this.payload;
            switch (kind) {
                // Any kind outside 0 to 19 lands here. invokeList then treats it through its own
                // default, so such a payload must be a ClassLoader.
                default:
                    return this.invokeList();
                case 0: {
                    // The zd.d0 payload holds the LazyListState in its field a. The first visible
                    // item index is returned boxed as an Integer.
                    androidx.compose.foundation.lazy.LazyListState state = (androidx.compose.foundation.lazy.LazyListState) ((com.microsoft.clarity.zd.d0) payload).a;
                    return state.getFirstVisibleItemIndex();
                }
                // Sets the MutableState to true. Calling it again keeps the value true.
                case 1: {
                    ((androidx.compose.runtime.MutableState) payload).setValue(true);
                    return z.a;
                }
                case 2: {
                    // When field e holds no density, xd.b.v0 is called with the field name. If
                    // that call returns, the following throw null raises NullPointerException, so
                    // b0 is never built with a null density.
                    androidx.compose.ui.unit.Density density = ((a0) payload).e;
                    if (density == null) {
                        com.microsoft.clarity.xd.b.v0("density");
                        throw null;
                    }
                    return new b0(density);
                }
                case 3: {
                    // Asks u, built over the n1 payload and a new k0 factory, for a1 under the
                    // fixed name androidx.lifecycle.internal.SavedStateHandlesVM. The result is
                    // cast to a1.
                    com.microsoft.clarity.xd.b.H((n1) payload, "<this>");
                    k0 factory = new k0(1);
                    return (a1) new u((n1) payload, factory).k(a1.class, "androidx.lifecycle.internal.SavedStateHandlesVM");
                }
                case 4: {
                    s provider = (s) payload;
                    // getClass() throws NullPointerException on a null payload, so a missing
                    // provider fails here, before any of its fields are read.
                    provider.getClass();
                    Context context = provider.a_4;
                    n0 navigatorProvider = provider.w;
                    com.microsoft.clarity.xd.b.H(context, "context");
                    com.microsoft.clarity.xd.b.H(navigatorProvider, "navigatorProvider");
                    return new g0();
                }
                // Calls l() on the f0 payload for its effect, then returns z.a.
                case 5: {
                    ((f0) payload).l();
                    return z.a;
                }
                case 6: {
                    return this.invokeList();
                }
                case 7: {
                    // Takes whatever v.k0 returns for the collection from c.a.a_4.b(). It returns
                    // that value only when it is a u0 whose field a equals r0.REFRESH. A null
                    // value, any other x0 type, or any other r0 value gives null.
                    x0 find = (x0) v.k0(((t0) payload).c.a.a_4.b());

                    if (find != null) {
                        if ((find instanceof u0)) {
                            u0 loadState = (u0) find;
                            r0 refresh = r0.REFRESH;

                            if (loadState.a == refresh) {
                                return loadState;
                            }
                        }
                    }
                    return null;
                }
                case 8: {
                    return ((com.microsoft.clarity.q.d) payload).d();
                }
                case 9: {
                    SQLiteOpenHelper openHelper;
                    int i = Build.VERSION.SDK_INT;

                    // The no-backup path is used only on API 23 or higher, with a non-null name
                    // b_3 and the d flag set. Otherwise b_3 goes to r4.f exactly as given, null
                    // included. For example, on API 22 the bare name is used even when d is true.
                    if (i < 23 || ((com.microsoft.clarity.r4.g) payload).b_3 == null || !((com.microsoft.clarity.r4.g) payload).d) {
                        openHelper = new com.microsoft.clarity.r4.f(
                                ((com.microsoft.clarity.r4.g) payload).a,
                                ((com.microsoft.clarity.r4.g) payload).b_3,
                                new com.microsoft.clarity.j5.f((Object) null, 15),
                                ((com.microsoft.clarity.r4.g) payload).c,
                                ((com.microsoft.clarity.r4.g) payload).e
                        );
                    } else {
                        Context context = ((com.microsoft.clarity.r4.g) payload).a;
                        com.microsoft.clarity.xd.b.H(context, "context");
                        // Resolves the name b_3 against the app's no-backup directory, and the
                        // absolute path replaces the bare name. For example, a name of x.db
                        // becomes the no-backup directory path followed by /x.db.
                        File noBackupDir = context.getNoBackupFilesDir();
                        com.microsoft.clarity.xd.b.G(noBackupDir, "context.noBackupFilesDir");
                        File file = new File(noBackupDir, ((com.microsoft.clarity.r4.g) payload).b_3);

                        openHelper = new com.microsoft.clarity.r4.f(
                                ((com.microsoft.clarity.r4.g) payload).a,
                                file.getAbsolutePath(),
                                new com.microsoft.clarity.j5.f((Object) null, 15),
                                ((com.microsoft.clarity.r4.g) payload).c,
                                ((com.microsoft.clarity.r4.g) payload).e
                        );
                    }

                    // Applied after either constructor, so both branches receive the same
                    // write-ahead-logging setting from g.
                    openHelper.setWriteAheadLoggingEnabled(((com.microsoft.clarity.r4.g) payload).g);
                    return openHelper;
                }
                case 10: {
                    // Returns whatever n.getValue() yields, cast to z5.i.
                    return (com.microsoft.clarity.z5.i) ((com.microsoft.clarity.q5.s) payload).n.getValue();
                }
                case 11: {
                    // Decodes in three reads of one buffered source. The bounds pass and the EXIF
                    // pass each read from buffered.peek(), and only the final decode reads
                    // buffered itself.
                    com.microsoft.clarity.r5.e decoder = (com.microsoft.clarity.r5.e) payload;
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    com.microsoft.clarity.r5.m imageSource = decoder.a_4;
                    com.microsoft.clarity.cf.n rawSource = imageSource.h0();
                    // Wraps the raw source in r5.b. After each pass its field a is checked and
                    // thrown when non-null, so a recorded read error takes the place of whatever
                    // BitmapFactory produced.
                    com.microsoft.clarity.r5.b exceptionCatching = new com.microsoft.clarity.r5.b(rawSource);
                    com.microsoft.clarity.cf.k0 buffered = com.microsoft.clarity.xd.b.B(exceptionCatching);

                    // First pass: read only the image bounds
                    options.inJustDecodeBounds = true;
                    // With inJustDecodeBounds set, BitmapFactory fills outWidth, outHeight and
                    // outMimeType (plus outConfig on API 26 and above) without allocating pixels.
                    // Later steps rely on those values.
                    BitmapFactory.decodeStream(buffered.peek().Z(), null, options);
                    Exception boundsError = exceptionCatching.a;
                    if (boundsError != null) {
                        throw boundsError;
                    }
                    // Cleared because the same options object is reused for the final decode,
                    // which must produce pixels.
                    options.inJustDecodeBounds = false;

                    String outMimeType = options.outMimeType;
                    // The EXIF policy comes from g2.i.a applied to decoder.d. It works as follows.
                    // Policy 0 never reads EXIF. Policy 1 reads it only when the MIME type from
                    // the bounds pass is in r5.k.a, and a null MIME type counts as not listed.
                    // Policy 2 always reads it. Any other value throws q(6).
                    int exifPolicy = com.microsoft.clarity.g2.i.a(decoder.d);
                    com.microsoft.clarity.r5.h exifData;
                    if (exifPolicy == 0) {
                        exifData = com.microsoft.clarity.r5.h.c;
                    } else if (exifPolicy == 1 && (outMimeType == null || !com.microsoft.clarity.r5.k.a.contains(outMimeType))) {
                        exifData = com.microsoft.clarity.r5.h.c;
                    } else {
                        if (exifPolicy != 1 && exifPolicy != 2) {
                            throw new q(6);
                        }
                        com.microsoft.clarity.cf.j peekedStream = buffered.peek().Z();
                        com.microsoft.clarity.r5.i exifStream = new com.microsoft.clarity.r5.i(peekedStream);
                        // Reads the Orientation tag through t3.g, over an r5.i stream on a fresh
                        // peek, so the bytes needed for the final decode are not consumed.
                        com.microsoft.clarity.t3.g exif = new com.microsoft.clarity.t3.g(exifStream);
                        com.microsoft.clarity.t3.c flipAttribute = exif.c("Orientation");
                        int orientation;
                        if (flipAttribute != null) {
                            try {
                                // A tag value that does not parse is treated as 1, the same as a
                                // missing tag, so a malformed tag leaves the image unchanged.
                                orientation = flipAttribute.e(exif.f);
                            } catch (NumberFormatException e) {
                                orientation = 1;
                            }
                        } else {
                            orientation = 1;
                        }
                        // Orientation values 2, 4, 5 and 7 mean mirrored. Value 1, and any value
                        // not handled below, means neither a flip nor a rotation.
                        boolean flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5;
                        // Reads the tag a second time with the same fallback to 1, this time to
                        // derive the rotation angle.
                        com.microsoft.clarity.t3.c rotationAttribute = exif.c("Orientation");
                        int rotationOrientation;
                        if (rotationAttribute != null) {
                            try {
                                rotationOrientation = rotationAttribute.e(exif.f);
                            } catch (NumberFormatException e) {
                                rotationOrientation = 1;
                            }
                        } else {
                            rotationOrientation = 1;
                        }
                        int rotationDegrees;
                        // Worked example: orientation 7 gives flipped true and 90 degrees,
                        // orientation 5 gives flipped true and 270, orientation 6 gives 90 with no
                        // flip, and orientation 2 gives a flip with 0 degrees.
                        switch (rotationOrientation) {
                            case 3:
                            case 4:
                                rotationDegrees = 180;
                                break;
                            case 5:
                            case 8:
                                rotationDegrees = 270;
                                break;
                            case 6:
                            case 7:
                                rotationDegrees = 90;
                                break;
                            default:
                                rotationDegrees = 0;
                                break;
                        }
                        exifData = new com.microsoft.clarity.r5.h(flipped, rotationDegrees);
                    }
                    // The EXIF read can record an error too. It is thrown here, before any pixels
                    // are decoded.
                    Exception exifError = exceptionCatching.a;
                    if (exifError != null) {
                        throw exifError;
                    }

                    options.inMutable = false;
                    int sdk = Build.VERSION.SDK_INT;
                    com.microsoft.clarity.z5.m requestOptions = decoder.b;
                    if (sdk >= 26) {
                        // A requested color space is applied only on API 26 and above, and only
                        // when one is set.
                        ColorSpace colorSpace = requestOptions.c;
                        if (colorSpace != null) {
                            com.microsoft.clarity.qe.a.r(options, colorSpace);
                        }
                    }
                    options.inPremultiplied = requestOptions.h;
                    Bitmap.Config config = requestOptions.b_3;
                    int rotation = exifData.b;
                    boolean flip = exifData.a;
                    // Any flip or rotation forces ARGB_8888 when no config was requested or e2.a.D
                    // accepts the requested one. The rotated copy below is created with the
                    // decoded bitmap's config.
                    if ((flip || rotation > 0) && (config == null || com.microsoft.clarity.e2.a.D(config))) {
                        config = Bitmap.Config.ARGB_8888;
                    }
                    // When flag g is set, ARGB_8888 drops to RGB_565, but only for JPEG as
                    // reported by the bounds pass. For example, a rotated JPEG with no requested
                    // config becomes ARGB_8888 first and then RGB_565.
                    if (requestOptions.g && config == Bitmap.Config.ARGB_8888
                            && com.microsoft.clarity.xd.b.y(options.outMimeType, "image/jpeg")) {
                        config = Bitmap.Config.RGB_565;
                    }
                    // On API 26 and above, a source that reports RGBA_F16 keeps that format unless
                    // HARDWARE was requested. This overrides the choices above.
                    options.inPreferredConfig = sdk >= 26 && options.outConfig == Bitmap.Config.RGBA_F16
                            && config != Bitmap.Config.HARDWARE ? Bitmap.Config.RGBA_F16 : config;

                    com.microsoft.clarity.wf.f metadata = imageSource.d0();
                    boolean isResourceMetadata = metadata instanceof com.microsoft.clarity.r5.n;
                    Context context = requestOptions.a;
                    com.microsoft.clarity.a6.f size = requestOptions.d;
                    // Resource-backed sources (metadata of type r5.n) asked for size a6.f.c skip
                    // sampling and scale from the resource density c to the screen's densityDpi.
                    // Every other case sizes the decode from the bounds pass.
                    if (!isResourceMetadata || !com.microsoft.clarity.xd.b.y(size, com.microsoft.clarity.a6.f.c)) {
                        int outWidth = options.outWidth;
                        int outHeight;
                        // When the bounds pass gave no positive width and height, the image is
                        // decoded at full size with no scaling.
                        if (outWidth > 0 && (outHeight = options.outHeight) > 0) {
                            int orientationDegrees = exifData.b;
                            // A 90 or 270 degree rotation swaps the sides, so targets are compared
                            // with the upright image. For example, a 4000x3000 source rotated by
                            // 90 is treated as 3000 wide and 4000 high.
                            boolean swapped = orientationDegrees == 90 || orientationDegrees == 270;
                            int srcWidth = swapped ? outHeight : outWidth;
                            int srcHeight = swapped ? outWidth : outHeight;
                            com.microsoft.clarity.a6.f original = com.microsoft.clarity.a6.f.c;
                            boolean isOriginal = com.microsoft.clarity.xd.b.y(size, original);
                            int scale = requestOptions.e;
                            int dstWidth;
                            if (isOriginal) {
                                dstWidth = srcWidth;
                            } else {
                                dstWidth = com.microsoft.clarity.d6.e.e(size.a, scale);
                            }
                            int dstHeight;
                            if (com.microsoft.clarity.xd.b.y(size, original)) {
                                dstHeight = srcHeight;
                            } else {
                                dstHeight = com.microsoft.clarity.d6.e.e(size.b_3, scale);
                            }
                            // Each ratio is the highest power of two not above the integer
                            // quotient. For a 4000 source, a target of 1000 gives 4, and a target
                            // of 1100 gives 2 (the quotient is 3). A target larger than the source
                            // gives 0, which the clamp below lifts to 1.
                            int widthRatio = Integer.highestOneBit(srcWidth / dstWidth);
                            int heightRatio = Integer.highestOneBit(srcHeight / dstHeight);
                            // Scale mode 0 takes the smaller ratio, so neither decoded side falls
                            // below its target. Mode 1 takes the larger ratio. Any other mode
                            // throws q(6).
                            int sampleScale = com.microsoft.clarity.g2.i.a(scale);
                            int sampleSize;
                            if (sampleScale != 0) {
                                if (sampleScale != 1) {
                                    throw new q(6);
                                }
                                sampleSize = Math.max(widthRatio, heightRatio);
                            } else {
                                sampleSize = Math.min(widthRatio, heightRatio);
                            }
                            if (sampleSize < 1) {
                                sampleSize = 1;
                            }
                            options.inSampleSize = sampleSize;
                            double sample = sampleSize;
                            // Each scale is the remaining factor needed after subsampling. With a
                            // 4000x3000 source, a 1000x1000 target and mode 0, the sample is 2,
                            // the decoded size is 2000x1500, and the scales are 0.5 and about
                            // 0.667.
                            double widthScale = dstWidth / (srcWidth / sample);
                            double heightScale = dstHeight / (srcHeight / sample);
                            // Mode 0 takes the larger scale, which is about 0.667 in the example
                            // above. Mode 1 takes the smaller one: with sample 4 the scales are
                            // 1.0 and about 1.333, so the multiplier is 1.0.
                            int multiplierScale = com.microsoft.clarity.g2.i.a(scale);
                            double multiplier;
                            if (multiplierScale != 0) {
                                if (multiplierScale != 1) {
                                    throw new q(6);
                                }
                                multiplier = Math.min(widthScale, heightScale);
                            } else {
                                multiplier = Math.max(widthScale, heightScale);
                            }
                            // Flag f caps the multiplier at 1.0, so the image is never enlarged
                            // beyond its subsampled size.
                            if (requestOptions.f && multiplier > 1.0) {
                                multiplier = 1.0;
                            }
                            // Density scaling is turned on only when the multiplier is not exactly
                            // 1.0. In the mode 1 example above the decode is therefore subsampled
                            // only.
                            options.inScaled = !(multiplier == 1.0);
                            if (options.inScaled) {
                                // Express the scale as a density ratio
                                if (multiplier > 1.0) {
                                    // BitmapFactory scales by inTargetDensity divided by
                                    // inDensity, and Integer.MAX_VALUE goes on the larger side to
                                    // keep the ratio precise. A multiplier of 2.0 gives inDensity
                                    // equal to h0.Q of half of MAX_VALUE. A multiplier of 0.5 puts
                                    // MAX_VALUE in inDensity and the matching half in
                                    // inTargetDensity.
                                    options.inDensity = h0.Q(Integer.MAX_VALUE / multiplier);
                                    options.inTargetDensity = Integer.MAX_VALUE;
                                } else {
                                    options.inDensity = Integer.MAX_VALUE;
                                    options.inTargetDensity = h0.Q(Integer.MAX_VALUE * multiplier);
                                }
                            }
                        } else {
                            // No usable bounds, so no subsampling and no density scaling.
                            options.inSampleSize = 1;
                            options.inScaled = false;
                        }
                    } else {
                        options.inSampleSize = 1;
                        options.inScaled = true;
                        // Scales from the density recorded in the resource metadata to the screen
                        // density, so inScaled is always true on this path.
                        options.inDensity = ((com.microsoft.clarity.r5.n) metadata).c;
                        options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
                    }

                    Bitmap bitmap;
                    try {
                        // The final decode reads buffered directly. t.k0 then receives the
                        // throwable on failure, before it is rethrown, or null on success.
                        bitmap = BitmapFactory.decodeStream(buffered.Z(), null, options);
                    } catch (Throwable e) {
                        t.k0(buffered, e);
                        throw e;
                    }
                    t.k0(buffered, null);
                    // An error recorded by the wrapper during the decode is thrown even when
                    // BitmapFactory returned a bitmap.
                    Exception decodeError = exceptionCatching.a;
                    if (decodeError != null) {
                        throw decodeError;
                    }
                    if (bitmap == null) {
                        throw new IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.");
                    }
                    // Stamps the screen density on every result, whichever scaling path was taken.
                    bitmap.setDensity(context.getResources().getDisplayMetrics().densityDpi);

                    // Apply the EXIF flip and rotation
                    if (flip || rotation > 0) {
                        // Mirrors about the center, then rotates about the center, then shifts so
                        // the mapped bounds start at 0,0. Example: 400x300 rotated 90 about
                        // (200,150) maps to x 50..350 and y -50..350, so the shift is (-50, 50).
                        Matrix matrix = new Matrix();
                        float centerX = bitmap.getWidth() / 2.0F;
                        float centerY = bitmap.getHeight() / 2.0F;
                        if (flip) {
                            matrix.postScale(-1.0F, 1.0F, centerX, centerY);
                        }
                        if (rotation > 0) {
                            matrix.postRotate(rotation, centerX, centerY);
                        }
                        RectF bounds = new RectF(0.0F, 0.0F, bitmap.getWidth(), bitmap.getHeight());
                        matrix.mapRect(bounds);
                        if (bounds.left != 0.0F || bounds.top != 0.0F) {
                            matrix.postTranslate(-bounds.left, -bounds.top);
                        }
                        int degrees = exifData.b;
                        Bitmap transformed;
                        // For 90 or 270 degrees the new bitmap swaps its sides, so 400x300 becomes
                        // 300x400. A null config falls back to ARGB_8888.
                        if (degrees == 90 || degrees == 270) {
                            int height = bitmap.getHeight();
                            int width = bitmap.getWidth();
                            Bitmap.Config bitmapConfig = bitmap.getConfig();
                            transformed = Bitmap.createBitmap(height, width,
                                    bitmapConfig == null ? Bitmap.Config.ARGB_8888 : bitmapConfig);
                            com.microsoft.clarity.xd.b.G(transformed, "createBitmap(width, height, config)");
                        } else {
                            int width = bitmap.getWidth();
                            int height = bitmap.getHeight();
                            Bitmap.Config bitmapConfig = bitmap.getConfig();
                            transformed = Bitmap.createBitmap(width, height,
                                    bitmapConfig == null ? Bitmap.Config.ARGB_8888 : bitmapConfig);
                            com.microsoft.clarity.xd.b.G(transformed, "createBitmap(width, height, config)");
                        }
                        // Draws with the r5.j.a paint and then recycles the source. Only the
                        // transformed bitmap may be used after this point.
                        new Canvas(transformed).drawBitmap(bitmap, matrix, com.microsoft.clarity.r5.j.a);
                        bitmap.recycle();
                        bitmap = transformed;
                    }
                    Resources resources = context.getResources();
                    BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
                    // The flag is true when the image was subsampled or density-scaled, so it is
                    // always true on the resource-density path.
                    boolean sampled = options.inSampleSize > 1 || options.inScaled;
                    return new com.microsoft.clarity.r5.f(drawable, sampled);
                }
                case 12: {
                    // The i6.i value must be a Number. It is returned as a float, so a Long or
                    // Double is narrowed.
                    return ((Number) ((com.microsoft.clarity.i6.i) payload).getValue()).floatValue();
                }
                case 13: {
                    // Under the p9.l.l lock, the callback is stored in p9.l.k while p9.l.a is
                    // null, or handed to instance.b_3.d once an instance exists. Repeated calls
                    // made before that point overwrite k, so only the latest callback is kept.
                    Object lock = com.microsoft.clarity.p9.l.l;
                    com.microsoft.clarity.yd.c callback = (com.microsoft.clarity.yd.c) payload;
                    synchronized (lock) {
                        com.microsoft.clarity.v9.j instance = com.microsoft.clarity.p9.l.a;
                        if (instance == null) {
                            com.microsoft.clarity.p9.l.k = callback;
                        } else {
                            com.microsoft.clarity.xd.b.H(callback, "callback");
                            instance.b_3.d(callback);
                        }
                    }
                    return z.a;
                }
                case 14: {
                    CoroutineExceptionHandler.Key key = CoroutineExceptionHandler.Key;
                    // Builds a context from a parentless SupervisorJob plus an sb.l handler made
                    // with CoroutineExceptionHandler.Key, then task.b_3, then a name. Under
                    // CoroutineContext.plus, an element of b_3 with a matching key replaces the
                    // earlier one. The name added last wins, so an a_4 of sync gives sync-context.
                    com.microsoft.clarity.sb.l exceptionHandler = new com.microsoft.clarity.sb.l(key);

                    com.microsoft.clarity.qd.j jobCtx = SupervisorKt.SupervisorJob(null).plus(exceptionHandler);

                    com.microsoft.clarity.cb.e task = (com.microsoft.clarity.cb.e) payload;
                    jobCtx = jobCtx.plus(task.b_3);

                    StringBuilder sb = new StringBuilder();
                    sb.append(task.a_4);
                    sb.append("-context");
                    String str = sb.toString();


                    return jobCtx.plus(new CoroutineName(str));
                }
                case 15: {
                    // Casts the ob.e payload to ob.d and returns what e() gives.
                    return ((com.microsoft.clarity.ob.d) ((com.microsoft.clarity.ob.e) payload)).e();
                }
                case 16: {
                    // Returns field c of the fb.s payload.
                    return ((com.microsoft.clarity.fb.s) payload).c;
                }
                case 17: {
                    // The payload must be an Object array, which is passed as a whole to x.a.C.
                    return com.microsoft.clarity.x.a.C((Object[]) payload);
                }
                case 18: {
                    com.microsoft.clarity.re.e serializer = (com.microsoft.clarity.re.e) payload;
                    // The descriptor is named kotlinx.serialization.Polymorphic, with kind se.c.a
                    // and no type parameters, and is built by ie.e over this serializer. It is
                    // then wrapped in se.b together with the serializer's base class a.
                    com.microsoft.clarity.se.h descriptor = h0.m(
                            "kotlinx.serialization.Polymorphic",
                            com.microsoft.clarity.se.c.a,
                            new com.microsoft.clarity.se.g[0],
                            new com.microsoft.clarity.ie.e(serializer, 2));
                    com.microsoft.clarity.ge.c baseClass = serializer.a;
                    com.microsoft.clarity.xd.b.H(baseClass, "context");
                    return new com.microsoft.clarity.se.b(descriptor, baseClass);
                }
                case 19: {
                    com.microsoft.clarity.se.h descriptor = (com.microsoft.clarity.se.h) payload;
                    // Passes the se.h descriptor together with its own field k to xd.b.a0.
                    return com.microsoft.clarity.xd.b.a0(descriptor, descriptor.k);
                }
            }
        }
        catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Handles kind 6 and every kind that invoke does not match. Its default branch therefore
     * covers every value other than 6.
     */
    public final List invokeList() {
        try {
            int kind = this.kind;
            Object payload = this.payload;
            switch (kind) {
                default: {
                    // The result combines directory roots and jar roots found through the loader.
                    // Any I/O or URI failure escapes through rethrow.
                    ClassLoader loader = (ClassLoader) payload;
                    com.microsoft.clarity.xd.b.H(loader, "<this>");

                    // Directory roots on the class path
                    Enumeration<URL> resources = loader.getResources("");
                    com.microsoft.clarity.xd.b.G(resources, "getResources(\"\")");
                    List<URL> classpathUrls = Collections.list(resources);
                    com.microsoft.clarity.xd.b.G(classpathUrls, "list(this)");
                    ArrayList ret = new ArrayList();
                    // Only URLs with the file protocol become roots, as paths on the system file
                    // system. Every other protocol, such as jar, gives null and is skipped.
                    for (URL classesUrl : classpathUrls) {
                        com.microsoft.clarity.xd.b.G(classesUrl, "it");
                        com.microsoft.clarity.ld.i root;
                        if (!com.microsoft.clarity.xd.b.y(classesUrl.getProtocol(), "file")) {
                            root = null;
                        } else {
                            com.microsoft.clarity.cf.u fileSystem = com.microsoft.clarity.cf.u.SYSTEM;
                            URI uri = classesUrl.toURI();
                            com.microsoft.clarity.cf.h0 path = com.microsoft.clarity.we.q.h(new File(uri));
                            root = new com.microsoft.clarity.ld.i(fileSystem, path);
                        }
                        if (root != null) {
                            ret.add(root);
                        }
                    }

                    // Jar roots, found through their manifests
                    Enumeration<URL> manifests = loader.getResources("META-INF/MANIFEST.MF");
                    com.microsoft.clarity.xd.b.G(manifests, "getResources(\"META-INF/MANIFEST.MF\")");
                    List<URL> manifestUrls = Collections.list(manifests);
                    com.microsoft.clarity.xd.b.G(manifestUrls, "list(this)");
                    ArrayList jarRoots = new ArrayList();
                    // Each manifest URL is used only when T0 holds for the jar:file: prefix and a
                    // ! is found. Otherwise root stays null and the URL adds nothing.
                    for (URL manifestUrl : manifestUrls) {
                        com.microsoft.clarity.xd.b.G(manifestUrl, "it");

                        String str2 = manifestUrl.toString();
                        com.microsoft.clarity.xd.b.G(str2, "toString()");
                        String jarStr = str2;
                        com.microsoft.clarity.ld.i root = null;

                        if (com.microsoft.clarity.ie.p.T0(jarStr, "jar:file:", false)) {
                            int bangIdx = com.microsoft.clarity.ie.p.B0(jarStr, "!", 6);

                            if (bangIdx != -1) {
                                // Drops the first four characters, up to the !. For
                                // jar:file:/a/b.jar!/META-INF/MANIFEST.MF this leaves
                                // file:/a/b.jar, which URI.create turns into the jar path.
                                String part = jarStr.substring(4, bangIdx);
                                com.microsoft.clarity.xd.b.G(part, "this as java.lang.String…ing(startIndex, endIndex)");
                                com.microsoft.clarity.cf.h0 jarPath = com.microsoft.clarity.we.q.h(new File(URI.create(part)));
                                com.microsoft.clarity.cf.u fileSystem = com.microsoft.clarity.cf.u.SYSTEM;
                                com.microsoft.clarity.xd.b.H(fileSystem, "fileSystem");
                                r fileHandle = fileSystem.openReadOnly(jarPath);
                                com.microsoft.clarity.cf.u0 zipFileSystem;
                                try {
                                    // Scan backwards for the end of central directory record
                                    long scanOffset = fileHandle.a0() - 22;
                                    // The fields read at a match take 22 bytes: a 4-byte
                                    // signature, four 2-byte counts, 4 skipped bytes, a 4-byte
                                    // offset and a 2-byte comment length. The last start that fits
                                    // is therefore size minus 22, and a file under 22 bytes is
                                    // rejected.
                                    if (scanOffset < 0L) {
                                        throw new IOException("not a zip: size=" + fileHandle.a0());
                                    }
                                    // The search goes back at most 65536 bytes past the first
                                    // candidate, which covers the largest comment a 2-byte length
                                    // can state (65535), and never goes below offset 0.
                                    long stopOffset = Math.max(scanOffset - 65536L, 0L);
                                    d1 record;
                                    while (true) {
                                        com.microsoft.clarity.cf.k0 source = com.microsoft.clarity.xd.b.B(fileHandle.b0(scanOffset));
                                        try {
                                            // Each position opens a new source at that offset, and
                                            // the finally block closes it whether or not it
                                            // matched. On a miss the scan moves back one byte.
                                            if (source.M() == 101010256) {
                                                int diskNumber = source.A() & 0xffff;
                                                int centralDirDisk = source.A() & 0xffff;
                                                long entryCount = source.A() & 0xffff;
                                                long totalEntryCount = source.A() & 0xffff;
                                                // Only single-disk archives are accepted: both disk
                                                // numbers must be 0 and the entry count on this disk
                                                // must equal the total.
                                                if (entryCount != totalEntryCount || diskNumber != 0 || centralDirDisk != 0) {
                                                    throw new IOException("unsupported zip: spanned");
                                                }
                                                // Skips the four bytes that come before the central
                                                // directory offset. The offset is read unsigned
                                                // through the 0xffffffffL mask, so offsets above 2
                                                // GB stay positive.
                                                source.H(4L);
                                                long centralDirOffset = source.M() & 0xffffffffL;
                                                int commentLength = source.A() & 0xffff;
                                                record = new d1(entryCount, centralDirOffset, commentLength);
                                                source.C(commentLength);
                                                break;
                                            }
                                        } finally {
                                            source.close();
                                        }
                                        scanOffset -= 1L;
                                        if (scanOffset < stopOffset) {
                                            throw new IOException("not a zip: end of central directory signature not found");
                                        }
                                    }

                                    // Zip64 end of central directory locator, if present
                                    long zip64LocatorOffset = scanOffset - 20;
                                    // The locator is read 20 bytes before the record, which is a
                                    // 4-byte signature, a 4-byte disk, an 8-byte offset and a
                                    // 4-byte disk total. It is checked only when that position is
                                    // above 0.
                                    if (zip64LocatorOffset > 0L) {
                                        com.microsoft.clarity.cf.k0 locatorSource = com.microsoft.clarity.xd.b.B(fileHandle.b0(zip64LocatorOffset));
                                        try {
                                            if (locatorSource.M() == 117853008) {
                                                int zip64Disk = locatorSource.M();
                                                long zip64RecordOffset = locatorSource.Q();
                                                // The locator must report disk 0 and exactly one
                                                // disk in total. Otherwise the archive is treated as
                                                // spanned.
                                                if (locatorSource.M() != 1 || zip64Disk != 0) {
                                                    throw new IOException("unsupported zip: spanned");
                                                }
                                                com.microsoft.clarity.cf.k0 zip64Source = com.microsoft.clarity.xd.b.B(fileHandle.b0(zip64RecordOffset));
                                                d1 zip64Record;
                                                try {
                                                    int signature = zip64Source.M();
                                                    if (signature != 101075792) {
                                                        throw new IOException("bad zip: expected " + h0.F(101075792)
                                                                + " but was " + h0.F(signature));
                                                    }
                                                    // Skips 12 bytes, reads two 4-byte disk numbers and
                                                    // two 8-byte counts that must agree, skips 8 more,
                                                    // and then reads the 8-byte offset.
                                                    zip64Source.H(12L);
                                                    int diskNumber = zip64Source.M();
                                                    int centralDirDisk = zip64Source.M();
                                                    long entryCount = zip64Source.Q();
                                                    if (entryCount != zip64Source.Q() || diskNumber != 0 || centralDirDisk != 0) {
                                                        throw new IOException("unsupported zip: spanned");
                                                    }
                                                    zip64Source.H(8L);
                                                    long centralDirOffset = zip64Source.Q();
                                                    // The zip64 values replace the count and offset, but
                                                    // the comment length is carried over from the
                                                    // earlier record.
                                                    zip64Record = new d1(entryCount, centralDirOffset, record.c);
                                                } catch (Throwable e) {
                                                    t.k0(zip64Source, e);
                                                    throw e;
                                                }
                                                t.k0(zip64Source, null);
                                                record = zip64Record;
                                            }
                                        } catch (Throwable e) {
                                            t.k0(locatorSource, e);
                                            throw e;
                                        }
                                        t.k0(locatorSource, null);
                                    }

                                    // Read the central directory entries
                                    ArrayList entries = new ArrayList();
                                    // Reads record.a entries starting at offset record.b. An entry
                                    // whose field g is not below record.b fails the whole jar, and
                                    // only entries for which we.q.b accepts field a are kept.
                                    com.microsoft.clarity.cf.k0 centralDir = com.microsoft.clarity.xd.b.B(fileHandle.b0(record.b));
                                    try {
                                        long count = record.a;
                                        for (long index = 0L; index < count; index += 1L) {
                                            com.microsoft.clarity.df.i entry = h0.M(centralDir);
                                            if (entry.g >= record.b) {
                                                throw new IOException("bad zip: local file header offset >= central directory offset");
                                            }
                                            if (com.microsoft.clarity.we.q.b(entry.a)) {
                                                entries.add(entry);
                                            }
                                        }
                                    } catch (Throwable e) {
                                        t.k0(centralDir, e);
                                        throw e;
                                    }
                                    t.k0(centralDir, null);
                                    // The kept entries become the map behind a u0 file system for
                                    // the jar. That file system's root at df.h.b_3 is what this
                                    // manifest adds.
                                    LinkedHashMap map = h0.l(entries);
                                    zipFileSystem = new com.microsoft.clarity.cf.u0(jarPath, fileSystem, map);
                                } catch (Throwable e) {
                                    // t.k0 receives the file handle with the failure before it is
                                    // rethrown, or with null on success, so both outcomes pass
                                    // through it exactly once.
                                    t.k0(fileHandle, e);
                                    throw e;
                                }
                                t.k0(fileHandle, null);
                                root = new com.microsoft.clarity.ld.i(zipFileSystem, com.microsoft.clarity.df.h.b_3);
                            }
                        }
                        if (root != null) {
                            jarRoots.add(root);
                        }
                    }

                    // Directory roots and jar roots are combined by v.z0. A loader with no
                    // matching resources gives whatever v.z0 makes of two empty lists.
                    return v.z0(jarRoots, ret);
                }
                case 6: {
                    // Reads the State's current list and keeps, in order, each g4.j whose b_3.a_4
                    // equals composable. A new list is built on every call, and an empty input
                    // gives an empty list.
                    List list = (List) ((State) payload).getValue();
                    Iterable col = (Iterable) list;
                    ArrayList result = new ArrayList();
                    Iterator it = col.iterator();
                    while (it.hasNext()) {
                        Object element = it.next();
                        com.microsoft.clarity.g4.j ref = (com.microsoft.clarity.g4.j) element;
                        if (com.microsoft.clarity.xd.b.y(ref.b_3.a_4, "composable")) {
                            result.add(element);
                        }
                    }
                    return result;
                }
            }
        }
        catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable leaves unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(th), so the compiler
        // treats the catch block as ending there.
        throw (T) thrown;
    }
}
