/*
 * Lets the user style one drum-kit element and writes the result to disk. onCreate builds the
 * element and sticker lists from asset subfolders and registers two chained launchers: a gallery
 * pick whose result feeds a square uCrop session. onStart binds the views, loads a default asset
 * on the first pass, then restores a saved customizer.json or customizer_r.json chosen by
 * drumSide. Rendering goes through setElementDrawable, which copies the untinted sourceView into
 * previewView and then applies a gradient tint, a monochrome tint or a circle crop, according to
 * the companion's elementType. saveCustomizer captures the layout as a masked PNG, writes sticker
 * files and a hand-built JSON file, and finishes with the shadow flag.
 */
package com.ralvaria.kolb_general.custom

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.SeekBar

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralvaria.kolb_general.R
import com.skydoves.colorpickerview.ColorPickerView
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.io.OutputStreamWriter
import java.security.MessageDigest
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Objects
import kotlin.jvm.internal.Ref

import unnamed.ColorPickListener
import unnamed.ContainerClickListener
import unnamed.StickerSelectTask
import unnamed.DeviceHelper
import unnamed.ElementListAdapter
import unnamed.SettingsStore
import unnamed.AdKitHelper
import unnamed.StickerGestureHandler
import unnamed.KitOverlayItem
import unnamed.StickerKeyListener
import unnamed.StickerMotionListener
import unnamed.StickerTouchListener
import unnamed.StickerTransformCallback
import unnamed.TransparencySeekBarListener
import unnamed.ViewLayoutListener
import unnamed.BaseActivity

class KitCustomizerActivity : BaseActivity() {

    /**
     * State that lives on the class rather than the instance, so it persists between activity
     * instances; that is why onCreate clears stickers before filling anything.
     */
    companion object {
        /**
         * Assigned in onStart, which also attaches TransparencySeekBarListener to it.
         */
        @JvmField var alphaSeekBar: SeekBar? = null
        var previewContainer: ConstraintLayout? = null
        @JvmField var stickerPanel: ConstraintLayout? = null
        @JvmField var colorPanel: ConstraintLayout? = null
        /**
         * Overlay items in the order they were added. addStickerView appends and then configures
         * stickers.last(), the restore loop in onStart reads the last entry back, and
         * saveCustomizer walks the list to write the JSON.
         */
        @JvmField val stickers = ArrayList<KitOverlayItem>()
        /**
         * Read from the "DRUM_TYPE" extra and parsed with toInt() in onStart, which throws
         * NumberFormatException on non-numeric text.
         */
        var drumType: String? = null
        @JvmField var defaultAlpha = 100
        /**
         * Holds "crash", "tom", "kick", "custom" or empty, and selects the tint path and the saved
         * files. onCreate does not reset it, so a value from an earlier instance stays until
         * onStart or setElementDrawable assigns a new one.
         */
        @JvmField var elementType = ""
        @JvmField var stickerIndex = 0

        /**
         * A BitmapDrawable hands back its own bitmap object. Any other drawable is drawn into a
         * new ARGB bitmap at its intrinsic size, with non-positive sizes clamped to 1, so a
         * drawable reporting -1×-1 becomes 1×1. setBounds here changes the caller's drawable as a
         * side effect.
         */
        fun toBitmap(drawable: Drawable): Bitmap {
            if (drawable is BitmapDrawable) {
                return drawable.bitmap
            }
            val bitmap =
                Bitmap.createBitmap(if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 1,
                    if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 1,
                    Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }

        fun saveBitmapPng(bitmapFinal: Bitmap, fileName: String) {
            try {
                // The output is 512×512 whatever the input aspect ratio, so a 1024×768 bitmap is
                // stretched to a square, with filtering.
                val scaledBitmap = Bitmap.createScaledBitmap(bitmapFinal, 512, 512, true)
                val file = File(fileName)
                // FileOutputStream truncates an existing file anyway. Any exception is only
                // printed, so callers get no signal that the write failed.
                if (!file.exists()) file.createNewFile()
                val out = FileOutputStream(file)
                scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
                out.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Returns the absolute path of the written PNG, or null if anything throws. saveCustomizer
         * applies !! to the result.
         */
        fun saveStickerImage(drawable: Drawable, folderPath: String): String? {
            var outputFile: File? = null
            try {
                val bitmapFinal: Bitmap = toBitmap(drawable)
                val file = File(folderPath)
                // mkdir creates only the last path segment, so the parent folder must already
                // exist.
                if (!file.exists()) file.mkdir()
                val dataText = bitmapFinal.toString()
                val digestSha256 = MessageDigest.getInstance("SHA-256")
                val dataInByte = digestSha256.digest(dataText.toByteArray())
                // The name is the lowercase hex form of the SHA-256 digest of the bitmap's
                // toString() text: 32 bytes give 64 hex characters plus ".png". Equal text maps to
                // the same name, and that file is overwritten.
                val fileName = dataInByte.joinToString("") { "%02x".format(it) }.plus(".png")
                outputFile = File(folderPath, fileName)
                val out = FileOutputStream(outputFile)
                bitmapFinal.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
                out.close()
            } catch (ex: Exception) {
                ex.printStackTrace()
                return null
            }
            return outputFile!!.absolutePath
        }

        /**
         * Fills the frame with opaque boxColor, draws an opaque lineColor disc whose radius is
         * 0.89 of half the shorter side, then multiplies the original over both. For a 400×300
         * image the disc is centred at (200,150) with radius 133.5. MULTIPLY multiplies the
         * alphas, so transparent parts of the original stay transparent. The result replaces the
         * view's drawable, which is why callers reset previewView from sourceView before tinting.
         */
        fun applyMonochromeTint(view: ImageView, boxColor: Int, lineColor: Int) {
            val original = view.drawable?.let { toBitmap(it) } ?: return
            val w = original.width
            val h = original.height
            val mCX = (w / 2).toFloat()
            val mCY = (h / 2).toFloat()
            val radius = if (h > w) (w / 2).toFloat() else (h / 2).toFloat()
            val out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(out)
            val paint = Paint()
            // Both colours are rebuilt with alpha forced to 255, so any transparency in the chosen
            // colours is dropped.
            val colorFill = Color.argb(255,
                Color.red(boxColor),
                Color.green(boxColor),
                Color.blue(boxColor))
            paint.color = colorFill
            canvas.drawRect(Rect(0, 0, w, h), paint)
            val colorFrame = Color.argb(255,
                Color.red(lineColor),
                Color.green(lineColor),
                Color.blue(lineColor))
            paint.color = colorFrame
            canvas.drawCircle(mCX, mCY, radius * 0.89f, paint)
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.MULTIPLY)
            canvas.drawBitmap(original, 0f, 0f, paint)
            view.setImageBitmap(out)
        }

        /**
         * Builds a radial gradient from lineColor at the centre to boxColor at a fixed 180 px,
         * clamped beyond that. The gradient is multiplied into a copy of the original. A small
         * centre disc of the untouched original is then laid back on top.
         */
        fun applyGradientTint(view: ImageView, boxColor: Int, lineColor: Int) {
            val original = view.drawable?.let { toBitmap(it) } ?: return
            val w = original.width
            val h = original.height
            val mCX = (w / 2).toFloat()
            val mCY = (h / 2).toFloat()
            // The radius is in bitmap pixels and does not scale with the image; on a 512-px image
            // the corners are pure boxColor.
            val radius = 180f
            val cx = 0f
            val cy = 0f
            val out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(out)
            var paint = Paint()
            val shader = RadialGradient(mCX,
                mCY,
                radius,
                Color.rgb(Color.red(lineColor),
                    Color.green(lineColor),
                    Color.blue(lineColor)),
                Color.rgb(Color.red(boxColor), Color.green(boxColor), Color.blue(boxColor)),
                Shader.TileMode.CLAMP)
            paint.shader = shader
            canvas.drawRect(RectF(cx, cy, w.toFloat(), h.toFloat()), paint)
            val rawOut = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            val rawCanvas = Canvas(rawOut)
            paint = Paint()
            rawCanvas.drawBitmap(original, 0f, 0f, paint)
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.MULTIPLY)
            // The gradient is opaque, so after MULTIPLY the output alpha equals the original's
            // alpha.
            rawCanvas.drawBitmap(out, 0f, 0f, paint)
            val innerOut = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            val innerCanvas = Canvas(innerOut)
            val paint2 = Paint(Paint.ANTI_ALIAS_FLAG)
            paint2.color = Color.WHITE
            // The disc radius is 4% of the width, for example 20 px on a 500-px image. SRC_IN on
            // the next draw keeps the original's pixels only inside this disc.
            innerCanvas.drawCircle(mCX, mCY, w.toFloat() * 0.04f, paint2)
            val paint3 = Paint()
            paint3.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            innerCanvas.drawBitmap(original, 0f, 0f, paint3)
            // The paint still carries MULTIPLY from above, so it is switched to SRC_OVER to lay
            // the untinted centre on top of the tinted image.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
            rawCanvas.drawBitmap(innerOut, 0f, 0f, paint)
            view.setImageBitmap(rawOut)
        }

        /**
         * Maps each entry under the "customizerKit" assets folder to the full asset paths inside
         * it, in listing order thanks to LinkedHashMap. An IOException returns whatever was
         * gathered so far. onCreate looks up "crash", "tom", "kick" and "sticker" with !!, so a
         * missing folder throws there.
         */
        fun listAssetFolders(context: KitCustomizerActivity): LinkedHashMap<String, ArrayList<String>> {
            val assetManager = context.assets
            var files: Array<String>?
            val folders = LinkedHashMap<String, ArrayList<String>>()
            try {
                files = assetManager.list("customizerKit")
                if (files != null) {
                    for (dir in files) {
                        val subDir = "customizerKit/$dir"
                        val fileNames = assetManager.list(subDir)
                        if (fileNames != null) {
                            val fullPaths = ArrayList<String>(fileNames.size)
                            for (fileName in fileNames) fullPaths.add("$subDir/$fileName")
                            folders[dir] = fullPaths
                        }
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return folders
        }
    }

    /**
     * Registered in onCreate. On RESULT_OK its callback launches cropLauncher, so both must be
     * registered before any launch.
     */
    lateinit var pickImageLauncher: ActivityResultLauncher<Intent>
    lateinit var cropLauncher: ActivityResultLauncher<Intent>
    @JvmField var previewView: ImageView? = null
    /**
     * fullColor is passed as boxColor and topColor as lineColor to the tint helpers. Both are set
     * to white in onCreate, and setElementDrawable relies on that because it applies !! to them.
     */
    @JvmField var fullColor: Int? = null
    @JvmField var topColor: Int? = null
    /**
     * An ImageView that is never attached. It holds the untinted source drawable, and previewView
     * is refilled from it before each tint or crop.
     */
    var sourceView: ImageView? = null

    @JvmField var backgroundTop: ImageView? = null
    @JvmField var backgroundBottom: ImageView? = null
    @JvmField var rootLayout: ConstraintLayout? = null
    /**
     * Asset path or file path written as "image" in the JSON. setElementDrawable and the custom
     * branch of saveCustomizer replace it.
     */
    var imagePath: String = ""
    var leftControls: ConstraintLayout? = null
    var rightControls: ConstraintLayout? = null
    val elementNames = ArrayList<String>()
    @JvmField val stickerNames = ArrayList<String>()
    /**
     * Limits the default element load to the first onStart. onStart runs again whenever the
     * activity returns to view, for example after uCrop.
     */
    var firstStart = true
    /**
     * Starts as the "PARAM_PATH_FOLDER" extra and gains a "/temp" suffix in onCreate.
     * defaultFolder keeps the unsuffixed value and is the fallback for loading.
     */
    var folderPath: String = ""
    var defaultFolder: String = ""
    var originalBitmap: Bitmap? = null
    var dataLoaded = false
    /**
     * A value of 0 selects customizer.json and the unsuffixed image names. Other values make
     * loading use customizer_r.json; saving writes the "_r" images only for exactly 1.
     */
    var drumSide: Int? = null
    var hasShadow = true
    /**
     * Toggled by the left and right controls and read by cropToCircle to choose between a circle
     * crop and the plain square.
     */
    @JvmField var circleCrop = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The companion list survives the previous instance, so stale overlay items are dropped
        // first.
        stickers.clear()
        setContentView(R.layout.activity_element_customizer)
        val defaultElementName = "add_element"
        // On a television device the "add_element" placeholder is left out. With the placeholder
        // present, index 0 is the placeholder and crash assets start at index 1.
        val isPro = DeviceHelper.isTelevision(this)
        if (!isPro) elementNames.add(defaultElementName)
        // Each lookup lists the whole asset tree again through listAssetFolders.
        val folderCrash = listAssetFolders(this)["crash"]
        for (crashName in folderCrash!!) elementNames.add(crashName)
        val folderTom = listAssetFolders(this)["tom"]
        for (tomName in folderTom!!) elementNames.add(tomName)
        val folderKick = listAssetFolders(this)["kick"]
        for (kickName in folderKick!!) elementNames.add(kickName)
        val position = 2
        val appOpenManager = SettingsStore.getInstance(this)
        val allTomsPurchased = appOpenManager.isPremium()
        // Without premium, the first entry containing "tom7.png" is moved to index 2. For
        // [add_element, crash0, crash1, …, tom7], tom7 becomes the third entry, which is the index
        // onStart opens for non-premium kick and tom.
        if (!allTomsPurchased && elementNames.size > 1) {
            val tom7Index = elementNames.indexOfFirst { name -> name.contains("tom7.png") }
            if (tom7Index != -1) elementNames.add(position, elementNames.removeAt(tom7Index))
        }
        val isPro2 = DeviceHelper.isTelevision(this)
        if (!isPro2) stickerNames.add(defaultElementName)
        val folderSticker = listAssetFolders(this)["sticker"]
        for (name in folderSticker!!) {
            Log.d("sticker_nomes", name.toString())
            stickerNames.add(name)
        }
        // This local shadows the previewView field. The crop callback below captures it; it is the
        // same view that onStart later stores in the field.
        val previewView = findViewById<ImageView>(R.id.previewElementView)
        previewView.viewTreeObserver.addOnGlobalLayoutListener(ViewLayoutListener(previewView, 5))
        val recyclerView = findViewById<RecyclerView>(R.id.listView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = ElementListAdapter(this, elementNames, this)
        sourceView = ImageView(this)
        // These flags hide the bars at creation. onWindowFocusChanged applies the same hiding
        // again through WindowInsetsControllerCompat whenever focus returns.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE)
        // Without extras these fields keep their empty defaults, so folderPath becomes "/temp"
        // below and drumSide stays null.
        val extras = intent.extras
        if (extras != null) {
            imagePath = extras.getString("item_name", "customizerKit/crash/crash0.png")
            folderPath = extras.getString("PARAM_PATH_FOLDER", "")
            defaultFolder = extras.getString("PARAM_PATH_FOLDER", "")
            drumType = extras.getString("DRUM_TYPE", "0")
            drumSide = extras.getInt("drum_side", 0)
        }

        fullColor = Color.WHITE
        topColor = Color.WHITE
        // The two background views are assigned in onStart, which runs later, so these safe calls
        // do nothing at creation.
        backgroundTop?.setBackgroundColor(fullColor!!)
        backgroundBottom?.setBackgroundColor(topColor!!)
        previewContainer = findViewById(R.id.previewContainer)

        folderPath = "$folderPath/temp"
        pickImageLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { r ->
                if (r.resultCode == Activity.RESULT_OK) {
                    // The picked URI is converted to a string and parsed back before being handed
                    // to uCrop.
                    val data = Uri.parse(r.data?.data.toString())
                    // The crop is written to folderPath/temp/element_original.png. cropLauncher
                    // reads the same name, so the two must match. saveCustomizer later deletes
                    // this file because it is not on its keep list.
                    val imageFileName = "element_original.png"
                    val files = File(folderPath, imageFileName)
                    val destinationUri = Uri.fromFile(files)
                    // elementType switches to "custom" as soon as a picture is chosen, before the
                    // crop finishes, and the custom button is shown.
                    elementType = "custom"
                    updateCustomButton()
                    val options = UCrop.Options()
                    options.setHideBottomControls(true)
                    options.setToolbarTitle("")
                    // The dimmed overlay is circular, but withAspectRatio(1f, 1f) makes the saved
                    // crop a square; the circle is applied later by cropToCircle.
                    options.setCircleDimmedLayer(true)
                    options.setShowCropFrame(false)
                    options.setShowCropGrid(false)
                    // uCrop 2.2.0 (the served build) extends the support library's activity, which is not on
                    // the class path; only its gesture constants are read here.
                    @Suppress("MISSING_DEPENDENCY_SUPERCLASS")
                    options.setAllowedGestures(UCropActivity.SCALE,
                        UCropActivity.ALL,
                        UCropActivity.ALL)
                    options.setToolbarColor(ContextCompat.getColor(this, R.color.col_button))
                    options.setStatusBarColor(ContextCompat.getColor(this, R.color.col_button))
                    options.setToolbarWidgetColor(ContextCompat.getColor(this, R.color.white))
                    // Puts the check drawable under uCrop's toolbar crop-drawable option key.
                    options.optionBundle.putInt("com.yalantis.ucrop.UcropToolbarCropDrawable", R.drawable.ic_check)
                    val uCrop = UCrop.of(data, destinationUri)
                    uCrop.withOptions(options)
                    uCrop.withAspectRatio(1f, 1f)
                    val intent: Intent = uCrop.getIntent(this)
                    cropLauncher.launch(intent)
                }
            } as ActivityResultLauncher<Intent>
        cropLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { r ->
                if (r.resultCode == Activity.RESULT_OK) {
                    val croppedFile = File(folderPath, "element_original.png")
                    // If decoding fails, for example because no file was written, the previous
                    // originalBitmap and source drawable stay.
                    val croppedBitmap = BitmapFactory.decodeFile(croppedFile.absolutePath)
                    if (croppedBitmap != null) {
                        originalBitmap = croppedBitmap
                        sourceView?.setImageDrawable(BitmapDrawable(resources, croppedBitmap))
                    }
                }
                // This runs for any result code, so cancelling the crop still resets the preview
                // to the untinted source drawable.
                previewView?.setImageDrawable(sourceView?.drawable)
                sourceView?.invalidate()
                previewView?.invalidate()
            } as ActivityResultLauncher<Intent>
    }

    override fun onStart() {
        super.onStart()
        // Views are looked up again on every onStart; the companion panels are replaced at the
        // same time.
        rootLayout = findViewById(R.id.parent_element_half)
        previewView = findViewById(R.id.previewElementView)
        backgroundTop = findViewById(R.id.kit_customizer_bg_color1)
        backgroundBottom = findViewById(R.id.kit_customizer_bg_color2)
        colorPanel = findViewById(R.id.info_panel_buttons)
        stickerPanel = findViewById(R.id.sticker_panel_buttons)

        val panelSelectButton = findViewById<Button>(R.id.kit_customizer_button_panel)
        // Both buttons hide the left and right controls. The first shows the options panel, the
        // second the colour-picker panel.
        panelSelectButton.setOnClickListener {
            setControlsEnabled(false)
            showSelectedPanel(false)
        }

        val libGalleryButton = findViewById<Button>(R.id.button_custom)
        libGalleryButton.setOnClickListener {
            setControlsEnabled(false)
            showSelectedPanel(true)
        }

        previewContainer!!.setOnClickListener(ContainerClickListener(1))

        alphaSeekBar = findViewById(R.id.kit_customizer_transparency_seekbar)
        AdKitHelper.setViewsVisible(false)
        alphaSeekBar!!.setOnSeekBarChangeListener(TransparencySeekBarListener())
        val galleryButton = findViewById<Button>(R.id.kit_customizer_button_gallery)
        // Checked for null because this button may be missing from the layout.
        if (galleryButton != null)
            galleryButton.setOnClickListener {
                setControlsEnabled(false)
                showSelectedPanel(true)
            }

        val defaultColors = Color.WHITE
        if (firstStart) {
            firstStart = false
            // A null drumType falls back to "1" for parsing. It does not become "kick", because
            // the check below needs a non-null drumType.
            val stringValue = drumType ?: "1"
            val drumId = stringValue.toInt()
            // The id ranges differ by one for one specific package. For "6" the branch below gives
            // crash, while other packages give tom; "3" is tom in both.
            if (packageName != "com.example.classicdrum") {
                if (drumId in 7..12) {
                    elementType = "crash"
                } else if (drumId in 2..6) {
                    elementType = "tom"
                }
            } else {
                if (drumId in 6..11) {
                    elementType = "crash"
                } else if (drumId in 2..5) {
                    elementType = "tom"
                }
            }
            if (drumType != null && drumType?.toInt() == 1) {
                elementType = "kick"
            }

            // Nothing matched, for example ids 0 or 13 and up, and no value was carried over, so
            // crash is the default.
            if (elementType.isEmpty()) {
                elementType = "crash"
            }
            var gottenImage: InputStream? = null
            if (elementType == "crash") {
                // Assumes the "add_element" placeholder occupies index 0.
                gottenImage = assets.open(elementNames[1])
                imagePath = elementNames[1]
            }
            if (elementType == "kick" || elementType == "tom") {

                // For non-premium users index 2 is where onCreate moved the tom7 entry; premium
                // users get index 24.
                var kickOrTomIndex = 2

                if (SettingsStore.getInstance(this).isPremium()) {
                    kickOrTomIndex = 24
                }
                gottenImage = assets.open(elementNames[kickOrTomIndex])
                imagePath = elementNames[kickOrTomIndex]
            }
            val d = Drawable.createFromStream(gottenImage, null)
            previewView?.setImageDrawable(d)
            sourceView?.setImageDrawable(d)
            fullColor = defaultColors
            topColor = defaultColors
            // A single circle drawable, tinted white, becomes the background of both views.
            val backgroundTops: Drawable? = ContextCompat.getDrawable(this, R.drawable.circle)
            if (d != null && backgroundTops != null) backgroundTops.setTint(Color.WHITE)
            backgroundTop?.background = backgroundTops
            backgroundBottom?.background = backgroundTops

        }
        if (!dataLoaded) {
            dataLoaded = true
            stickers.clear()
            // Prefers the file in the temp folder for the current side and falls back to
            // defaultFolder. Example: if "/x/temp/customizer.json" is missing,
            // "/x/customizer.json" is read.
            var configFolder = folderPath
            val fileName = if (drumSide == 0) "customizer.json" else "customizer_r.json"
            if (!File(folderPath, fileName).exists()) {
                configFolder = defaultFolder
            }
            val configFile: File
            if (drumSide == 0) {
                configFile = File(configFolder, "customizer.json")
            } else {
                configFile = File(configFolder, "customizer_r.json")
            }
            if (configFile.exists()) {
                val gsonInstance = Gson()
                val fileReader = FileReader(configFile)
                // Nothing here catches exceptions, so malformed JSON or a missing image file
                // throws out of onStart.
                val reader = gsonInstance.fromJson(fileReader, TypeToken.get(CustomDrumData::class.java)) as CustomDrumData
                // Rewrites "kitCustomizer" in the stored path to "customizerKit", the folder
                // listAssetFolders reads.
                reader.image = reader.image.replace("kitCustomizer", "customizerKit")
                if (reader.elementType == "custom") {
                    elementType = "custom"
                    var file: File
                    // Saved paths point inside folderPath, which ends in "/temp". When the config
                    // came from defaultFolder, every "/temp" is removed, so
                    // "/a/temp/image_original.png" becomes "/a/image_original.png".
                    if (configFolder == defaultFolder) file =
                        File(reader.image.replace("/temp",
                            ""))
                    else file = File(reader.image)
                    val inputStream = FileInputStream(file)
                    originalBitmap = BitmapFactory.decodeStream(inputStream)
                    val drawable = BitmapDrawable(resources, originalBitmap)
                    sourceView?.setImageDrawable(drawable)
                    // sourceView was set just above, so isCustom is false. setElementDrawable then
                    // circle-crops the drawable because elementType is "custom".
                    setElementDrawable(drawable, reader.elementType, reader.image, false)
                    inputStream.close()
                } else {
                    val asset = baseContext.assets.open(reader.image)
                    asset.use { stream ->
                        var drawable: Drawable = Drawable.createFromStream(stream, null)!!
                        // The asset case passes true so setElementDrawable itself replaces the
                        // source drawable.
                        setElementDrawable(drawable, reader.elementType, reader.image, true)
                    }
                }
                elementType = reader.elementType
                fullColor = reader.full_color
                topColor = reader.top_color
                hasShadow = reader.hasShadow
                val shadowCheckBox = findViewById<CheckBox>(R.id.shadowCheckBox)
                shadowCheckBox.isChecked = reader.hasShadow
                var backgroundTops: Drawable? = ContextCompat.getDrawable(this, R.drawable.circle)
                backgroundTops?.setTint(reader.full_color)
                backgroundTop!!.background = backgroundTops
                backgroundTops = ContextCompat.getDrawable(this, R.drawable.circle)
                backgroundTops?.setTint(reader.top_color)
                backgroundBottom!!.background = backgroundTops
                // Tinting runs again with the loaded colours because setElementDrawable tinted
                // with the colours held before these were read. The custom type keeps its crop.
                if (elementType == "crash") {
                    applyGradientTint(previewView!!, reader.full_color, reader.top_color)
                }
                if (elementType == "tom") {
                    applyMonochromeTint(previewView!!, reader.full_color, reader.top_color)
                }
                if (elementType == "kick") {
                    applyMonochromeTint(previewView!!, reader.full_color, reader.top_color)
                }
                if (reader.stickers != null) {
                    for (sticker in reader.stickers!!) {
                        // component2() takes the second component of each entry, which is the
                        // sticker record.
                        val element = sticker.component2()
                        element.image = if (configFolder == defaultFolder) element.image
                            .replace("/temp", "") else element.image
                        element.image = element.image.replace("kitCustomizer", "customizerKit")
                        var drawable: Drawable?
                        if (element.image_type == 1) {
                            val fileSR = File(element.image)
                            if (fileSR.exists()) {
                                val inputStream = FileInputStream(fileSR)
                                drawable = inputStream.use { stream ->
                                    Drawable.createFromStream(stream, null)
                                }
                            } else drawable = null
                        } else {
                            try {
                                drawable =
                                    baseContext.assets.open(element.image).use { stream ->
                                        Drawable.createFromStream(stream, null)
                                    }
                            } catch (ex: Exception) {
                                drawable = null
                            }
                        }
                        if (drawable != null) {
                            // The sticker is created at 0,0, and its stored position, scale,
                            // rotation and alpha are then copied onto the new last item before
                            // applyTransform.
                            addStickerView(drawable,
                                element.image,
                                element.image_type,
                                0f,
                                0f)
                            val element2 = stickers.last()
                            element2.x = element.x
                            element2.y = element.y
                            element2.scaleX = element.scale_x
                            element2.scaleY = element.scale_y
                            element2.rotation = element.rotation
                            element2.alpha = element.alpha
                            element2.applyTransform()
                        }
                    }
                }
                fileReader.close()
            }
        }

        leftControls = findViewById(R.id.left_controls_container)
        // The left control picks a circle. refreshPreview tints first, but cropToCircle then
        // replaces the preview with a crop of the untinted sourceView.
        leftControls!!.setOnClickListener {
            circleCrop = true
            refreshPreview()
            cropToCircle(previewView!!)
            showSelectedPanel(false)
            setControlsEnabled(true)
        }

        rightControls = findViewById(R.id.right_controls_container)
        // The right control picks a square. An empty type keeps the current elementType; for
        // "custom" this reaches cropToCircle with circleCrop false, which shows the uncropped
        // source.
        rightControls!!.setOnClickListener {
            circleCrop = false
            refreshPreview()
            previewView!!.setImageDrawable(sourceView?.drawable)
            val currentDrawable = previewView!!.drawable
            setElementDrawable(currentDrawable, "", imagePath, false)
            setControlsEnabled(true)
            showSelectedPanel(false)
        }

        // A restored custom element starts with the shape controls hidden.
        if (elementType == "custom") setControlsEnabled(false)
        updateCustomButton()

    }


    fun saveCustomizer(rootLayout: ConstraintLayout, backgroundView: ImageView) {
        val shadowCheckBox = findViewById<CheckBox>(R.id.shadowCheckBox)
        hasShadow = shadowCheckBox.isChecked
        for (sticker in stickers) {
            AdKitHelper.resetCustomView(sticker)
        }

        val rect = Rect()
        // The drawing rect spans the background view's size. sw and sh are the margins that centre
        // it in rootLayout: a 1080×1920 root with an 800×800 background gives sw = 140 and sh =
        // 560.
        backgroundView.getDrawingRect(rect)
        val sw = (rootLayout.width - rect.width()) / 2
        val sh = (rootLayout.height - rect.height()) / 2

        val bitmapBG =
            Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888)
        val canvasBG = Canvas(bitmapBG)

        canvasBG.save()
        // The two half-size terms cancel because the bitmap matches the rect, leaving a shift of
        // (-sw, -sh). The background's top-left lands at the origin, provided the view is centred.
        canvasBG.translate(-rect.width() / 2f + bitmapBG.width / 2f - sw,
            -rect.height() / 2f + bitmapBG.height / 2f - sh)
        // Draws the whole layout, stickers included, into the background-sized bitmap.
        rootLayout.draw(canvasBG)
        canvasBG.restore()

        val bitmapDrawable =
            Bitmap.createBitmap(backgroundView.width, backgroundView.height, Bitmap.Config.ARGB_8888)
        val canvasDrawable = Canvas(bitmapDrawable)
        backgroundView.draw(canvasDrawable)

        val paint = Paint()
        // DST_IN keeps captured pixels only where the background view drew with alpha, so a circle
        // background leaves the corners transparent.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        canvasBG.drawBitmap(bitmapDrawable, 0f, 0f, paint)

        // For a custom element the uncropped original is stored per side, and imagePath points at
        // it. saveBitmapPng still resizes it to 512×512.
        if (elementType == "custom" && drumSide?.toInt() == 0) {
            saveBitmapPng(originalBitmap!!, "$folderPath/image_original.png")
            imagePath = "$folderPath/image_original.png"
        }
        if (drumSide?.toInt() == 0) saveBitmapPng(bitmapBG, "$folderPath/image.png")

        if (elementType == "custom" && drumSide?.toInt() == 1) {
            saveBitmapPng(originalBitmap!!, "$folderPath/image_original_r.png")
            imagePath = "$folderPath/image_original_r.png"
        }
        if (drumSide?.toInt() == 1) saveBitmapPng(bitmapBG, "$folderPath/image_r.png")

        // The label lets a sticker without a label skip the JSON write. The result is still set
        // and the activity finishes after this block.
        run saving@{
            try {
                val dir = File(folderPath)
                if (dir.exists()) {
                    // Each keep list names the other side's JSON but not its own. The current
                    // side's JSON is therefore deleted before it is rewritten, and other loose
                    // files, such as element_original.png, are removed.
                    val listFiles = if (drumSide?.toInt() == 0) {
                        listOf("desc",
                            "image.png",
                            "image_original.png",
                            "sound.mp3",
                            "image_r.png",
                            "image_original_r.png",
                            "customizer_r.json")
                    } else {
                        listOf("desc",
                            "image.png",
                            "image_original.png",
                            "sound.mp3",
                            "image_r.png",
                            "image_original_r.png",
                            "customizer.json")
                    }
                    if (dir.exists() && dir.isDirectory) {
                        val branchFiles = dir.listFiles()
                        if (branchFiles != null) {
                            for (f in branchFiles) {
                                if (f.isFile) {
                                    if (!listFiles.contains(f.name) && !f.isDirectory) {
                                        f.delete()
                                    }
                                }
                            }
                        }
                    }
                }
                // The current side's sticker folder is wiped, and file stickers are written into
                // it afresh below.
                if (drumSide?.toInt() == 0) File("$folderPath/stickers").deleteRecursively()
                else File("${folderPath}/stickers_r").deleteRecursively()
                var stringSticker = ""
                if (stickers.isNotEmpty()) {
                    stringSticker = "\"stickers\":{"
                    for (sticker in stickers) {
                        // File stickers get a fresh file and their label becomes its path. Asset
                        // stickers keep their label. A null from saveStickerImage throws at !!,
                        // the catch below ends the save, and no JSON is written.
                        if (sticker.index == 1) {
                            if (drumSide?.toInt() == 0) {
                                sticker.label = saveStickerImage(sticker.drawable!!, "$folderPath/stickers")!!
                            } else sticker.label =
                                saveStickerImage(sticker.drawable!!, "${folderPath}/stickers_r")!!
                        }
                        if (sticker.label != null) {
                            // Each entry is keyed by the view id stored in tag, for example
                            // "2131": {"image":"/f/temp/stickers/<64
                            // hex>.png","image_type":1,"alpha":"1.0","x":0.5,…}. Alpha is written
                            // as a quoted string and the other values as bare numbers.
                            stringSticker += "\"${
                                sticker.tag
                            }\": {${
                                "\"image\""
                            }:${
                                "\"${sticker.label}\""
                            },${
                                "\"image_type\""
                            }:${
                                sticker.index
                            },${
                                "\"alpha\""
                            }:${
                                "\"${sticker.alpha}\""
                            },${
                                "\"x\""
                            }:${
                                sticker.x
                            },${
                                "\"y\""
                            }:${
                                sticker.y
                            },${
                                "\"rotation\""
                            }:${
                                sticker.rotation
                            },${
                                "\"scale_x\""
                            }:${
                                sticker.scaleX
                            },${
                                "\"scale_y\""
                            }:${
                                sticker.scaleY
                            }},"
                        } else {
                            // a sticker without an image path leaves the JSON unwritten
                            return@saving
                        }
                    }
                    // Removes the trailing comma and closes the stickers object.
                    stringSticker = stringSticker.dropLast(1) + "}"
                }

                var stringData = "{\"elementType\":\"${elementType}\","
                stringData += "\"image\":\"${imagePath}\","
                // hasShadow is written as the string "true" or "false". The colours are written as
                // signed ARGB ints, so opaque white is written as -1.
                stringData += "\"hasShadow\": \"${hasShadow}\","
                stringData += "\"full_color\": ${fullColor},"
                stringData += "\"top_color\": ${topColor}}"

                // Removes the closing brace, then appends the stickers object and a new brace:
                // {…,"top_color": -1, "stickers":{…}}.
                if (stringSticker != "") {
                    stringData = stringData.dropLast(1)
                    stringData += ", $stringSticker}"
                }
                // The side decides which file is overwritten, matching the name onStart reads
                // back.
                val jsonFile: File =
                    if (drumSide?.toInt() == 0) File(folderPath, "customizer.json")
                    else File(folderPath, "customizer_r.json")
                val fileOutputStream = FileOutputStream(jsonFile)
                var outputWriter = OutputStreamWriter(fileOutputStream)
                outputWriter.write(stringData)
                outputWriter.flush()
                outputWriter.close()
                fileOutputStream.close()
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("error", "Error while saving customizer.json: ${e.message}")
            }
        }
        // The result is set and the activity finishes whether or not the JSON write succeeded; the
        // intent carries the shadow flag.
        val resultIntent = Intent()
        resultIntent.putExtra("shadow", hasShadow)
        setResult(RESULT_OK, resultIntent)
        finish()
    }


    /**
     * Copies the source into the preview and, for non-custom types, tints it again with the
     * current colours. The bitmap is used only to test that a source drawable exists.
     */
    fun refreshPreview() {
        val original = sourceView!!.drawable?.let { toBitmap(it) }
        previewView!!.setImageDrawable(sourceView!!.drawable)
        if (elementType != "custom" && original != null) {
            val drawable = previewView!!.drawable
            setElementDrawable(drawable, "", imagePath, false)
        }
    }

    /**
     * Hidden controls stay laid out; they are only transparent and not clickable.
     */
    fun setControlsEnabled(enabled: Boolean) {
        if (!enabled) {
            leftControls!!.alpha = 0f
            rightControls!!.alpha = 0f
            leftControls!!.isClickable = false
            rightControls!!.isClickable = false
        } else {
            leftControls!!.alpha = 1f
            rightControls!!.alpha = 1f
            leftControls!!.isClickable = true
            rightControls!!.isClickable = true
        }
    }

    /**
     * Showing the picker leaves the options panel as it was and raises the picker above it. Hiding
     * sets the picker to GONE and brings the options panel forward.
     */
    fun showSelectedPanel(show: Boolean) {
        val infoButtons = findViewById<ConstraintLayout>(R.id.options_panel)
        val imageButtons = findViewById<ConstraintLayout>(R.id.color_picker_panel)
        if (show) {
            imageButtons.alpha = 1f
            imageButtons.visibility = View.VISIBLE
            imageButtons.bringToFront()
        } else {
            infoButtons.alpha = 1f
            imageButtons.alpha = 0f
            infoButtons.visibility = View.VISIBLE
            imageButtons.visibility = View.GONE
            infoButtons.bringToFront()
        }
    }

    fun updateCustomButton() {
        val customBtn = findViewById<Button>(R.id.button_custom)
        customBtn.visibility = if (elementType == "custom") View.VISIBLE else View.GONE
    }


    /**
     * An empty elementType keeps the companion's current value. Passing isCustom true replaces the
     * source drawable first. For "custom" the given drawable is shown, but cropToCircle then
     * overwrites it with a version built from sourceView. Otherwise "crash" gets the gradient
     * tint, and tom, kick or empty get the monochrome tint.
     */
    fun setElementDrawable(
        drawable: Drawable,
        elementType: String,
        imagePath: String,
        isCustom: Boolean,
    ) {
        if (isCustom) sourceView!!.setImageDrawable(drawable)
        previewView!!.setImageDrawable(sourceView!!.drawable)
        this.imagePath = imagePath
        if (elementType != "") KitCustomizerActivity.elementType = elementType
        if (KitCustomizerActivity.elementType == "custom") {
            previewView!!.setImageDrawable(drawable)
            updateCustomButton()
            cropToCircle(previewView!!)
        } else {
            val isCrash = KitCustomizerActivity.elementType == "crash"
            if (isCrash) applyGradientTint(previewView!!, fullColor!!, topColor!!) else applyMonochromeTint(previewView!!, fullColor!!, topColor!!)
        }
    }

    /**
     * Takes a centred square from the source: a 400×300 bitmap gives size 300, x = 50, y = 0. It
     * draws an antialiased oval and keeps the bitmap inside it with SRC_IN. With no source
     * drawable, the circle branch leaves the view unchanged and the square branch clears it.
     */
    fun cropToCircle(view: ImageView) {
        val bmp = sourceView!!.drawable?.let { toBitmap(it) }
        if (circleCrop) {
            if (bmp != null) {
                val size = Math.min(bmp.width, bmp.height)
                val x = (bmp.width - size) / 2
                val y = (bmp.height - size) / 2
                val cropped = Bitmap.createBitmap(bmp, x, y, size, size)
                val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(output)
                val paint = Paint()
                paint.isAntiAlias = true
                val rect = Rect(0, 0, size, size)
                val rectF = RectF(rect)
                canvas.drawOval(rectF, paint)
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                canvas.drawBitmap(cropped, rect, rect, paint)
                view.setImageBitmap(output)
            }
        } else view.setImageBitmap(bmp)

    }

    /**
     * Runs each time the window regains focus, so the bars are hidden again after dialogs or other
     * activities.
     */
    @Suppress("DEPRECATION")
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            val window = window
            val windowInsetsController = window.decorView
            // Every version branch builds the same controller.
            val windowInsetsController2: WindowInsetsControllerCompat =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    WindowInsetsControllerCompat(window, windowInsetsController)
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    WindowInsetsControllerCompat(window, windowInsetsController)
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    WindowInsetsControllerCompat(window, windowInsetsController)
                } else {
                    WindowInsetsControllerCompat(window, windowInsetsController)
                }
            windowInsetsController2.hide(3) // status and navigation bars
            // Hidden bars come back temporarily after a swipe from the screen edge.
            windowInsetsController2.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            // From API 28, content is laid out into short-edge display cutouts.
            if (Build.VERSION.SDK_INT >= 28) {
                val attribs = window.attributes
                attribs.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                window.setFlags(512, 512)
            }
        }
    }

    /**
     * Seeds the picker with whichever colour it will edit and opens the picker panel. Selections
     * reach colorCallback through ColorPickListener; the apply button only brings the colour panel
     * forward. A new call replaces the listener set by the previous call.
     */
    fun setupColorPicker(colorCallback: (Int) -> Unit, isFullColor: Boolean) {
        val colorPicker = findViewById<ColorPickerView>(R.id.colorPickerView)
        val applyBtn = findViewById<Button>(R.id.button_picker_apply)
        val brightness = findViewById<BrightnessSlideBar>(R.id.brightnessSlide)
        colorPicker.attachBrightnessSlider(brightness)
        if (fullColor != null && isFullColor) colorPicker.setInitialColor(fullColor!!)
        if (topColor != null && !isFullColor) colorPicker.setInitialColor(topColor!!)
        showSelectedPanel(true)
        applyBtn.setOnClickListener {
            colorPanel!!.visibility = View.VISIBLE
            colorPanel!!.bringToFront()
        }
        colorPicker.setColorListener(ColorPickListener(colorCallback))
    }

    /**
     * Every sticker is forced to 273×273 without filtering, so a 1024×512 image is squashed into a
     * square. The view gets a generated id, which also becomes the tag used as the sticker's JSON
     * key.
     */
    fun addStickerView(
        drawable: Drawable,
        path: String,
        type: Int,
        posX: Float,
        posY: Float,
    ) {
        drawable.setBounds(0, 0, 273, 273)
        val resized =
            Bitmap.createScaledBitmap(BitmapDrawable(resources, toBitmap(drawable)).bitmap,
                273,
                273,
                false)
        val sticker = KitOverlayItem(BitmapDrawable(resources, resized),
            this,
            Objects.requireNonNull<ConstraintLayout>(rootLayout),
            path,
            type,
            posX,
            posY)
        stickers.add(sticker)
        val lastSticker = stickers.last()
        val activity = lastSticker.activity
        val imageView = ImageView(activity)
        lastSticker.view = imageView
        imageView.id = View.generateViewId()
        lastSticker.tag = lastSticker.view!!.id
        lastSticker.view!!.setImageDrawable(lastSticker.bitmap)
        lastSticker.view!!.alpha = lastSticker.alpha
        lastSticker.view!!.elevation = 30f
        val layout = lastSticker.container
        // The sticker view is added to rootLayout, passed in as the item's container, with
        // elevation 30 so it sits above the preview.
        layout.addView(lastSticker.view)
        // pin the sticker to all four sides of the layout and position it by bias
        val constraintSet = ConstraintSet()
        constraintSet.clone(layout)
        constraintSet.connect(lastSticker.view!!.id, 3, ConstraintSet.PARENT_ID, 3)
        constraintSet.connect(lastSticker.view!!.id, 4, ConstraintSet.PARENT_ID, 4)
        constraintSet.connect(lastSticker.view!!.id, 6, ConstraintSet.PARENT_ID, 6)
        constraintSet.connect(lastSticker.view!!.id, 7, ConstraintSet.PARENT_ID, 7)
        // The biases run from 0 at the start or top edge to 1 at the far edge, so a stored x of
        // 0.5 centres the sticker horizontally.
        constraintSet.getConstraint(lastSticker.view!!.id).layout.horizontalBias = lastSticker.x
        constraintSet.getConstraint(lastSticker.view!!.id).layout.verticalBias = lastSticker.y
        constraintSet.applyTo(layout)
        // The set has already been applied, so the layout's stored constraint set is cleared.
        layout.setConstraintSet(null)
        layout.requestLayout()
        lastSticker.drawable = lastSticker.view!!.drawable
        lastSticker.view!!.bringToFront()
        lastSticker.scaleX = lastSticker.view!!.scaleX
        lastSticker.scaleY = lastSticker.view!!.scaleY
        val stickerView = lastSticker.view!!
        val startRotation = Ref.DoubleRef()
        // The stored rotation is treated as radians and converted to degrees for the view.
        stickerView.rotation = Math.toDegrees(lastSticker.rotation.toDouble()).toFloat()
        val gestureHandler =
            StickerGestureHandler(StickerTransformCallback(lastSticker, stickerView, layout, 26))
        // The Ref holders are mutable boxes passed to StickerTouchListener, which shares the
        // gesture's start values across touch events.
        val startX = Ref.FloatRef()
        val startY = Ref.FloatRef()
        val startScaleX = Ref.FloatRef()
        val startScaleY = Ref.FloatRef()
        val startAngle = Ref.DoubleRef()
        val touchMode = Ref.FloatRef()
        stickerView.setOnTouchListener(StickerTouchListener(activity,
            stickerView,
            gestureHandler,
            lastSticker,
            touchMode,
            startRotation,
            startAngle,
            layout,
            startX,
            startY,
            startScaleX,
            startScaleY))
        // On a television device the sticker also takes generic motion and key input and requests
        // focus, so it can be moved without touch.
        if (DeviceHelper.isTelevision(activity)) {
            stickerView.setOnGenericMotionListener(StickerMotionListener(gestureHandler))
            stickerView.isFocusable = true
            stickerView.isFocusableInTouchMode = true
            stickerView.requestFocus()
            stickerView.setOnKeyListener(StickerKeyListener(gestureHandler, stickerView, lastSticker))
        }
        // StickerSelectTask is posted to the main looper to run 200 ms after the sticker is added.
        Handler(Looper.getMainLooper()).postDelayed(StickerSelectTask(this, 5), 200L)
    }


}
