/*
 * Holds app-wide mutable settings and a set of independent helpers. The settings are colour
 * strings plus the remove-ads icon name and string index, which getRemoveAdsIconRes and
 * getRemoveAdsTitleRes turn into resource ids at call time. The helpers cover a regex-based
 * category lookup, a constraint-layout step that fixes a widget's edges inside its parent,
 * building an OkHttp Handshake from an SSL session, a text input dialog, a coroutine runner that
 * swaps thread context, and primitive-to-wrapper class mapping. The log methods all go through
 * formatLogMessage under the PlayCommon tag. The object's fields are its only shared state, and
 * none of it is synchronized.
 */
package unnamed

import dramerex.en
import dramerex.uc
import dramerex.zc
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.core.LinearSystem
import androidx.constraintlayout.core.widgets.ConstraintWidget
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralvaria.kolb_general.screencustomizer.LayoutPremiumAds
import okhttp3.CipherSuite
import okhttp3.Handshake
import okhttp3.TlsVersion
import okhttp3.internal.immutableListOf
import com.google.android.libraries.play.games.internal.zze
import java.io.IOException
import java.util.ArrayList
import java.util.Arrays
import java.util.IllegalFormatException
import java.util.Locale
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object CommonUtils {
    /**
     * Read by getRemoveAdsIconRes on each call. A name outside its four keys falls back to the
     * default icon.
     */
    var removeAdsIconName = "ic_remove_ads_menu"
    /**
     * Read by getRemoveAdsTitleRes. Only 0 to 3 select a title, and any other value gives the
     * default one.
     */
    var stringIndex = 0
    val sharedBuffer = IndexedAction(24.toByte())
    var accentColor = "#ADFE14"
    var accentColorLight = "#91D314"
    var pressedColor = "#b3d377"
    var disabledColor = "#d5fc8a"
    var primaryTextColor = "#000000"
    var secondaryTextColor = "#000000"

    val flags = BooleanArray(3)


    /**
     * Finds the first rule under the lowercased category with a pattern that fully matches the
     * lowercased text and no matching exception, and returns that rule's v() lowercased. Rules are
     * tried in list order, and patterns are compiled on every call. For example, text "big hall"
     * with pattern "big.*" and exception ".*hall" goes on to the next rule. Returns an empty
     * string when the category is absent or no rule qualifies.
     */
    fun findRegexReplacement(
        config: en,
        str: String,
        category: String
    ): String {
        val categoryMap = config.y()
        val entry = categoryMap[category.lowercase()] as zc?
        if (entry != null) {
            rules@ for (rule in entry.`v$1`() as Iterable<uc>) {

                val patterns = rule.x() as List<String>
                if (patterns.isNotEmpty()) {
                    for (pattern in patterns) {
                        // matches() needs the whole string to match, so a pattern "hall" does not
                        // match "big hall". The input is lowercased but the pattern is not.
                        if (pattern.toPattern()
                                .matcher(str.lowercase())
                                .matches()
                        ) {
                            val exceptions = rule.w()
                            if (!exceptions.isEmpty()) {
                                for (exception in exceptions as Iterable<String>) {
                                    if (exception.toPattern()
                                            .matcher(str.lowercase())
                                            .matches()
                                    ) {
                                        // An excluded match skips this rule and tries the next one
                                        continue@rules
                                    }
                                }
                            }
                            return rule.v().lowercase()
                        }
                    }
                }

            }
        }
        return ""
    }

    /**
     * Splits on single spaces only, so runs of spaces give empty words that are rejoined unchanged
     * and the spacing is kept as given.
     */
    fun normalizeSpaces(str: String): String {
        // Each word starts with a capital letter ("chorus delay" gives "Chorus Delay").
        return str.split(" ").joinToString(" ") { word ->
            word.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
        }
    }



    fun applyCenterConstraints(
        system: ConstraintWidgetContainer,
        row: LinearSystem,
        container: ConstraintWidget
    ) {
        // Both resolutions are reset to -1 first. An axis whose condition below fails keeps -1,
        // and only an axis fixed here is set to 2.
        container.mHorizontalResolution = -1
        val layoutParams = container.mBaseline
        val params = container.mListDimensionBehaviors
        val marginLayoutParams = container.mBottom
        val params1 = container.mTop
        val endMargin = container.mRight
        val startMargin = container.mLeft
        container.mVerticalResolution = -1
        val childrenParams = system.mListDimensionBehaviors

        // Constrains the horizontal edges to fixed positions only when the container's own
        // behaviour is match-parent and the system's is not wrap-content. The width is then the
        // span between the margins, raised to minWidth if smaller.
        if (childrenParams[0] != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT && params[0] == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
            val u = startMargin.mMargin
            // The right edge is the parent width minus the right margin. For a width of 1080 with
            // margins 16 and 24, the left edge is 16 and the right edge 1056.
            val v = system.width - endMargin.mMargin
            // Creating an anchor's variable also stores it on the anchor.
            val startVariable = row.createObjectVariable(startMargin)
            val endVariable = row.createObjectVariable(endMargin)
            row.addEquality(startVariable, u)
            row.addEquality(endVariable, v)
            container.mHorizontalResolution = 2
            // x, and the width raised to minWidth if smaller.
            container.setHorizontalDimension(u, v)
        }

        if (childrenParams[1] != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT && params[1] == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
            val u = params1.mMargin
            val v = system.height - marginLayoutParams.mMargin
            val topVariable = row.createObjectVariable(params1)
            val bottomVariable = row.createObjectVariable(marginLayoutParams)
            row.addEquality(topVariable, u)
            row.addEquality(bottomVariable, v)

            // 8 is the GONE visibility. The baseline is then fixed at the top plus
            // baselineDistance, so top 10 and baselineDistance 12 put it at 22.
            if (container.baselineDistance > 0 || container.visibility == 8) {
                val baselineVariable = row.createObjectVariable(layoutParams)
                row.addEquality(baselineVariable, u + container.baselineDistance)
            }

            container.mVerticalResolution = 2
            // y, and the height raised to minHeight if smaller.
            container.setVerticalDimension(u, v)
        }
    }

    /**
     * True only when every bit of i2 is set in i. hasFlag(6, 2) is true, hasFlag(6, 3) is false,
     * and an i2 of 0 always gives true.
     */
    fun hasFlag(i: Int, i2: Int): Boolean {
        return (i and i2) == i2
    }

    /**
     * Scales by the free share of the maximum heap, where i is 100 minus the used percentage,
     * truncated. With 512 MB max and 400 MB used, 78.125% is used and i is 22, so the result is
     * 0.1 when bool is true, else 2.0. An i from 30 to 59 gives 0.5 or 1.5, and 60 and up gives
     * 1.0. A max of 0 makes i -1, which also gives 1.0.
     */
    fun getMemoryFactor(bool: Boolean): Float {
        val maxMemory = Runtime.getRuntime().maxMemory()
        val usedMemory = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()

        val i = if (maxMemory == 0L) {
            -1
        } else {
            100 - ((usedMemory * 100.0f) / maxMemory.toFloat()).toInt()
        }

        return if (i >= 0) {
            if (i < 30) {
                if (bool) 0.1f else 2.0f
            } else if (i < 60) {
                if (bool) 0.5f else 1.5f
            } else 1.0f
        } else 1.0f
    }

    /**
     * Prefers t1, then t2, and throws NullPointerException when both are null. A returned value is
     * therefore never null despite the nullable type.
     */
    fun <T> firstNonNull(t1: T?, t2: T?): T? {
        return when {
            t1 != null -> t1
            t2 != null -> t2
            else -> throw NullPointerException("Both parameters are null")
        }
    }

    /**
     * Builds an OkHttp Handshake from an SSL session. A missing cipher suite or protocol goes to
     * Checks2.fail and returns null if that call returns. The null cipher suites and the NONE
     * protocol throw IOException instead.
     */
    fun getHandshake(session: SSLSession): Handshake? {
        val localCertificates = emptyList<java.security.cert.Certificate>()
        val cipherSuite = session.cipherSuite
        if (cipherSuite == null) {
            Checks2.fail("cipherSuite == null")
            return null
        }

        if (cipherSuite == "TLS_NULL_WITH_NULL_NULL" || cipherSuite == "SSL_NULL_WITH_NULL_NULL") {
            throw IOException("cipherSuite == $cipherSuite")
        }

        val cipherSuite2 = CipherSuite.forJavaName(cipherSuite)

        val protocol = session.protocol
        if (protocol == null) {
            Checks2.fail("tlsVersion == null")
            return null
        }
        if (protocol == "NONE") {
            throw IOException("tlsVersion == NONE")
        }

        val tlsVersion = TlsVersion.forJavaName(protocol)

        // An unverified peer, signalled by SSLPeerUnverifiedException, or a null array gives an
        // empty list rather than failing. The spread copies the array into an immutable list.
        val peerCertificates = try {
            session.peerCertificates?.let { immutableListOf(*it) } ?: localCertificates
        } catch (e: SSLPeerUnverifiedException) {
            localCertificates
        }

        // A null local certificate array likewise gives an empty list.
        val localCertificates1 = session.localCertificates
        val localCertificatesList = localCertificates1?.let { immutableListOf(*it) } ?: localCertificates

        // Peer certificates are passed as the list already captured above (the handshake returns
        // it from a lambda).
        return Handshake.get(tlsVersion, cipherSuite2, peerCertificates, localCertificatesList)
    }

    /**
     * The map is rebuilt on each call, so a change to removeAdsIconName takes effect at once.
     */
    fun getRemoveAdsIconRes(): Int {
        return mapOf(
            "ic_remove_ads_menu" to R.drawable.ic_remove_ads_menu,
            "ic_remove_ads_menu_2" to R.drawable.ic_remove_ads_menu_2,
            "ic_remove_ads_menu_3" to R.drawable.ic_remove_ads_menu_3,
            "ic_remove_ads_menu_4" to R.drawable.ic_remove_ads_menu_4
        )[removeAdsIconName] ?: R.drawable.ic_remove_ads_menu
    }

    fun getRemoveAdsTitleRes(): Int {
        return mapOf(
            0 to R.string.remove_ads_title,
            1 to R.string.remove_ads_title_2,
            2 to R.string.remove_ads_title_3,
            3 to R.string.remove_ads_title_4
        )[stringIndex] ?: R.string.remove_ads_title
    }



    /**
     * Compares the signed byte. UTF-8 continuation bytes 0x80 to 0xBF are -128 to -65, so 0xBF
     * (-65) gives false, while 0xC3 (-61) and any ASCII byte give true.
     */
    fun isNotContinuationByte(b: Byte): Boolean {
        return b > -65
    }

    /**
     * Reads the bundled premium/layout_premium.json asset, closing the reader through use, and
     * parses it into a list of LayoutPremiumAds.
     */
    fun loadPremiumLayout(context: Context): ArrayList<LayoutPremiumAds> {
        val converter = Gson()
        // getParameterized keeps the element type, so Gson builds LayoutPremiumAds objects rather
        // than generic maps.
        val type = TypeToken.getParameterized(ArrayList::class.java, LayoutPremiumAds::class.java).type

        lateinit var jsonString: String
        try {
            jsonString = context.assets.open("premium/layout_premium.json")
                .bufferedReader()
                .use { it.readText() }
        } catch (e: IOException) {
            Log.e("loadJSONFromAsset", "Error: ${e.message}")
        }

        return converter.fromJson<ArrayList<LayoutPremiumAds>>(jsonString, type)
    }


    fun scanParentViews(info: EditorInfo, connection: InputConnection?, view: TextView) {
        if (connection != null && info.hintText == null) {
            var parent = view.parent
            while (parent is View) {
                parent = parent.getParent()
            }
        }
    }

    /**
     * Shows a single-line text input dialog. placeholderInt is used as the title resource,
     * placeholderStr as the title text and titleInt as the hint resource.
     */
    fun showInputDialog(
        activity: Activity,
        placeholderInt: Int?,
        placeholderStr: String?,
        titleInt: Int?,
        defaultInput: CharSequence?,
        flags: Int,
        maxSizeFlags: Int,
        includeTextHint: Boolean,
        includeMaxSizeHint: Boolean,
        additionalContent: ((Any?, Any?) -> Any?)?,
        submitText: ((Any?, Any?) -> Any?)?,
        defaultsMask: Int = 0
    ) {
        // Each set bit of defaultsMask replaces the matching argument with its default value
        val titleRes = if ((defaultsMask and 2) != 0) null else placeholderInt
        val titleText = if ((defaultsMask and 4) != 0) null else placeholderStr
        val hintRes = if ((defaultsMask and 8) != 0) null else titleInt
        // Bits 0x4000 and 0x8000 force the text hint on and the max-size hint off, whatever the
        // passed flags say.
        val textHintEnabled = if ((defaultsMask and 0x4000) != 0) true else includeTextHint
        val maxSizeHintEnabled = if ((defaultsMask and 0x8000) != 0) false else includeMaxSizeHint
        // keepSelection is true unless bit 0x10000 is set. With that bit set, the cursor is moved
        // to the end of the default text.
        val keepSelection = (defaultsMask and 0x10000) == 0
        val extraContent = if ((defaultsMask and 0x20000) != 0) null else additionalContent

        val editText = AppCompatEditText(activity, null, 0).apply {
            hint = hintRes?.let { activity.getString(it) }
            this.inputType = flags
            isSingleLine = true
            setText(defaultInput)

            if (!keepSelection)
                setSelection(text?.length ?: 0)
        }

        val container = FrameLayout(activity).apply {
            // Padding is 19 dp on the sides, 10 dp on top and none at the bottom.
            setPadding(SharedSdkHelper.dpToPx(19, activity.resources), SharedSdkHelper.dpToPx(10, activity.resources),
                SharedSdkHelper.dpToPx(19, activity.resources), SharedSdkHelper.dpToPx(0, activity.resources))
            addView(editText, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ))
        }

        // The builder's params are private to AppCompat, so they are set through its setters.
        val materialBuilder = AlertDialog.Builder(activity)
        val context = materialBuilder.context
        materialBuilder.setView(container)
        val cancelAction = DialogInterface.OnClickListener { dialog, _ -> dialog.cancel() }
        materialBuilder.setNegativeButton(context.getText(2131951786), cancelAction)
        // maxSizeFlags is read as the string resource of the positive button, which gets no click
        // listener here. submitAction and submitText go to the show listener instead.
        materialBuilder.setPositiveButton(context.getText(maxSizeFlags), null)
        // A title resource wins over title text, and with neither the dialog has no title.
        if (titleRes != null) {
            materialBuilder.setTitle(context.getText(titleRes))
        } else if (titleText != null) {
            materialBuilder.setTitle(titleText)
        }

        val dialog = materialBuilder.create()
        val submitAction = InputSubmitAction(dialog, editText)
        // The listener is set before the dialog is shown, so it runs on the first show with the
        // edit text and the submit action.
        dialog.setOnShowListener(
            DialogShowListener(
                dialog, keepSelection, editText, textHintEnabled, maxSizeHintEnabled,
                extraContent, submitAction, submitText, activity
            )
        )

        ViewUtils2.showDialogSafely(dialog, activity)
    }


    suspend fun runSuspending(
        context: CoroutineContext,
        value: Any?,
        countOrElement: Any?,
        block: ((Any?, Any?) -> Any?)?
    ): Any? {
        // The previous thread context is saved here and restored in finally. finally runs as soon
        // as suspendCoroutineUninterceptedOrReturn returns, so if the block suspends, the restore
        // happens at the first suspension, not at completion.
        val previous = ThreadContextHelper.update(context, countOrElement)
        try {
            return suspendCoroutineUninterceptedOrReturn { continuation ->
                val frame = ContextContinuation(continuation, context)
                // Started without dispatch: a block that is no compiled coroutine is wrapped
                // first, any other is invoked with the frame as its continuation.
                @Suppress("UNCHECKED_CAST")
                (block as suspend (Any?) -> Any?).startCoroutineUninterceptedOrReturn(value, frame)
            }
        } finally {
            ThreadContextHelper.restore(context, previous)
        }
    }

    /**
     * Maps a primitive class to its boxed class, e.g. int to java.lang.Integer and void to
     * java.lang.Void. Any other class, such as String, is returned as is.
     */
    fun toWrapperClass(type: Class<*>): Class<*> {
        val primitiveToWrapperMap = mapOf<Class<*>, Class<*>>(
            Int::class.java to Integer::class.java,
            Float::class.java to Float::class.javaObjectType,
            Byte::class.java to Byte::class.javaObjectType,
            Double::class.java to Double::class.javaObjectType,
            Long::class.java to Long::class.javaObjectType,
            Char::class.java to Character::class.java,
            Boolean::class.java to Boolean::class.javaObjectType,
            Short::class.java to Short::class.javaObjectType,
            Void.TYPE to Void::class.java
        )

        return primitiveToWrapperMap[type] ?: type
    }


    fun logInfo(str: String, vararg objArr: Any?) {
        Log.i("PlayCommon", formatLogMessage(str, *objArr))
    }

    /**
     * logVerbose and logDebug use fixed format strings and skip formatting unless the PlayCommon
     * tag is loggable at that level. logInfo, logWarning and logError always format and log.
     */
    fun logVerbose(vararg objArr: Any?) {
        if (Log.isLoggable("PlayCommon", Log.VERBOSE)) {
            Log.v("PlayCommon", formatLogMessage("clientServerTimeAdjustmentMs = : %s", *objArr))
        }
    }

    fun logDebug(vararg objArr: Any?) {
        if (Log.isLoggable("PlayCommon", Log.DEBUG)) {
            Log.d("PlayCommon", formatLogMessage("Uploading %d logs...", *objArr))
        }
    }

    fun logWarning(str: String, vararg objArr: Any?) {
        Log.w("PlayCommon", formatLogMessage(str, *objArr))
    }

    fun logError(str: String, vararg objArr: Any?) {
        Log.e("PlayCommon", formatLogMessage(str, *objArr))
    }

    /**
     * Formats only when args are given, so a lone % in a message without args is left as is. A bad
     * format logs a wtf through a nested call and falls back to the raw message plus the args: "x
     * %d" with "a" gives "x %d [a]".
     */
    fun formatLogMessage(msg: String, vararg args: Any?): String {
        var format = msg
        if (args.isNotEmpty()) {
            try {
                format = String.format(Locale.US, format, *args)
            } catch (e: IllegalFormatException) {
                Log.wtf("Blog", formatLogMessage("msg: \"%s\" args: %s", format, Arrays.toString(args)), zze(e))
                format += " ${args.contentToString()}"
            }
        }

        // Frame 0 is this method and frame 1 its direct caller, so the search starts at 2 and
        // skips frames from class z27 or from classes ending in Log. com.app.Player.play becomes
        // Player.play, and the result reads like "[12] Player.play: msg".
        val stackElements = Throwable().fillInStackTrace().stackTrace
        var callerClassName = "<unknown>"

        for (i in 2 until stackElements.size) {
            val element = stackElements[i]
            val className = element.className

            if (className != "z27" && !className.endsWith("Log")) {
                val lastDotIndex = className.lastIndexOf('.')
                val shortClassName = className.substring(lastDotIndex + 1)
                callerClassName = "$shortClassName.${element.methodName}"
                break
            }
        }

        val threadId = Thread.currentThread().id
        return String.format(Locale.US, "[%d] %s: %s", threadId, callerClassName, format)
    }

}
