/*
 * Shows a detail screen for one resource chosen by the launching intent's "type" extra: a kit (0),
 * an item with a thumbnail file (1), a loop (3) or a lesson (4). onCreate fills the image, title
 * and button label for that type, and attaches a click listener that receives this activity. Loop
 * data is awaited on an IO coroutine and handed, with the views, to a LoopCallback. openLesson
 * chooses between an interstitial ad, a rewarded ad or a direct unlock. isUnlocked checks an item
 * id against the stored unlocked loops.
 */
package com.ralvaria.kolb_general

import android.content.pm.ActivityInfo
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.bumptech.glide.Glide
import com.ralvaria.kolb_general.kit.AbstractKitsManager
import java.io.FileInputStream
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.BlockingAction as AdCallback
import unnamed.FallbackAction as AdFallback
import unnamed.AdsHelper
import kotlinx.coroutines.GlobalScope as AppScope
import unnamed.SettingsStore
import unnamed.BaseActivity
import unnamed.ResourceClickListener as ClickAction
import content.ContentItem as Identifiable
import unnamed.Kit
import unnamed.KitClickListener
import unnamed.KitInfo as KitLesson
import unnamed.LessonOpenListener as LessonClickListener
import unnamed.LessonResultAction
import unnamed.LessonsHelper
import unnamed.LoopDetailsCallback as LoopCallback
import unnamed.LoopItem
import com.ralvaria.kolb_general.records.LoopsManager
import unnamed.DailyLessonManager
import kotlin.jvm.internal.Ref.ObjectRef as ValueRef
import unnamed.WindowUtils

open class AbstractOpenResourcesActivity : BaseActivity() {

    var toolbar: Toolbar? = null
    /**
     * A value of -1 marks an intent that was missing or unreadable, and closes the screen.
     */
    var type: Int = DEFAULT_TYPE
    var name: String? = null
    var thumbnail: String? = null
    /**
     * Set only in the type 0 branch; it stays null for the other types.
     */
    var kit: Kit? = null

    /**
     * Final, so subclasses cannot change this setup sequence.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_open_resources)

        WindowUtils.apply(window)
        // Cleared each time this screen is created; nothing in this class sets it back.
        DailyLessonManager.isEnabled = false

        SettingsStore.getInstance(applicationContext).let {
            // With the rotate setting off, the screen is forced to landscape; otherwise
            // orientation is left unchanged.
            if (!it.getDeviceRotate()) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }

        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        toolbar?.setNavigationOnClickListener { finish() }

        val safeMargin = SettingsStore.getInstance(this).getSafeMargin()
        // A margin of zero or less leaves the toolbar's layout padding as it is.
        if (safeMargin > 0) {
            toolbar?.setPadding(safeMargin, 0, safeMargin, 0)
        }

        val image: ImageView = findViewById(R.id.imageResource)
        val txtTitle: TextView = findViewById(R.id.txtTitle)
        val openResources: LinearLayout = findViewById(R.id.open_resources)
        val txtButtonDahs: TextView = findViewById(R.id.txtButtonDahs)


        // A null intent gives -1. A missing extra gives DEFAULT_TYPE, so it falls into the kit
        // branch. An exception while reading the extras is logged and also gives -1.
        type = try {
            if (intent != null)
                intent.getIntExtra("type", DEFAULT_TYPE)
            else
                -1
        } catch (e: Exception) {
            Log.e("err", "parcel_error")
            type = -1
            -1
        }
        if (type == -1) {
            finish()
            // Returning stops the view setup, so a finishing screen never binds listeners.
            return
        }
        // Any other type, such as 2, leaves the layout without a title, label or listener.
        when (type) {
            0 -> try {

                // When extras or "kit" are missing, casting null to Kit throws
                // NullPointerException, which the handler below turns into finish().
                kit = intent.extras?.get("kit") as Kit
                name = kit!!.name
                thumbnail = kit!!.thumbnailPath()

                Glide.with(this).load(thumbnail).placeholder(R.drawable.ic_album_24dp).into(image)

                // A fresh manager with an empty kits list is used here only to read the downloaded
                // kits.
                val manager = AbstractKitsManager().apply {
                    this.kits = ArrayList()
                }

                // The kits are matched by id in a linear scan. A downloaded kit gets a delete
                // label and ClickAction mode 2; any other kit gets a download label and
                // KitClickListener.
                var isDownloaded = false
                for (i in manager.loadDownloadedKits(this)) {
                    if (kit!!.id == i.id) {
                        isDownloaded = true
                        break
                    }
                }

                if (isDownloaded) {
                    supportActionBar?.setTitle(2131951659)
                    txtButtonDahs.setText(R.string.delete)
                    txtTitle.text = name
                    openResources.setOnClickListener(ClickAction(this, 2))
                } else {
                    supportActionBar?.setTitle(2131951659)
                    txtButtonDahs.setText(R.string.download)
                    txtTitle.text = name
                    openResources.setOnClickListener(KitClickListener(this))
                }
            } catch (e: NullPointerException) {
                finish()
            }

            1 -> {
                supportActionBar?.setTitle(2131951924)
                txtButtonDahs.setText(R.string.free_dahs)
                name = intent.getStringExtra("name")
                // Either extra may be null; a null name just gives an empty title.
                thumbnail = intent.getStringExtra("thumbnail")

                // the thumbnail extra holds the path of the image file
                try {
                    // A missing extra or an unreadable file leaves the image empty without ending
                    // the screen.
                    val inputStream = FileInputStream(thumbnail)
                    image.setImageDrawable(Drawable.createFromStream(inputStream, null))
                    inputStream.close()
                } catch (ignored: IOException) {
                } catch (ignored: NullPointerException) {
                }

                txtTitle.text = name
                // Mode 1 here, against mode 2 for a downloaded kit.
                openResources.setOnClickListener(ClickAction(this, 1))
            }

            // Example: kit_id 12399995 becomes "12399995", which splits into "123" and "5", so
            // loopId is 5.
            3 -> try {
                // the loop id follows the "9999" marker in kit_id
                val loopId = Integer.parseInt(
                    intent.getIntExtra("kit_id", 0).toString().split("9999")[1]
                )

                // Starts empty and is handed to LoopCallback together with the id and the views.
                val loopRef = ValueRef<LoopItem?>()

                // Ensure LoopsManager is initialized
                LoopsManager.init(this)
                val loopsMgr = LoopsManager.instance
                    ?: throw IllegalStateException("LoopsManager not initialized. Call LoopsManager.init(appContext) first.")

                val dtoMap = LoopCallback(
                    loopRef,
                    this@AbstractOpenResourcesActivity,
                    loopId,
                    image,
                    txtButtonDahs,
                    txtTitle,
                    openResources
                )

                // The wait runs off the main thread. If dtoMapAsync or its result is null, the
                // callback never runs and the views stay as laid out. Otherwise the callback is
                // invoked on an IO thread.
                CoroutineScope(Dispatchers.IO).launch {
                    loopsMgr.dtoMapAsync?.await()?.let(dtoMap)
                }
            } catch (e: NullPointerException) {
                finish()
            }

            // Example: kit_id 48888012 splits into "4" and "012", and parseInt gives audioId 12.
            4 -> try {
                // the lesson id follows the "8888" marker in kit_id
                val audioId = Integer.parseInt(
                    intent.getIntExtra("kit_id", 0).toString().split("8888")[1]
                )

                // Lessons are searched in kitLessons, then defaultLessons, then the DTO lessons.
                // The first match wins, and listener mode 0, 1 or 2 records which list it came
                // from.
                var k: KitLesson? = null

                for (kit in LessonsHelper.getInstance(this).kitLessons) {
                    if (audioId == kit.id) {
                        k = kit
                        break
                    }
                }
                if (k != null) {
                    // Example: resourceName "Blue Kit.png" becomes "Blue_Kit.png", then
                    // "Blue_Kit", then "blue_kit". getIdentifier returns 0 when no drawable has
                    // that name.
                    val resourceId = resources.getIdentifier(
                        k.resourceName.replace(" ", "_").split(".png")[0].lowercase(Locale.ROOT),
                        "drawable",
                        packageName
                    )
                    Glide.with(this).load(resourceId).placeholder(R.drawable.ic_album_24dp)
                        .into(image)
                    name = "Lesson: " + k.name

                    txtTitle.text = name
                    supportActionBar?.setTitle(2131951659)

                    // Unlocked lesson ids are stored as strings, so the id is compared as text.
                    if (SettingsStore.getInstance(this@AbstractOpenResourcesActivity).unlockedLessons
                            .contains(audioId.toString())
                    )
                        txtButtonDahs.text = getString(R.string.open)
                    else
                        txtButtonDahs.text = getString(R.string.download).uppercase()
                    openResources.setOnClickListener(LessonClickListener(0, k, this))
                } else {
                    for (defaultLesson in LessonsHelper.getInstance(this).defaultLessons) {
                        if (audioId == defaultLesson.id) {
                            k = defaultLesson
                            break
                        }
                    }
                    if (k != null) {
                        // Unlike kit lessons, the name only gets "_lesson" appended and is not
                        // normalized.
                        val resourceId =
                            resources.getIdentifier(
                                (k.resourceName + "_lesson"),
                                "drawable",
                                packageName
                            )
                        Glide.with(this).load(resourceId).placeholder(R.drawable.ic_album_24dp)
                            .into(image)
                        name = getString(R.string.difficulty) + ": " + k.name

                        txtTitle.text = name
                        supportActionBar?.setTitle(2131951659)

                        // Default lessons always show the open label, with no unlock check.
                        txtButtonDahs.text = getString(R.string.open).uppercase()
                        openResources.setOnClickListener(LessonClickListener(1, k, this))
                    } else {
                        // lessons from the lessons DTO
                        for (l in LessonsHelper.getInstance(this).lessonsDto?.lessons ?: emptyList()) {
                            if (audioId == l.id) {
                                k = l
                                break
                            }
                        }
                        if (k != null) {
                            val resourceId =
                                resources.getIdentifier(
                                    (k.resourceName + "_lesson"),
                                    "drawable",
                                    packageName
                                )
                            Glide.with(this).load(resourceId).placeholder(R.drawable.ic_album_24dp)
                                .into(image)
                            name = getString(R.string.difficulty) + ": " + k.name

                            txtTitle.text = name
                            supportActionBar?.setTitle(2131951659)

                            // DTO lessons always show the download label. A lesson found in no
                            // list leaves the views unfilled.
                            txtButtonDahs.text = getString(R.string.download).uppercase()
                            openResources.setOnClickListener(LessonClickListener(2, k, this))
                        }
                    }
                }
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * useInterstitial takes precedence over useReward. An unlocked lesson shows an interstitial
     * with action mode 2. A locked one shows a rewarded ad with mode 0. useReward alone unlocks
     * with no ad, and neither flag gives an interstitial with mode 1.
     */
    fun openLesson(lesson: KitLesson, useReward: Boolean, useInterstitial: Boolean) {
        if (!LessonsHelper.getInstance(this).canOpen(this, lesson)) return

        if (useInterstitial) {
            if (SettingsStore.getInstance(this).unlockedLessons
                    .contains(lesson.id.toString() + "")) {
                val action = LessonResultAction(2, lesson, this)
                val callback = AdCallback(action, 2)
                // GlobalScope launches are not tied to this activity and keep running after it
                // finishes.
                AppScope.launch {
                    AdsHelper.showInterstitial(
                        this@AbstractOpenResourcesActivity,
                        "INTERSTITIAL_ON_LESSON_START",
                        callback
                    )
                }
            } else {
                val action = LessonResultAction(0, lesson, this)
                val fallback = AdFallback(2)
                AppScope.launch {
                    AdsHelper.showRewarded(
                        this@AbstractOpenResourcesActivity,
                        "REWARD_ON_UNLOCK_LESSON",
                        action,
                        fallback
                    )
                }
            }
        } else if (useReward) {
            LessonsHelper.getInstance(this).unlock(this, lesson)
        } else {
            val action = LessonResultAction(1, lesson, this)
            val callback = AdCallback(action, 2)
            AppScope.launch {
                AdsHelper.showInterstitial(
                    this@AbstractOpenResourcesActivity,
                    "INTERSTITIAL_ON_LESSON_START",
                    callback
                )
            }
        }
    }

    /**
     * Compares the item id as text against each stored unlocked loop and returns true on the first
     * match.
     */
    fun isUnlocked(item: Identifiable): Boolean {
        SettingsStore.getInstance(this).loopsUnlocked.let {
            // todo make into a better search
            for (s in it) if (s == item.id.toString()) return true
        }
        return false
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
