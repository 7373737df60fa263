/*
 * Static helpers for a kit and song list, the float-tensor steps of a small neural-network forward
 * pass, and assorted platform shims. The shims cover TextView and WebView compatibility, a
 * canonical CBOR reader, XMP motion-photo parsing, ad-value parsing and a QR-style run-length
 * penalty. Every float-tensor routine does nothing and returns null (or nothing) once
 * DrumPackUtils.class is in CrashShield.shieldedObjects. Any Throwable inside one goes to
 * CrashShield.catchAndReport and null is returned, so a chain of these calls must check for null.
 * The song helpers share the static includeHidden and categories fields: buildCategorySet writes
 * both and loadSortPreference and loadFilteredSongs read them, so it must run first whenever the
 * kit list changes.
 */
package unnamed;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.ranges.IntProgressionIterator;
import kotlin.text.StringsKt;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.icu.text.DecimalFormatSymbols;
import android.os.Build;
import android.os.Handler;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.text.PrecomputedTextCompat;
import androidx.core.util.Preconditions;
import androidx.core.widget.TextViewCompat;
import androidx.media3.common.ParserException;
import androidx.media3.common.util.XmlPullParserUtil;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import com.bytedance.sdk.openadsdk.api.PAGRequest;
import com.google.android.gms.ads.mediation.MediationAdConfiguration;
import com.google.android.gms.internal.fido.zzcc;
import com.google.android.gms.internal.fido.zzcj;
import com.google.android.gms.internal.fido.zzgx;
import com.google.android.gms.internal.fido.zzhf;
import com.google.android.gms.internal.fido.zzhg;
import com.google.android.gms.internal.fido.zzhh;
import com.google.android.gms.internal.fido.zzhi;
import com.google.android.gms.internal.fido.zzhj;
import com.google.android.gms.internal.fido.zzhk;
import com.google.android.gms.internal.fido.zzhl;
import com.google.android.gms.internal.fido.zzhm;
import com.google.android.gms.internal.fido.zzhn;
import com.google.android.gms.internal.fido.zzhp;
import com.google.android.gms.internal.fido.zzhr;
import com.google.android.gms.internal.fido.zzhs;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.collect.ImmutableList;
import com.google.gson.JsonObject;
import com.google.zxing.qrcode.encoder.ByteMatrix;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.CoroutineExceptionHandlerKt;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public abstract class DrumPackUtils {
    /**
     * Executor handed to both continueWithTask calls in whenAnyComplete.
     */
    public static final DirectExecutor directExecutor = DirectExecutor.INSTANCE;
    /**
     * Flag attributes tried in this order on an rdf:Description by parseMotionPhoto; the first one
     * present decides whether the description counts as a motion photo (value 1) or ends parsing
     * with null.
     */
    public static final String[] motionPhotoTags = {"Camera:MotionPhoto", "GCamera:MotionPhoto", "Camera:MicroVideo", "GCamera:MicroVideo"};
    /**
     * Timestamp attributes tried in order once a flag equals 1; the first present value other than
     * -1 is kept.
     */
    public static final String[] motionPhotoTimestampTags = {"Camera:MotionPhotoPresentationTimestampUs", "GCamera:MotionPhotoPresentationTimestampUs", "Camera:MicroVideoPresentationTimestampUs", "GCamera:MicroVideoPresentationTimestampUs"};
    /**
     * Offset attributes read after the timestamp; the first present one produces the two-item
     * image plus video layout.
     */
    public static final String[] microVideoOffsetTags = {"Camera:MicroVideoOffset", "GCamera:MicroVideoOffset"};
    /**
     * Ordered category keys built by buildCategorySet; loadSortPreference checks it before
     * returning a saved "pro". Stays null until buildCategorySet has run.
     */
    public static Set<String> categories;
    public static Set filterSet;
    /**
     * Whether premium non-custom kits and the "create" and "pro" categories are offered; written
     * only by buildCategorySet, read by loadSortPreference and loadFilteredSongs.
     */
    public static boolean includeHidden;
    public static final Object lock = new Object();
    public static volatile SharedHolder sharedInstance;

    /**
     * Adds bias, a vector of length dims[2], to every innermost row of a row-major 3D tensor in
     * place. Element (i, j, k) sits at i*d1*d2 + j*d2 + k, so for dims [2,3,4] element (1,2,3) is
     * index 12 + 8 + 3 = 23 and receives bias[3]. bias must hold at least dims[2] values.
     */
    public static final void addBroadcast(FloatTensor broadcasted, FloatTensor bias){
        if(CrashShield.shieldedObjects.contains(DrumPackUtils.class)){
            return;
        }
        try {

            int two = broadcasted.dimensions[0];
            int three = broadcasted.dimensions[1];
            int blen = broadcasted.dimensions[2];
            float[] aData = broadcasted.data;
            float[] bData = bias.data;
            for (int i = 0; i < two; i++) {
                for (int j = 0; j < three; j++) {
                    for (int k = 0; k < blen; k++) {
                        aData[three * blen * i + blen * j + k] = aData[three * blen * i + blen * j + k] + bData[k];
                    }
                }
            }
        } catch (Throwable th) {
            CrashShield.catchAndReport(DrumPackUtils.class, th);
        }
    }

    /**
     * Computes inputs × weights with matMul, then adds bias[j] to column j of every row, giving a
     * [rows, bias length] tensor. The bias length must equal the weight column count, because the
     * loop walks the product with that stride. If matMul returns null under the shield,
     * output.data throws, which is caught below and also yields null.
     */
    public static final FloatTensor affineForward(FloatTensor inputs, FloatTensor weights,FloatTensor bias){
        if(CrashShield.shieldedObjects.contains(DrumPackUtils.class)){
            return null;
        }
        try {

            int num_input_neurons = inputs.dimensions[0];
            int num_neurons = bias.dimensions[0];
            FloatTensor output = matMul(inputs, weights);
            float[] bData = bias.data;
            float[] oData = output.data;

            for (int i = 0; i < num_input_neurons; i++)
            {
                for (int j = 0; j < num_neurons; j++)
                {
                    oData[i * num_neurons + j] += bData[j];
                }
            }
            return output;
        } catch (Throwable th) {
            CrashShield.catchAndReport(DrumPackUtils.class, th);
            return null;
        }
    }

    /**
     * Triple-loop product of row-major [m, k] and [k, n] tensors into a new [m, n] tensor. The
     * inner size k comes from tensor2's first dimension, so tensor1 must have exactly k columns.
     * Example: [2,3] × [3,4] gives [2,4], and result (1,2) sums m1[3 + kk] * m2[kk*4 + 2] for kk =
     * 0..2.
     */
    public static final FloatTensor matMul(FloatTensor tensor1, FloatTensor tensor2){
        if(CrashShield.shieldedObjects.contains(DrumPackUtils.class)){
            return null;
        }
        try {

            int m1_dims0 = tensor1.dimensions[0];

            // (input neurons number) x (output neurons number)
            int m2_dims0 = tensor2.dimensions[0];
            int m2_dims1 = tensor2.dimensions[1];

            FloatTensor result = new FloatTensor(new int[]{m1_dims0, m2_dims1});

            float[] m1Data = tensor1.data;
            float[] m2Data = tensor2.data;
            float[] rData = result.data;

            // init accumulator with zeroes
            for (int i = 0; i < m1_dims0; ++i)
            {
                for (int j = 0; j < m2_dims1; ++j)
                {
                    rData[i * m2_dims1 + j] = 0f;
                    for (int k = 0; k < m2_dims0; ++k)
                    {
                        rData[i * m2_dims1 + j] += m1Data[i * m2_dims0 + k] * m2Data[k * m2_dims1 + j];
                    }
                }
            }

            return result;
        } catch (Throwable th) {
            CrashShield.catchAndReport(DrumPackUtils.class, th);
            return null;
        }
    }

    /**
     * Joins 2D tensors side by side: every input must have the row count of inputs[0], and the
     * output width is the sum of the input widths. For each output row the inputs' rows are copied
     * in order at the running column offset mComp. Example: [2,3] and [2,2] give [2,5], and row 1
     * of the second input lands at 1*5 + 3 = 8. An empty array fails on inputs[0] and is reported,
     * returning null.
     */
    public static final FloatTensor concatColumns(FloatTensor[] inputs){
        if(CrashShield.shieldedObjects.contains(DrumPackUtils.class)){
            return null;
        }
        try {
            int i = inputs[0].dimensions[0];
            int totalCols = 0;
            int length = inputs.length;
            for (int i2 = 0; i2 < length; i2++) {
                totalCols = totalCols + inputs[i2].dimensions[1];
            }
            FloatTensor output = new FloatTensor(new int[]{i, totalCols});

            float[] oData = output.data;

            for (int i3 = 0; i3 < i; i3++)
            {
                int mComp = 0;

                for (FloatTensor m : inputs)
                {
                    float[] mData = m.data;
                    int mLen = m.dimensions[1];
                    System.arraycopy(mData, i3 * mLen, oData, i3 * totalCols + mComp, mLen);
                    mComp += mLen;
                }
            }

            return output;
        } catch (Throwable th) {
            CrashShield.catchAndReport(DrumPackUtils.class, th);
            return null;
        }
    }

    /**
     * Reverses the axis order, turning [a, b, c] into [c, b, a], so element (i, j, k) moves to (k,
     * j, i). The destination index is i + j*a + k*a*b and the source index is k + j*c + i*b*c.
     * Example with dims [2,3,4]: (0,1,2) reads source 2 + 4 + 0 = 6 and writes destination 0 + 2 +
     * 12 = 14.
     */
    public static final FloatTensor permute3D(FloatTensor tensor){
        if(CrashShield.shieldedObjects.contains(DrumPackUtils.class)){
            return null;
        }
        try {

            int before_d1 = tensor.dimensions[0];
            int before_d2 = tensor.dimensions[1];
            int before_d3 = tensor.dimensions[2];

            FloatTensor result = new FloatTensor(new int[]{before_d3, before_d2, before_d1});

            float[] inData = tensor.data;
            float[] rData = result.data;

            int after_d2 = before_d2;
            int after_d3 = before_d1;

            for (int i = 0; i < before_d1; i++)
            {
                for (int j = 0; j < before_d2; j++)
                {
                    for (int k = 0; k < before_d3; k++)
                    {
                        rData[i + j * after_d3 + k * after_d3 * after_d2] = inData[k + j * before_d3 + i * before_d2 * before_d3];
                    }
                }
            }

            return result;
        } catch (Throwable th) {
            CrashShield.catchAndReport(DrumPackUtils.class, th);
            return null;
        }
    }

    /**
     * Row-wise softmax on a 2D tensor, done in place: each value becomes exp(x - rowMax) divided
     * by the row's sum of those terms, so a row adds up to 1 up to rounding. Subtracting rowMax
     * cancels out in the division but keeps exp from overflowing on large inputs. Example: row [1,
     * 2] gives exp(-1) = 0.368 and exp(0) = 1, sum 1.368, result [0.269, 0.731].
     */
    public static final void softmaxRows(FloatTensor tensor){
        if(CrashShield.shieldedObjects.contains(DrumPackUtils.class)){
            return;
        }
        try {

            int rows = tensor.dimensions[0];
            int cols = tensor.dimensions[1];
            float[] inData = tensor.data;
            for (int r = 0; r < rows; r++)
            {
                int offset = r * cols;
                float rowMax = Float.MIN_VALUE;
                for (int c = 0; c < cols; c++)
                {
                    if (inData[c + offset] > rowMax) {
                        rowMax = inData[c + offset];
                    }
                }
                float rowSum = 0.0f;
                for (int c = 0; c < cols; c++)
                {
                    inData[c + offset] = (float) Math.exp(inData[c + offset] - rowMax);
                    rowSum += inData[c + offset];
                }
                for (int c = 0; c < cols; c++)
                {
                    inData[c + offset] /= rowSum;
                }
            }
        } catch (Throwable th) {
            CrashShield.catchAndReport(DrumPackUtils.class, th);
        }
    }

    /**
     * Builds a [batch, 128, emb] tensor: each id string is turned into token indices by
     * TransformerImpl.instance.encode, and each of its first 128 tokens copies one row of the
     * [vocab, emb] embedding table. encode must return at least 128 indices, each below the
     * table's row count, or arraycopy throws and null is returned. Example: token 5 with emb 64
     * copies eData[320..383].
     */
    public static final FloatTensor lookupEmbeddings(String[] batchIds,FloatTensor embeddings){
        if(CrashShield.shieldedObjects.contains(DrumPackUtils.class)){
            return null;
        }
        try {
            int batch_size = batchIds.length;
            int emb_size = embeddings.dimensions[1];

            FloatTensor result = new FloatTensor(new int[]{batch_size, 128, emb_size});
            float[] rData = result.data;
            float[] eData = embeddings.data;
            for (int batch = 0; batch < batch_size; batch++)
            {
                int[] tokens = TransformerImpl.instance.encode(batchIds[batch]);
                for (int block = 0; block < 128; block++)
                {
                    System.arraycopy(eData, tokens[block] * emb_size, rData, batch * (128 * emb_size) + block * emb_size, emb_size);
                }
            }

            return result;
        } catch (Throwable th) {
            CrashShield.catchAndReport(DrumPackUtils.class, th);
            return null;
        }
    }

    /**
     * A stride-1, no-padding 1D convolution: input [batch, steps, inCh] with kernel [width, inCh,
     * outCh] gives [batch, steps - width + 1, outCh]. Output (e, chunk, f) sums input steps
     * chunk..chunk + width - 1 times the matching kernel slices over all input channels. Example:
     * 10 steps with width 3 give 8 output steps, and output step 0 reads steps 0 to 2. The input's
     * channel count is used as the kernel's middle size, so the two must agree.
     */
    public static final FloatTensor matMulTensors(FloatTensor tensor1,FloatTensor tensor2){
        if(CrashShield.shieldedObjects.contains(DrumPackUtils.class)){
            return null;
        }
        try {
            int t1_dims0 = tensor1.dimensions[0];
            int t1_dims1 = tensor1.dimensions[1];
            int t1_dims2 = tensor1.dimensions[2];

            // (kernel size) x (input channels) x (output channels)
            int t2_dims0 = tensor2.dimensions[0];
            int t2_dims2 = tensor2.dimensions[2];

            int out_dims1 = t1_dims1 - t2_dims0 + 1;

            FloatTensor result = new FloatTensor(new int[]{t1_dims0, out_dims1, t2_dims2});

            float[] t1Data = tensor1.data;
            float[] t2Data = tensor2.data;
            float[] rData = result.data;

            for (int e = 0; e < t1_dims0; ++e)
            {
                for (int f = 0; f < t2_dims2; ++f)
                {
                    for (int chunk = 0; chunk < out_dims1; ++chunk)
                    {
                        float sum = 0.0f;

                        for (int word = 0; word < t2_dims0; ++word)
                        {
                            for (int weight = 0; weight < t1_dims2; ++weight)
                            {
                                sum += t1Data[e * t1_dims2 * t1_dims1 + (chunk + word) * t1_dims2 + weight] *
                                        t2Data[word * t1_dims2 * t2_dims2 + weight * t2_dims2 + f];
                            }
                        }

                        // Row-major position of (e, chunk, f) in the [batch, out, outCh] result:
                        // e*out*outCh + chunk*outCh + f.
                        rData[chunk * t2_dims2 + out_dims1 * t2_dims2 * e + f] = sum;
                    }
                }
            }

            return result;
        } catch (Throwable th) {
            CrashShield.catchAndReport(DrumPackUtils.class, th);
            return null;
        }
    }

    /**
     * Reads one CBOR data item recursively and accepts only canonical encoding. Arrays and maps
     * with more than 1000 entries are refused, length arguments must use their shortest form, map
     * keys must be strictly ascending, and tags are rejected. IOException and RuntimeException
     * raised while reading are rethrown wrapped in zzhj, so callers handle one exception type for
     * them.
     */
    public static final zzhp readCborItem(zzhs zzhsVar) throws zzhj {
        zzhr zzhrVarM;
        try {
            zzhrVarM = zzhsVar.m();
        } catch (IOException e) {
            throw new zzhj(e);
        }
        // A null from the reader is treated as an error, so the method never returns null.
        if (zzhrVarM == null) {
            throw new zzhj("Parser being asked to parse an empty input stream");
        }
        try {
            byte b = zzhrVarM.b;
            // The switch value carries the CBOR major type in its top three bits with the low bits
            // clear: 0x80 array, 0xA0 map, 0xC0 tag, 0xE0 simple value, 0x00 unsigned and 0x20
            // negative integer, 0x40 byte string, 0x60 text string. The default message shifts it
            // back to 0–7.
            switch (zzhrVarM.a) {
                case -128: {
                    long jH = zzhsVar.h();
                    if (jH > 1000) {
                        throw new zzhj("Parser being asked to read a large CBOR array");
                    }
                    // The element count itself must be minimally encoded: 20 elements announced
                    // with a one-byte argument (b = 24) are rejected, since 20 fits in the initial
                    // byte.
                    checkCborIntegerLength(b, jH);
                    zzhp[] zzhpVarArr = new zzhp[(int) jH];
                    for (int i = 0; i < jH; i++) {
                        zzhpVarArr[i] = readCborItem(zzhsVar);
                    }
                    return new zzhg(zzcc.p(zzhpVarArr));
                }
                case -96: {
                    long jL = zzhsVar.l();
                    if (jL > 1000) {
                        throw new zzhj("Parser being asked to read a large CBOR map");
                    }
                    checkCborIntegerLength(b, jL);
                    int count = (int) jL;
                    zzhl[] zzhlVarArr = new zzhl[count];
                    zzhp zzhpVar = null;
                    // Each key is read and compared with the previous key before its value is
                    // read. A key not greater than its predecessor aborts with the ordering error,
                    // which also catches repeated keys.
                    for (int i2 = 0; i2 < jL; i2++) {
                        zzhp cborItem = readCborItem(zzhsVar);
                        if (zzhpVar == null || cborItem.compareTo(zzhpVar) > 0) {
                            zzhlVarArr[i2] = new zzhl(cborItem, readCborItem(zzhsVar));
                            zzhpVar = cborItem;
                        } else {
                            throw new zzhf("Keys in CBOR Map not in strictly ascending natural order:\nPrevious key: " + zzhpVar.toString() + "\nCurrent key: " + cborItem.toString());
                        }
                    }
                    // Entries are copied into a TreeMap, which orders them by the same natural
                    // ordering the ascending check used.
                    TreeMap treeMap = new TreeMap();
                    for (int i3 = 0; i3 < count; i3++) {
                        zzhl zzhlVar = zzhlVarArr[i3];
                        if (treeMap.containsKey(zzhlVar.a)) {
                            throw new zzhf("Attempted to add duplicate key to canonical CBOR Map.");
                        }
                        treeMap.put(zzhlVar.a, zzhlVar.b);
                    }
                    return new zzhm(zzcj.j(treeMap));
                }
                case -64:
                    throw new zzhj("Tags are currently unsupported");
                case -32: {
                    boolean zN = zzhsVar.n();
                    return new zzhh(zN);
                }
                case 0:
                case 32: {
                    long jK = zzhsVar.k();
                    // Negative integers are encoded as -1 - n, so the argument checked is ~n. For
                    // -25, ~(-25) = 24 passes with a one-byte argument (b = 24). -24 gives 23 and
                    // is rejected there as non-minimal.
                    checkCborIntegerLength(b, jK > 0 ? jK : ~jK);
                    return new zzhk(jK);
                }
                case 64: {
                    zzhsVar.q((byte) 64);
                    byte[] bytesS = zzhsVar.s();
                    int length2 = bytesS.length;
                    // The shortest-form rule is applied to the byte count of the payload.
                    checkCborIntegerLength(b, length2);
                    return new zzhi(zzgx.o(length2, bytesS));
                }
                case 96: {
                    zzhsVar.q((byte) 96);
                    byte[] strBytes = zzhsVar.s();
                    String str = new String(strBytes, StandardCharsets.UTF_8);
                    // For text the UTF-8 byte length is checked, not the character count.
                    checkCborIntegerLength(b, strBytes.length);
                    return new zzhn(str);
                }
                default:
                    throw new zzhj("Unidentifiable major type: " + (zzhrVarM.a >> 5 & 7));
            }
        } catch (IOException | RuntimeException e) {
            throw new zzhj(e);
        }
    }

    /**
     * Enforces minimal CBOR length arguments: additional info 24, 25, 26 and 27 announce 1, 2, 4
     * and 8 following bytes. Each form is legal only when the value does not fit the next smaller
     * one, and values below 24 fit the initial byte. Example: 300 with b = 25 passes, while 200
     * with b = 25 fails because one byte would do. Other values of b are not checked.
     */
    public static final void checkCborIntegerLength(byte b, long j) throws zzhf {
        if (b == 24) {
            if (j < 24) {
                throw new zzhf("Integer value " + j + " after add info could have been represented in 0 additional bytes, but used 1");
            }
            return;
        }
        if (b == 25) {
            if (j < 256) {
                throw new zzhf("Integer value " + j + " after add info could have been represented in 0-1 additional bytes, but used 2");
            }
            return;
        }
        if (b == 26) {
            if (j < 65536L) {
                throw new zzhf("Integer value " + j + " after add info could have been represented in 0-2 additional bytes, but used 4");
            }
            return;
        }
        if (b == 27 && j < 4294967296L) {
            throw new zzhf("Integer value " + j + " after add info could have been represented in 0-4 additional bytes, but used 8");
        }
    }

    /**
     * Sets the distance from the view's top to its first baseline. From API 28 the platform does
     * this. Below that, the top padding becomes i plus the negative font top or ascent, chosen by
     * includeFontPadding. Example: ascent -20 and i = 30 give top padding 10. When i does not
     * exceed that metric's size the padding is left alone. i must be non-negative.
     */
    public static void setFirstBaselineToTopHeight(TextView textView, int i) {
        Preconditions.checkArgumentNonnegative(i);
        if (Build.VERSION.SDK_INT >= 28) {
            textView.setFirstBaselineToTopHeight(i);
            return;
        }
        Paint.FontMetricsInt fontMetricsIntV = textView.getPaint().getFontMetricsInt();
        int paddingTop = textView.getIncludeFontPadding() ? fontMetricsIntV.top : fontMetricsIntV.ascent;
        if (i > Math.abs(paddingTop)) {
            textView.setPadding(textView.getPaddingLeft(), i + paddingTop, textView.getPaddingRight(), textView.getPaddingBottom());
        }
    }

    /**
     * Same rule at the bottom on every API level: the bottom padding becomes i minus the positive
     * font bottom or descent. Example: descent 5 and i = 12 give bottom padding 7, while any i of
     * 5 or less changes nothing.
     */
    public static void setLastBaselineToBottomHeight(TextView textView, int i) {
        Preconditions.checkArgumentNonnegative(i);
        Paint.FontMetricsInt fontMetricsIntV = textView.getPaint().getFontMetricsInt();
        int paddingBottom = textView.getIncludeFontPadding() ? fontMetricsIntV.bottom : fontMetricsIntV.descent;
        if (i > Math.abs(paddingBottom)) {
            textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), textView.getPaddingRight(), i - paddingBottom);
        }
    }

    /**
     * getFontMetricsInt(null) returns the font's recommended line spacing, and the difference is
     * added as extra spacing with a multiplier of 1. Example: spacing 19 and i = 24 add 5 px;
     * equal values skip the call.
     */
    public static void setLineHeightPx(TextView textView, int i) {
        Preconditions.checkArgumentNonnegative(i);
        int fontMetricsInt = textView.getPaint().getFontMetricsInt(null);
        if (i != fontMetricsInt) {
            textView.setLineSpacing(i - fontMetricsInt, 1.0f);
        }
    }

    public static ActionMode.Callback wrapActionModeCallback(ActionMode.Callback callback, TextView textView) {
        int i = Build.VERSION.SDK_INT;
        return TextViewCompat.wrapCustomSelectionActionModeCallback(textView, callback);
    }

    /**
     * Below API 26 the callback is returned as passed; from API 26 TextViewCompat unwraps it.
     */
    public static ActionMode.Callback unwrapCallback(ActionMode.Callback callback) {
        if (Build.VERSION.SDK_INT < 26) {
            return callback;
        }
        return TextViewCompat.unwrapCustomSelectionActionModeCallback(callback);
    }

    /**
     * Returns the class loader of the WebView implementation. API 28 exposes it directly. Older
     * versions call the non-public static WebView.getFactory through reflection and take the
     * factory object's class loader. Reflection failures are logged and give null.
     */
    public static ClassLoader getWebViewClassLoader() {
        if (Build.VERSION.SDK_INT >= 28) {
            return WebView.getWebViewClassLoader();
        }
        Object objInvoke;
        try {
            Method declaredMethod = WebView.class.getDeclaredMethod("getFactory", new Class[0]);
            declaredMethod.setAccessible(true);
            objInvoke = declaredMethod.invoke(null, new Object[0]);
        } catch (InvocationTargetException | NoSuchMethodException | IllegalAccessException e) {
            Log.e("WebViewGlueCommunicator", "getFactory", e);
            return null;
        }
        return objInvoke.getClass().getClassLoader();
    }

    /**
     * Returns the saved filter for tab i (0, 1 or 2, stored under "0", "1" and "2"), with defaults
     * "most_downloaded", "beginner" and "rock_blues". For tab 1 the saved value is checked against
     * current state. "create" is returned only when includeHidden is set, and "pro" only when
     * categories contains it. Otherwise "new" is returned, as it is for any other i.
     */
    public static String loadSortPreference(int i, Context context) {
        if (i == 0) {
            String string2 = SettingsStore.byteKey.getInstance(context).getLastFilterManager("0");
            return string2 != null ? string2 : "most_downloaded";
        }
        if (1 == i) {
            String string3 = SettingsStore.byteKey.getInstance(context).getLastFilterManager("1");
            String str2 = string3 != null ? string3 : "beginner";
            // A saved "create" without includeHidden skips this block and falls through to "new"
            // at the end.
            if (includeHidden || !str2.equals("create")) {
                if (str2.equals("pro")) {
                    Set set = categories;
                    if (set == null || !set.contains("pro")) {
                        return "new";
                    }
                }
                return str2;
            }
        } else if (2 == i) {
            String string22 = SettingsStore.byteKey.getInstance(context).getLastFilterManager("2");
            return string22 != null ? string22 : "rock_blues";
        }
        return "new";
    }

    /**
     * Keys mirror loadSortPreference; an index outside 0 to 2 saves nothing.
     */
    public static void saveSortPreference(Context context, int i, String str) {
        if (i == 0) {
            SettingsStore.byteKey.getInstance(context).saveLastFilterManager("0", str);
        }
        if (1 == i) {
            SettingsStore.byteKey.getInstance(context).saveLastFilterManager("1", str);
        }
        if (2 == i) {
            SettingsStore.byteKey.getInstance(context).saveLastFilterManager("2", str);
        }
    }

    /**
     * Rebuilds categories and sets includeHidden to z. A kit counts when it is non-premium, or
     * premium and non-custom with z set. Downloads are summed per raw tag string, the entries are
     * sorted with SortKeySelector 15, and each tag string is split on "#". "null" and "undefined"
     * in any letter case are dropped, and duplicates are removed keeping their first position.
     */
    public static void buildCategorySet(ArrayList items, boolean z) {
        includeHidden = z;
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        ArrayList listAdd = new ArrayList();
        for (Object obj : items) {
            KitInfo kitInfo = (KitInfo) obj;
            if (!kitInfo.isPremium() || (!kitInfo.isCustom() && z)) {
                listAdd.add(obj);
            }
        }
        for (Object obj : listAdd) {
            KitInfo kitInfo2 = (KitInfo) obj;
            // Example: two kits tagged "rock#pop" with 10 and 5 downloads give one entry
            // "rock#pop" worth 15.
            if (linkedHashMap.get(kitInfo2.getTags()) == null) {
                linkedHashMap.put(kitInfo2.getTags(), kitInfo2.getDownloads());
            } else {
                String strC = kitInfo2.getTags();
                int downloads = kitInfo2.getDownloads();
                int iIntValue = ((Number) linkedHashMap.get(kitInfo2.getTags())).intValue();
                linkedHashMap.put(strC, iIntValue + downloads);
            }
        }
        Iterable iterableSplit = CollectionsKt.toSet(MapLookup.toMap((List) CollectionsKt.sortedWith(MapLookup.toList(linkedHashMap), new SortKeySelector((byte) 15))).keySet());
        ArrayList listAdd3 = new ArrayList();
        for (String str : (Iterable<String>) iterableSplit) {
            CollectionsKt.toCollection(StringsKt.split(str, new String[]{"#"}, false, 0), listAdd3);
        }
        ArrayList listAdd4 = new ArrayList();
        for (Object obj : listAdd3) {
            String upperCase = ((String) obj).toUpperCase(Locale.ROOT);
            if (!upperCase.equals("NULL") && !upperCase.equals("UNDEFINED")) {
                listAdd4.add(obj);
            }
        }
        Set copy = CollectionsKt.toSet(listAdd4);
        ArrayList arrayList = new ArrayList(copy);
        // "rudiments" and then "songs" are moved to the end, so "songs" is last when both exist.
        if (arrayList.contains("rudiments")) {
            arrayList.remove("rudiments");
            arrayList.add("rudiments");
        }
        if (arrayList.contains("songs")) {
            arrayList.remove("songs");
            arrayList.add("songs");
        }
        // Fixed head: "new" goes first, "create" before it when z is set, and "beginner" right
        // after "new", even when no kit carries that tag. A tag named "pro" is removed here and
        // only comes back below.
        arrayList.remove("pro");
        arrayList.add(0, "new");
        if (z) {
            arrayList.add(0, "create");
        }
        arrayList.remove("beginner");
        arrayList.add(arrayList.indexOf("new") + 1, "beginner");
        // With z set, "pro" is inserted right after "new", pushing "beginner" back one slot, as
        // soon as one premium non-custom kit is found. Example: create, new, pro, beginner, then
        // the tags.
        if (z && !items.isEmpty()) {
            Iterator it = items.iterator();
            while (true) {
                if (it.hasNext()) {
                    KitInfo kitInfo3 = (KitInfo) it.next();
                    if (kitInfo3.isPremium() && !kitInfo3.isCustom()) {
                        arrayList.add(arrayList.indexOf("new") + 1, "pro");
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        // Kotlin's toSet keeps the list's iteration order, and the chip bar follows that order.
        categories = CollectionsKt.toSet(arrayList);
        Set set = categories;
        // When all three difficulty tags exist, the set is re-sorted with ListOrderComparator
        // built from the fixed list create, new, pro, beginner, easy, medium, hard.
        if (set.contains("easy")) {
            Set set2 = categories;
            if (set2.contains("medium")) {
                Set set3 = categories;
                if (set3.contains("hard")) {
                    List listListOf = CollectionsKt.listOf(new String[]{"create", "new", "pro", "beginner", "easy", "medium", "hard"});
                    Set set4 = categories;
                    categories = CollectionsKt.toSet(CollectionsKt.sortedWith(set4, new ListOrderComparator(listListOf, (byte) 0)));
                }
            }
        }
    }

    /**
     * Picks the kits for one category and hands them to callback instead of returning them. Items
     * that are not KitInfo are kept. Kits are kept when non-premium or, with includeHidden set,
     * when premium and non-custom. Without includeHidden, "create" and "pro" get an empty list.
     * "new" and "most_downloaded" go to sortSongsByMode with modes 0 and 1, which calls back
     * nothing for an empty list.
     */
    public static void loadFilteredSongs(List allKits, String category, Function1<List<KitInfo>, ?> callback, boolean isAdmin) {
        ArrayList convertedList = new ArrayList();
        ArrayList filteredSongs = new ArrayList();
        for (Object obj : allKits) {
            if (!(obj instanceof KitInfo) || !((KitInfo) obj).isPremium() || (!((KitInfo) obj).isCustom() && includeHidden)) {
                filteredSongs.add(obj);
            }
        }
        ArrayList songs = new ArrayList(filteredSongs);
        if (!includeHidden && (category.equals("create") || category.equals("pro"))) {
            callback.invoke(convertedList);
            return;
        }
        if (category.equals("new")) {
            sortSongsByMode(TypeIntrinsics.asMutableList(songs), callback, 0);
            return;
        }
        if (category.equals("most_downloaded")) {
            sortSongsByMode(TypeIntrinsics.asMutableList(songs), callback, 1);
            return;
        }
        if (category.equals("downloaded")) {
            ArrayList downloadedSongs = new ArrayList();
            Iterator it = songs.iterator();
            while (it.hasNext()) {
                ((KitInfo) it.next()).getClass();
            }
            callback.invoke(new ArrayList(CollectionsKt.sortedWith(downloadedSongs, new SortKeySelector((byte) 8))));
            return;
        }
        // With isAdmin the category string acts as a search term: kits whose name contains it,
        // compared upper-cased with Locale.ROOT, come back unsorted. Example: "con" matches
        // "Congas".
        if (isAdmin) {
            for (Object obj2 : songs) {
                String name = ((KitInfo) obj2).getName();
                if (name != null && name.length() != 0) {
                    String upperCase = name.toUpperCase(Locale.ROOT);
                    String upperCase2 = category.toUpperCase(Locale.ROOT);
                    if (StringsKt.contains(upperCase, upperCase2, false)) {
                        convertedList.add(obj2);
                    }
                }
            }
            callback.invoke(convertedList);
            return;
        }
        // "pro" starts again from allKits rather than the filtered list. It keeps premium
        // non-custom kits and sorts them with SortKeySelector 5.
        if (category.equals("pro")) {
            ArrayList normalKits = new ArrayList();
            for (Object obj3 : allKits) {
                if (obj3 instanceof KitInfo) {
                    normalKits.add(obj3);
                }
            }
            ArrayList onlyPayed = new ArrayList();
            for (Object obj4 : normalKits) {
                if (((KitInfo) obj4).isPremium() && !((KitInfo) obj4).isCustom()) {
                    onlyPayed.add(obj4);
                }
            }
            SortKeySelector sortKey = new SortKeySelector((byte) 5);
            callback.invoke(new ArrayList(CollectionsKt.sortedWith(onlyPayed, ComparisonsKt.compareBy(new Function1[]{sortKey}))));
            return;
        }
        // "create" starts with a KitInfo(-2) entry, followed by the premium custom kits from
        // allKits sorted with SortKeySelector 7.
        if (category.equals("create")) {
            convertedList.add(new KitInfo(-2));
            ArrayList kitOnly = new ArrayList();
            for (Object obj5 : allKits) {
                if (obj5 instanceof KitInfo) {
                    kitOnly.add(obj5);
                }
            }
            ArrayList listAdd4 = new ArrayList();
            for (Object obj6 : kitOnly) {
                if (((KitInfo) obj6).isPremium() && ((KitInfo) obj6).isCustom()) {
                    listAdd4.add(obj6);
                }
            }
            for (Object kitInfo : CollectionsKt.sortedWith(listAdd4, new SortKeySelector((byte) 7))) {
                convertedList.add((KitInfo) kitInfo);
            }
            callback.invoke(convertedList);
            return;
        }
        // Other categories match whole tags only: the tag string is split on "#", so "rock#pop"
        // matches "pop" but not "po". Matches are then sorted with SortKeySelector 9.
        for (Object obj7 : songs) {
            String strC = ((KitInfo) obj7).getTags();
            if (strC != null && strC.length() != 0 && StringsKt.split(strC, new String[]{"#"}, false, 0).contains(category)) {
                convertedList.add(obj7);
            }
        }
        List sortedSongs = CollectionsKt.sortedWith(convertedList, new SortKeySelector((byte) 9));
        ArrayList convertedList2 = new ArrayList(sortedSongs);
        // These three categories are re-sorted by sortSongsByMode in mode 3, which also moves a
        // "Standard" kit to the front.
        if (category.equals("percussion") || category.equals("rudiments") || category.equals("beginner")) {
            sortSongsByMode(TypeIntrinsics.asMutableList(convertedList2), callback, 3);
            return;
        }
        if (!(songs instanceof KMappedMarker)) {
            // lists holding anything other than kits keep their order
            for (Object song : songs) {
                if (!(song instanceof KitInfo)) {
                    callback.invoke(convertedList2);
                    return;
                }
            }
            // Lists made only of kits are finally sorted with SortKeySelector 6 reversed, which
            // makes that key descending.
            if (!category.equals("new") && !category.equals("beginner")) {
                Comparator comparatorL = new SortKeySelector((byte) 6).reversed();
                CollectionsKt.sortWith(convertedList2, comparatorL);
            }
        }
        callback.invoke(convertedList2);
    }

    /**
     * Builds PrecomputedTextCompat parameters that match the TextView. API 28 takes them straight
     * from the view. Older versions copy the paint, break strategy and hyphenation frequency, and
     * pick a text direction heuristic from the view's settings.
     */
    public static PrecomputedTextCompat.Params buildTextParams(TextView textView) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 28) {
            return new PrecomputedTextCompat.Params(textView.getTextMetricsParams());
        }
        TextPaint paint = new TextPaint(textView.getPaint());
        TextDirectionHeuristic heuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        int breakStrategy = textView.getBreakStrategy();
        int hyphenationFrequency = textView.getHyphenationFrequency();
        // Password fields are laid out left-to-right whatever the text.
        if (textView.getTransformationMethod() instanceof PasswordTransformationMethod) {
            heuristic = TextDirectionHeuristics.LTR;
        } else if (sdk >= 28 && (textView.getInputType() & 0xf) == 3) {
            // phone input follows the direction of the locale's digits
            byte directionality = Character.getDirectionality(DecimalFormatSymbols.getInstance(textView.getTextLocale()).getDigitStrings()[0]
                    .codePointAt(0));
            heuristic = directionality != 1 && directionality != 2 ? TextDirectionHeuristics.LTR
                    : TextDirectionHeuristics.RTL;
        } else {
            boolean defaultIsRtl = textView.getLayoutDirection() == 1;
            // The cases are the View.TEXT_DIRECTION values: 2 ANY_RTL, 3 LTR, 4 RTL, 5 LOCALE, 6
            // FIRST_STRONG_LTR (keeps the initial heuristic) and 7 FIRST_STRONG_RTL. Any other
            // value falls back to first-strong, with right-to-left as the default only when the
            // layout direction is 1 (RTL).
            switch (textView.getTextDirection()) {
                case 2:
                    heuristic = TextDirectionHeuristics.ANYRTL_LTR;
                    break;
                case 3:
                    heuristic = TextDirectionHeuristics.LTR;
                    break;
                case 4:
                    heuristic = TextDirectionHeuristics.RTL;
                    break;
                case 5:
                    heuristic = TextDirectionHeuristics.LOCALE;
                    break;
                case 6:
                    break;
                case 7:
                    heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                    break;
                default:
                    if (defaultIsRtl) {
                        heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                    }
                    break;
            }
        }
        return new PrecomputedTextCompat.Params.Builder(paint).setTextDirection(heuristic).setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).build();
    }

    /**
     * Fills a HorizontalScrollView with one chip per non-blank category, in set order, after a
     * fixed item whose click listener gets the whole songList. Each chip gets a fresh view id, the
     * category key as tag on itself and on its text, and a CategoryClickListener. view must be
     * that scroll view and contain both the chip row and the fixed item.
     */
    public static void createCategoryLayout(Context context, Set categories, Function1 onClickListener, View view, List songList, int filterType) {
        Log.d("filtro_problema", "createCustomLayout: ");
        LinearLayout linearLayout = (LinearLayout) view.findViewById(2131362366);
        LinearLayout allSongsLayout = (LinearLayout) view.findViewById(2131362427);
        View viewFindViewById2 = allSongsLayout.findViewById(2131363116);
        TextView textView = (TextView) viewFindViewById2;
        String string = view.getContext().getString(2131952349);
        // substring(0, 1) and substring(1) need a non-empty string. With the default locale, "ABC"
        // becomes "Abc".
        String strSubstring = string.substring(0, 1);
        Locale locale = Locale.getDefault();
        String upperCase = strSubstring.toUpperCase(locale);
        String string2 = view.getContext().getString(2131952349);
        String strSubstring2 = string2.substring(1);
        Locale locale2 = Locale.getDefault();
        String lowerCase = strSubstring2.toLowerCase(locale2);
        textView.setText(upperCase.concat(lowerCase));
        allSongsLayout.setOnClickListener(new AllSongsClickListener(view, songList, onClickListener, linearLayout, (byte) 0));
        for (String str : (Set<String>) categories) {
            if (!StringsKt.isBlank(str)) {
                LinearLayout linearLayout2;
                // "create" and "pro" use inflated layouts. Both must contain a TextView with the
                // id looked up below, as the built chip does, or the label lookup returns null.
                if (str.equals("create")) {
                    linearLayout2 = (LinearLayout) LayoutInflater.from(context).inflate(2131558483, linearLayout, false);
                } else if (str.equals("pro")) {
                    linearLayout2 = (LinearLayout) LayoutInflater.from(context).inflate(2131558484, linearLayout, false);
                } else {
                    // Built chip: wrap-content width, 34 dp high, 8/24/8/16 dp margins, gravity 17
                    // (center), vertical. It holds one 15 sp TextView with 24 dp side margins.
                    linearLayout2 = new LinearLayout(context);
                    ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(-2, DensityUtils.dpToPx(34));
                    params.setMargins(DensityUtils.dpToPx(8), DensityUtils.dpToPx(24), DensityUtils.dpToPx(8), DensityUtils.dpToPx(16));
                    linearLayout2.setLayoutParams(params);
                    linearLayout2.setGravity(17);
                    linearLayout2.setOrientation(1);
                    linearLayout2.setBackground(context.getDrawable(2131231028));
                    TextView itemText = new TextView(context);
                    itemText.setId(2131363117);
                    ViewGroup.MarginLayoutParams textParams = new LinearLayout.LayoutParams(-2, -2);
                    textParams.setMargins(DensityUtils.dpToPx(24), 0, DensityUtils.dpToPx(24), 0);
                    itemText.setLayoutParams(textParams);
                    itemText.setTextColor(context.getColor(2131100444));
                    itemText.setTextSize(15.0F);
                    itemText.setTypeface(ResourcesCompat.getFont(context, 2131296256));
                    linearLayout2.addView(itemText);
                }
                linearLayout2.setId(View.generateViewId());
                linearLayout2.setTag(str);
                TextView textView2 = (TextView) linearLayout2.findViewById(2131363117);
                textView2.setTag(str);
                String str2;
                // Known keys take their label from string resources and all others use the key
                // itself. Underscores then become spaces, a few combined names get fixed
                // spellings, and the rest go through normalizeSpaces. Example: "rock_blues"
                // becomes "rock blues" and then "Rock/Blues".
                if (str.equals("create")) {
                    str2 = context.getString(2131951917);
                } else if (str.equals("pro")) {
                    str2 = context.getString(2131951919);
                } else if (str.equals("new")) {
                    str2 = context.getString(2131951922);
                } else if (str.equals("most_downloaded")) {
                    str2 = context.getString(2131951921);
                } else if (str.equals("downloaded")) {
                    str2 = context.getString(2131951918);
                } else {
                    str2 = str;
                }
                // A limit of -1 joins every part, so "pop_edm" becomes "pop edm".
                String join = CollectionsKt.joinToString(StringsKt.split(str2, new String[]{"_"}, false, 0), " ", "", "", -1, "...", null);
                Map mapMapOf = MapLookup.mapOf(new Pair[]{new Pair("rock blues", "Rock/Blues"), new Pair("pop edm", "Pop/EDM"), new Pair("classical soundtrack", "Classical/Soundtrack"), new Pair("ostentacao", "Ostentação"), new Pair("proibidao", "Proibidão"), new Pair("sfx", "SFX")});
                String label;
                if (mapMapOf.get(join) != null) {
                    label = (String) mapMapOf.get(join);
                } else {
                    label = CommonUtils.INSTANCE.normalizeSpaces(join);
                }
                textView2.setText(label);
                linearLayout2.setOnClickListener(new CategoryClickListener(allSongsLayout, linearLayout, linearLayout2, filterType, str, view, songList, onClickListener));
                linearLayout.addView(linearLayout2);
            }
        }
        linearLayout.requestLayout();
        HorizontalScrollView scrollView = (HorizontalScrollView) view;
        Context context2 = scrollView.getContext();
        List songs = TypeIntrinsics.asMutableList(songList);
        // Handler() binds to the calling thread's Looper, so this method must run on a thread that
        // has one. ScrollToSelectedTask runs 500 ms later.
        new Handler().postDelayed(new ScrollToSelectedTask(filterType, context2, songs, onClickListener, scrollView), 500L);
    }

    /**
     * Maps 0 to 1, 2 to 3, and every other value, negatives included, to 2.
     */
    public static int mapIntToIntsForTensorIndexing(int index) {
        return switch (index) {
            case 0 -> 1;
            case 2 -> 3;
            default -> 2;
        };
    }

    /**
     * Flattens every dimension after the first into one, in place: [2,3,4] becomes [2,12]. The
     * iterator visits index 1 once, so the new size is dims[0] * dims[1] of the new shape, here
     * 24. Data is copied into a fresh array of that size, cut short or zero-filled against the old
     * size. One-dimensional tensors are left untouched.
     */
    public static final void squeezeTensor(FloatTensor tensor) {
        if (CrashShield.shieldedObjects.contains(DrumPackUtils.class)) return;
        try {
            if (tensor.dimensions.length > 1) {
                int newDims1 = 1;
                int len = tensor.dimensions.length;
                for (int i = 1; i < len; i++) newDims1 *= tensor.dimensions[i];
                int newSize = tensor.dimensions[0];
                tensor.dimensions = new int[]{newSize, newDims1};
                IntProgressionIterator it = new IntProgressionIterator(1, 1, 1);
                while (it.hasNext()) newSize *= tensor.dimensions[it.nextInt()];
                float[] newData = new float[newSize];
                System.arraycopy(tensor.data, 0, newData, 0, Math.min(tensor.size, newSize));
                tensor.data = newData;
                tensor.size = newSize;
            }
        } catch (Throwable th) {
            CrashShield.catchAndReport(DrumPackUtils.class, th);
        }
    }

    /**
     * Returns a new [d2, d1] tensor with out(j, i) = in(i, j). For a [2,3] input, element (0,2) at
     * index 2 moves to index 2*2 + 0 = 4.
     */
    public static final FloatTensor transpose2D(FloatTensor tensor) {
        if (CrashShield.shieldedObjects.contains(DrumPackUtils.class)) return null;
        try {
            int d1 = tensor.dimensions[0], d2 = tensor.dimensions[1];
            FloatTensor t = new FloatTensor(new int[]{d2, d1});
            float[] in = tensor.data, out = t.data;
            for (int i = 0; i < d1; i++) for (int j = 0; j < d2; j++) out[j * d1 + i] = in[i * d2 + j];
            return t;
        } catch (Throwable th) {
            CrashShield.catchAndReport(DrumPackUtils.class, th);
            return null;
        }
    }

    /**
     * Finds a cursor column by name: an exact match first, then the name wrapped in backticks. On
     * API 25 and lower, a non-empty name may also match a qualified column ending in ".name", or
     * in ".name`" when the column starts with a backtick. Example: "t.title" or "`t.title`"
     * matches "title". Columns shorter than the name plus two characters are skipped, and no match
     * gives -1.
     */
    public static final int findColumnIndex(Cursor columnSource, String str) {
        int count = columnSource.getColumnCount();
        int i = 0;
        while (true) {
            if (i >= count) break;
            if (str.equals(columnSource.getColumnName(i))) {
                return i;
            }
            i++;
        }
        String strConcatWithChar = "`" + str + '`';
        int count2 = columnSource.getColumnCount();
        int i2 = 0;
        while (true) {
            if (i2 >= count2) {
                i2 = -1;
                break;
            }
            if (strConcatWithChar.equals(columnSource.getColumnName(i2))) {
                break;
            }
            i2++;
        }
        if (i2 >= 0) {
            return i2;
        }
        if (Build.VERSION.SDK_INT > 25 || str.length() == 0) {
            return -1;
        }
        int count3 = columnSource.getColumnCount();
        String strConcat = ".".concat(str);
        String strConcatWithChar2 = "." + str + '`';
        for (int i5 = 0; i5 < count3; i5++) {
            String columnName = columnSource.getColumnName(i5);
            if (!(columnName.length() < str.length() + 2)) {
                if (StringsKt.endsWith(columnName, strConcat, false) || (columnName.charAt(0) == '`' && StringsKt.endsWith(columnName, strConcatWithChar2, false))) {
                    return i5;
                }
            }
        }
        return -1;
    }

    /**
     * Collects the items of one XMP container directory until the closing prefix:Directory tag.
     * Each prefix:Item start tag yields a MotionPhotoItem from the itemPrefix Mime, Length and
     * Padding attributes, with the last two defaulting to 0. One item lacking Mime or Semantic
     * makes the whole directory return an empty list; Semantic is only checked for presence. A
     * non-numeric Length or Padding throws NumberFormatException.
     */
    public static ImmutableList parseContainerItems(XmlPullParser parser, String prefix, String itemPrefix) throws IOException, XmlPullParserException {
        ImmutableList.Builder builder = ImmutableList.builder();
        String itemTag = prefix.concat(":Item");
        String directoryTag = prefix.concat(":Directory");
        do {
            parser.next();
            if (XmlPullParserUtil.isStartTag(parser, itemTag)) {
                String mimeAttribute = itemPrefix.concat(":Mime");
                String semanticAttribute = itemPrefix.concat(":Semantic");
                String lengthAttribute = itemPrefix.concat(":Length");
                String paddingAttribute = itemPrefix.concat(":Padding");
                String mime = XmlPullParserUtil.getAttributeValue(parser, mimeAttribute);
                String semantic = XmlPullParserUtil.getAttributeValue(parser, semanticAttribute);
                String length = XmlPullParserUtil.getAttributeValue(parser, lengthAttribute);
                String padding = XmlPullParserUtil.getAttributeValue(parser, paddingAttribute);
                if (mime == null || semantic == null) {
                    return ImmutableList.of();
                }
                builder.add(new MotionPhotoItem(mime, length != null ? Long.parseLong(length) : 0L, padding != null ? Long.parseLong(padding) : 0L));
            }
        } while (!XmlPullParserUtil.isEndTag(parser, directoryTag));
        return builder.build();
    }

    /**
     * Returns the task of a TaskCompletionSource tied to a fresh cancellation token. One
     * FirstResultContinuation is attached to both input tasks on directExecutor. It shares the
     * completion source, an AtomicBoolean starting at false and the cancellation source, so which
     * outcome completes the result is decided there.
     */
    public static Task whenAnyComplete(Task task, Task otherTask) {
        CancellationTokenSource cancellationSource = new CancellationTokenSource();
        TaskCompletionSource completionSource = new TaskCompletionSource<>(cancellationSource.getToken());
        AtomicBoolean completed = new AtomicBoolean(false);
        FirstResultContinuation continuation = new FirstResultContinuation(completionSource, completed, cancellationSource, (byte) 0);
        DirectExecutor executor = directExecutor;
        task.continueWithTask(executor, continuation);
        otherTask.continueWithTask(executor, continuation);
        return completionSource.getTask();
    }

    /**
     * Clamps negatives to zero in place: [-1.5, 0, 2] becomes [0, 0, 2]. NaN stays, since NaN < 0
     * is false.
     */
    public static final void relu(FloatTensor tensor) {
        if (!CrashShield.shieldedObjects.contains(DrumPackUtils.class)) {
            try {
                float[] data = tensor.data;
                int length = data.length;
                for (int i = 0; i < length; i++) {
                    if (data[i] < 0.0F) {
                        data[i] = 0.0F;
                    }
                }
            } catch (Throwable th) {
                CrashShield.catchAndReport(DrumPackUtils.class, th);
            }
        }
    }

    /**
     * Acts only when bidResponse and the configuration's watermark are both non-empty. It then
     * puts the watermark under "admob_watermark" in the request's extra info and sets the map back
     * on the request. Existing entries are kept, or a new map is started when there is none.
     */
    public static void applyWatermark(PAGRequest request, String bidResponse, MediationAdConfiguration configuration) {
        if (!TextUtils.isEmpty(bidResponse)) {
            String watermark = configuration.getWatermark();
            if (!TextUtils.isEmpty(watermark)) {
                Map<String, Object> extraInfo = request.getExtraInfo();
                if (extraInfo == null) {
                    extraInfo = new HashMap<>();
                }
                extraInfo.put("admob_watermark", watermark);
                request.setExtraInfo(extraInfo);
            }
        }
    }

    /**
     * Reads type_num, value, precision_num and currency. precision_num 1, 2 and 3 become 2, 3 and
     * 4, and anything else becomes 1. This matches parseAdValueFromJson, where ESTIMATED,
     * PUBLISHER_PROVIDED and PRECISE give 2, 3 and 4. A missing or ill-typed field throws inside
     * the try. The exception message, or the class name when there is none, is added to
     * MiscUtils.reportFor(e).messages, and null is returned.
     */
    public static dramerex.kd parseAdValue(JsonObject json) {
        try {
            dramerex.md type = AdValueTypes.fromTypeNumber(json.get("type_num").getAsInt());
            long value = json.get("value").getAsLong();
            int precisionNum = json.get("precision_num").getAsInt();
            int precision = precisionNum != 1 ? precisionNum != 2 ? precisionNum != 3 ? 1 : 4 : 3 : 2;
            String currency = json.get("currency").getAsString();
            return new dramerex.kd(type, value, precision, currency);
        } catch (Exception e) {
            ArrayList messages = MiscUtils.reportFor(e).messages;
            String message = e.getMessage();
            messages.add(message == null ? e.getClass().getName() : message);
            return null;
        }
    }

    // counts penalty points for runs of five or more equal cells in rows or columns
    public static int runLengthPenalty(ByteMatrix matrix, boolean horizontal) {
        // A run of n ≥ 5 equal cells adds n - 2: 3 for five cells plus 1 for each extra cell, so a
        // run of 7 adds 5. Vertical scans swap width and height and read cells[inner][outer], so
        // outer walks columns.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        if (!horizontal) {
            int swap = height;
            height = width;
            width = swap;
        }
        byte[][] cells = (byte[][]) matrix.getArray();
        int penalty = 0;
        for (int outer = 0; outer < height; outer++) {
            byte previous = -1;
            int runLength = 0;
            for (int inner = 0; inner < width; inner++) {
                byte current;
                if (horizontal) {
                    current = cells[outer][inner];
                } else {
                    current = cells[inner][outer];
                }
                if (current == previous) {
                    runLength++;
                } else {
                    if (runLength >= 5) {
                        runLength -= 2;
                        penalty += runLength;
                    }
                    runLength = 1;
                    previous = current;
                }
            }
            // A run that reaches the end of a line is scored here, because inside the loop a run
            // is scored only when the value changes.
            if (runLength >= 5) {
                runLength -= 2;
                penalty = runLength + penalty;
            }
        }
        return penalty;
    }

    /**
     * Sorts a copy of songs and passes it to callback; an empty list produces no callback at all,
     * and every item must be a KitInfo. The last item named exactly "Standard" is held aside,
     * items matched by ByteFunction 11 are removed, and "Standard" is put back after sorting. Mode
     * 0 (SortKeySelector 10) puts it at the end. Mode 3 (key 11), mode 1 (key 14) and mode 2 (key
     * 12) put it at the front. Any other mode calls back nothing.
     */
    public static void sortSongsByMode(List songs, Function1<List<KitInfo>, ?> callback, int mode) {
        if (!songs.isEmpty()) {
            ArrayList sortable = new ArrayList(songs);
            KitInfo standardItem = null;
            for (Object o : sortable) {
                KitInfo item = (KitInfo) o;
                if (Intrinsics.areEqual(item.getName(), "Standard")) {
                    standardItem = item;
                }
            }
            ByteFunction filterRule = new ByteFunction((byte) 11);
            sortable.removeIf(new PredicateAdapter(filterRule, (byte) 0));
            TypeIntrinsics.asMutableCollection(sortable);
            // standardItem was saved before the filter ran, so a "Standard" kit comes back after
            // sorting even if the filter rule removed it.
            sortable.remove(standardItem);
            if (mode == 0) {
                SortKeySelector sortKey = new SortKeySelector((byte) 10);
                List sorted = CollectionsKt.sortedWith(sortable, ComparisonsKt.compareBy(new Function1[]{sortKey}));
                ArrayList result = new ArrayList(sorted);
                if (standardItem != null) {
                    result.add(standardItem);
                    sortable.add(standardItem);
                }
                callback.invoke(result);
                return;
            }
            if (mode == 3) {
                List sorted = CollectionsKt.sortedWith(sortable, new SortKeySelector((byte) 11));
                ArrayList result = new ArrayList(sorted);
                if (standardItem != null) {
                    result.add(0, standardItem);
                    sortable.add(0, standardItem);
                }
                callback.invoke(result);
                return;
            }
            if (mode == 1) {
                List sorted = CollectionsKt.sortedWith(sortable, new SortKeySelector((byte) 14));
                ArrayList result = new ArrayList(sorted);
                if (standardItem != null) {
                    result.add(0, standardItem);
                    sortable.add(0, standardItem);
                }
                callback.invoke(result);
                return;
            }
            if (mode == 2) {
                List sorted = CollectionsKt.sortedWith(sortable, new SortKeySelector((byte) 12));
                ArrayList result = new ArrayList(sorted);
                if (standardItem != null) {
                    result.add(0, standardItem);
                    sortable.add(0, standardItem);
                }
                callback.invoke(result);
                return;
            }
            if (mode == 3) {
                List sorted = CollectionsKt.sortedWith(sortable, new SortKeySelector((byte) 13));
                ArrayList result = new ArrayList(sorted);
                if (standardItem != null) {
                    result.add(0, standardItem);
                    sortable.add(0, standardItem);
                }
                callback.invoke(result);
            }
        }
    }

    /**
     * Maps type and precision names to the values parseAdValue uses. Unknown names give UNKNOWN
     * and precision 1. For ONE_PIXEL the value is divided by 1000 with integer division, so 2500
     * becomes 2.
     */
    public static dramerex.kd parseAdValueFromJson(JsonObject json) {
        String type = dramerex.pv1.a(json, "type", "");
        String precisionName = dramerex.pv1.a(json, "precision", "");
        String currency = dramerex.pv1.a(json, "currency", "");
        long value = dramerex.pv1.g(json, "value");
        dramerex.md valueType;
        if (type.equals("ONE_PIXEL")) {
            value /= 1000L;
            valueType = dramerex.md.ONE_PIXEL;
        } else if (type.equals("CPM")) {
            valueType = dramerex.md.CPM;
        } else if (type.equals("CPC")) {
            valueType = dramerex.md.CPC;
        } else {
            valueType = dramerex.md.UNKNOWN;
        }
        int precision;
        if (precisionName.equals("PUBLISHER_PROVIDED")) {
            precision = 3;
        } else if (precisionName.equals("PRECISE")) {
            precision = 4;
        } else if (precisionName.equals("ESTIMATED")) {
            precision = 2;
        } else {
            precision = 1;
        }
        return new dramerex.kd(valueType, value, precision, currency);
    }

    public static InvocationHandler createWebViewProviderFactory() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        return (InvocationHandler) Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, getWebViewClassLoader())
                .getDeclaredMethod("createWebViewProviderFactory", (Class[]) null).invoke(null, (Object[]) null);
    }

    public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
    }

    /**
     * Exact base-2 logarithm with the mode fixed to UNNECESSARY: x must be a positive power of
     * two, and the result is 31 minus its leading zeros. Example: 8 has 28 leading zeros and gives
     * 3. 12 throws ArithmeticException, and zero or negative x fails checkArgument with
     * IllegalArgumentException.
     */
    public static int log2(int x) {
        RoundingMode mode = RoundingMode.UNNECESSARY;
        if (x > 0) {
            int one = 1;
            switch (mode) {
                case UNNECESSARY:
                    // (x - 1) & x is zero only for powers of two: 8 & 7 = 0, while 12 & 11 = 8.
                    if (((x > 0 ? 1 : 0) & ((x - 1 & x) != 0 ? 0 : one)) == 0) {
                        throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                    }
                    break;
                case DOWN:
                case FLOOR:
                    break;
                case UP:
                case CEILING:
                    return 32 - Integer.numberOfLeadingZeros(x - 1);
                case HALF_DOWN:
                case HALF_UP:
                case HALF_EVEN:
                    {
                        // -1257966797 is 0xB504F333, the leading bits of sqrt(2)
                        int numberOfLeadingZeros = Integer.numberOfLeadingZeros(x);
                        return 31 - numberOfLeadingZeros + (~~((-1257966797 >>> numberOfLeadingZeros) - x) >>> 31);
                    }
                default:
                    Unreachable.fail();
                    return 0;
            }
            return 31 - Integer.numberOfLeadingZeros(x);
        }
        com.google.common.base.Preconditions.checkArgument(false, "x (" + x + ") must be > 0");
        return 0;
    }

    /**
     * Stride-1 max pooling along the steps axis of [batch, steps, channels], giving [batch, steps
     * - poolSize + 1, channels] with each channel pooled separately. Output (b, s, c) is the
     * maximum of input steps s to s + poolSize - 1 at channel c. inIndex points at step s and
     * k*channels moves k steps further. Example: 6 steps with poolSize 2 give 5 steps, and step 0
     * is the larger of steps 0 and 1.
     */
    public static final FloatTensor maxPool1D(FloatTensor tensor, int poolSize) {
        if (CrashShield.shieldedObjects.contains(DrumPackUtils.class)) {
            return null;
        }
        try {
            int batches = tensor.dimensions[0];
            int steps = tensor.dimensions[1];
            int channels = tensor.dimensions[2];
            int outSteps = steps - poolSize + 1;
            FloatTensor result = new FloatTensor(new int[]{batches, outSteps, channels});
            float[] inData = tensor.data;
            float[] outData = result.data;
            for (int batch = 0; batch < batches; batch++) {
                for (int channel = 0; channel < channels; channel++) {
                    for (int step = 0; step < outSteps; step++) {
                        int stepOffset = step * channels;
                        int outIndex = batch * outSteps * channels + stepOffset + channel;
                        int inIndex = batch * steps * channels + stepOffset + channel;
                        // Starting from negative infinity lets the first real input value win the
                        // first comparison.
                        outData[outIndex] = Float.NEGATIVE_INFINITY;
                        for (int k = 0; k < poolSize; k++) {
                            outData[outIndex] = Math.max(outData[outIndex], inData[k * channels + inIndex]);
                        }
                    }
                }
            }
            return result;
        } catch (Throwable th) {
            CrashShield.catchAndReport(DrumPackUtils.class, th);
            return null;
        }
    }

    /**
     * Reads motion-photo layout from an XMP packet: the root must be x:xmpmeta, then each element
     * up to its end tag is scanned. A Container or GContainer directory supplies its item list
     * through parseContainerItems, replacing earlier items. The result pairs the timestamp with
     * the items, or is null when no items were found.
     */
    public static MotionPhotoData parseMotionPhoto(String xmp) throws IOException, XmlPullParserException {
        XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
        parser.setInput(new StringReader(xmp));
        parser.next();
        if (!XmlPullParserUtil.isStartTag(parser, "x:xmpmeta")) {
            throw ParserException.createForMalformedContainer("Couldn't find xmp metadata", null);
        }
        AbstractCollection items = ImmutableList.of();
        // -9223372036854775807L marks an unset presentation timestamp
        long timestampUs = -9223372036854775807L;
        do {
            parser.next();
            if (XmlPullParserUtil.isStartTag(parser, "rdf:Description")) {
                int offsetIndex = 0;
                int tagIndex = 0;
                // The flags are tried in order and the first present one decides. If none is
                // present, the whole packet returns null, not just this description. A present
                // flag other than 1 also returns null, and a non-numeric flag makes parseInt
                // throw.
                description: while (true) {
                    if (tagIndex >= 4) {
                        return null;
                    }
                    String flag = XmlPullParserUtil.getAttributeValue(parser, motionPhotoTags[tagIndex]);
                    if (flag != null) {
                        if (Integer.parseInt(flag) == 1) {
                            int timestampIndex = 0;
                            // The first present timestamp attribute wins. A value of -1, or no
                            // attribute at all, leaves the unset marker.
                            while (true) {
                                if (timestampIndex < 4) {
                                    String timestamp = XmlPullParserUtil.getAttributeValue(parser, motionPhotoTimestampTags[timestampIndex]);
                                    if (timestamp == null) {
                                        timestampIndex++;
                                        continue;
                                    }
                                    timestampUs = Long.parseLong(timestamp);
                                    if (timestampUs != -1L) {
                                        break;
                                    }
                                }
                                timestampUs = -9223372036854775807L;
                                break;
                            }
                            // With a micro-video offset, items become a JPEG at 0 plus an MP4
                            // whose length slot holds the offset: 500000 gives (video/mp4, 500000,
                            // 0). Without one, items is empty and the result is null unless a
                            // later directory supplies items.
                            for (; offsetIndex < 2; offsetIndex++) {
                                String offset = XmlPullParserUtil.getAttributeValue(parser, microVideoOffsetTags[offsetIndex]);
                                if (offset != null) {
                                    long videoOffset = Long.parseLong(offset);
                                    items = ImmutableList.of(new MotionPhotoItem("image/jpeg", 0L, 0L), new MotionPhotoItem("video/mp4", videoOffset, 0L));
                                    break description;
                                }
                            }
                            items = ImmutableList.of();
                            break;
                        }
                        return null;
                    }
                    tagIndex++;
                }
            } else if (XmlPullParserUtil.isStartTag(parser, "Container:Directory")) {
                items = parseContainerItems(parser, "Container", "Item");
            } else if (XmlPullParserUtil.isStartTag(parser, "GContainer:Directory")) {
                items = parseContainerItems(parser, "GContainer", "GContainerItem");
            }
        } while (!XmlPullParserUtil.isEndTag(parser, "x:xmpmeta"));
        if (!items.isEmpty()) {
            return new MotionPhotoData(timestampUs, items, (byte) 3);
        }
        return null;
    }
}
