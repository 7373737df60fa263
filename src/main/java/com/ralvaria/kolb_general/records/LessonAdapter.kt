/*
 * Shows lessons in a RecyclerView and turns a tap into an Activity result. Each bind fills the
 * thumbnail, name and level stars at once. It then reads the lesson's score and star value from
 * DatabaseHelper on a new thread and posts back to add them, set the button background by unlock
 * state and attach click handlers. A per-holder bindToken lets a post from an outdated bind drop
 * itself. The context must be an Activity, because playLesson and launchLesson cast it and finish
 * it.
 */
package com.ralvaria.kolb_general.records

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralvaria.kolb_general.CommonPreferences
import com.ralvaria.kolb_general.Interstitial
import com.ralvaria.kolb_general.R
import com.ralvaria.kolb_general.Reward
import com.ralvaria.kolb_general.lessonscore.DatabaseHelper
import java.text.NumberFormat
import java.util.Locale

class LessonAdapter(private val lessons: List<Lesson>, private val database: DatabaseHelper,
                    private val context: Context
) : RecyclerView.Adapter<LessonAdapter.LessonViewHolder>() {

    private var NORMAL_CELL = 0
    private val NATIVE_AD = 1

    /**
     * Every position gets NORMAL_CELL, so all rows share one view type and the lesson_row layout.
     */
    override fun getItemViewType(position: Int): Int {
        return NORMAL_CELL
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LessonViewHolder {

        val cardView: View = LayoutInflater.from(parent.context).inflate(R.layout.lesson_row, parent, false)
        return LessonViewHolder(cardView)
    }

    override fun onBindViewHolder(holder: LessonViewHolder, position: Int) {
        val lesson = lessons[position]

        holder.bind(lesson)
    }

    override fun getItemCount(): Int = lessons.size

    open inner class LessonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Counts binds and recycles; a score post compares the value it captured with this one and
         * quits if they differ.
         */
        private var bindToken = 0

        /**
         * Runs on recycle and removes the star and score views an earlier bind added. It also
         * bumps the token, so a pending post holding token 3 finds 4 and returns early.
         */
        open fun bindPrepare() {
            itemView.findViewById<LinearLayout>(R.id.layout_name_dificult).removeAllViews()
            bindToken++
        }

        open fun bind(lesson: Lesson) {
            val token = ++bindToken
            val thumbnail = itemView.findViewById<ImageView>(R.id.imageThumbnail)
            val textName = itemView.findViewById<TextView>(R.id.textName)
            val layoutStars = itemView.findViewById<LinearLayout>(R.id.layoutStars)
            val fundoLayout = itemView.findViewById<LinearLayout>(R.id.fundoLayout)

            // thumbnail and level are forced non-null here, so a Lesson missing either throws
            // before any view is filled.
            thumbnail.setImageResource(lesson.thumbnail!!)
            textName.text = lesson.name

            val levelByLesson = getLevelByLesson(lesson.level!!)
            if (levelByLesson != null)
                layoutStars.setBackgroundResource(levelByLesson)

            val layoutButtonLesson = itemView.findViewById<LinearLayout>(R.id.layoutButtonLesson)
            val imageButtonLesson = itemView.findViewById<LinearLayout>(R.id.imageButtonLesson)

            // Scores are read off the main thread, then the row is filled in on it
            Thread {

                // Runs on the worker thread; below, index 0 is used as the score and index 1 as
                // the star value.
                val starAndScoreByLessonName = database.getStarAndScoreByLessonName(lesson.name)

                Handler(Looper.getMainLooper()).post {
                    // Drops this result when the holder was rebound or recycled after this bind
                    // started.
                    if (token != bindToken) return@post

                    try {

                        // The star value is rounded and reduced by one to index this array: 2.6
                        // rounds to 3 and picks ic_star_score_3_tab. A value rounding outside 1 to
                        // 5 throws and is logged by the catch.
                        val sgtArr = intArrayOf(
                                R.drawable.ic_star_score_1_tab, R.drawable.ic_star_score_2_tab,
                                R.drawable.ic_star_score_3_tab, R.drawable.ic_star_score_4_tab,
                                R.drawable.ic_star_score_5_tab
                        )

                        val layout_name_dificult = itemView.findViewById<LinearLayout>(R.id.layout_name_dificult)

                        if (starAndScoreByLessonName[1] != null && starAndScoreByLessonName[1]!! > 0) {

                            val linearLayoutParams = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                            )

                            linearLayoutParams.setMargins(20, 3, 0, 0)

                            val imageView = ImageView(context)
                            imageView.setImageResource(sgtArr[Math.round(starAndScoreByLessonName[1]!!) - 1])

                            layout_name_dificult.addView(imageView)

                            imageView.layoutParams = linearLayoutParams

                            // The size is set after the params are attached, overriding
                            // WRAP_CONTENT; getDimension returns pixels and toInt truncates the
                            // fraction.
                            imageView.layoutParams.height = context.resources
                                    .getDimension(R.dimen.imageview_score_height).toInt()

                            imageView.layoutParams.width = context.resources
                                    .getDimension(R.dimen.imageview_score_width).toInt()
                        }

                        if (starAndScoreByLessonName[0] != null) {
                            val linearLayoutParams = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                            )

                            linearLayoutParams.setMargins(10, 6, 0, 0)
                            val textView = TextView(context)

                            // Always shows two decimals in the device locale: 7.5 appears as 7.50,
                            // or 7,50 where the comma is the separator.
                            val numberFormat = NumberFormat.getInstance(Locale.getDefault())
                            numberFormat.maximumFractionDigits = 2
                            numberFormat.minimumFractionDigits = 2

                            textView.text = numberFormat.format(starAndScoreByLessonName[0])
                            textView.setTypeface(null, Typeface.BOLD)
                            textView.layoutParams = linearLayoutParams
                        textView .setTextColor(ContextCompat.getColor(context, R.color.main_text))

                            layout_name_dificult.addView(textView)
                        }

                    } catch (e: Exception) {
                        // A failure here only skips the score views; the button background and
                        // click handlers below are still set.
                        Log.e("lesson_recycler", "getCustomView: ${e.message}")
                    }

                    // The reward background applies only while the lesson isn't in lessonsUnlocked
                    // and isRkadl is false; a null lesson name throws here.
                    if (!CommonPreferences.getInstance(context).lessonsUnlocked.contains(lesson.name!!) &&
                            !CommonPreferences.getInstance(context).isRkadl

                    ) {
                        imageButtonLesson.setBackgroundResource(R.drawable.bt_reward)

                    } else imageButtonLesson.setBackgroundResource(R.drawable.lesson_cell)


                    // The row, its background and the button all start the same playLesson flow,
                    // attached only after the token check passes.
                    layoutButtonLesson.setOnClickListener {
                        playLesson(lesson)
                    }


                    fundoLayout.setOnClickListener {
                        playLesson(lesson)
                    }


                    imageButtonLesson.setOnClickListener {
                            playLesson(lesson)
                    }
                }



            }.start()
        }



        /**
         * Maps levels 1 to 5 to star drawables; any other level, such as 0 or 7, gets ic_star5.
         */
        fun getLevelByLesson(level: Int): Int? =
                ( mapOf(
                        1 to R.drawable.ic_star1,
                        2 to R.drawable.ic_star2,
                        3 to R.drawable.ic_star3,
                        4 to R.drawable.ic_star4,
                        5 to R.drawable.ic_star5
                ))[level] ?: R.drawable.ic_star5
    }


    /**
     * Unlocked lessons go through Interstitial before launching. Locked ones go through Reward,
     * which either unlocks and launches the lesson or ends the Activity with result 1005.
     */
    private fun playLesson(lesson: Lesson) {

        val playLesson = Runnable {
            launchLesson(lesson.file!!)
        }
        if (CommonPreferences.getInstance(context).lessonsUnlocked.contains(lesson.name!!)) {

            Interstitial        // เพิ่ม interstitial
                    .maybeShowInterstitialOnLessonStart(context as Activity )
                    {
                        playLesson.run()
                        Interstitial.skipNextInterstitial = true
                    }

        } else {

            Reward.maybeShowRewardx(context as Activity,
                    {
                        // The unlock is saved before launching, so next time this lesson takes the
                        // interstitial path.
                        CommonPreferences.getInstance(context).addLessonUnlocked(lesson.name!!)
                        playLesson.run()
                    },
                    {
                        (context as Activity).setResult(1005)
                        (context as Activity).finish()
                    }
            )
        }
    }

    /**
     * Hands the lesson file back to the caller as RESULT_PLAY_LESSON_EXTRA with result code 1002
     * and closes this Activity; it does not start the lesson itself.
     */
    private fun launchLesson(lesson: String) {
        val intent = Intent()
        intent.putExtra("RESULT_PLAY_LESSON_EXTRA", lesson)
        (context as Activity).setResult(1002, intent)
        (context as Activity).finish()
    }


    /**
     * Views recycled while a score thread is still running ignore its result when it posts back.
     */
    override fun onViewRecycled(holder: LessonViewHolder) {

            // bind adds views to layout_name_dificult without clearing it, so they are removed
            // here before the holder is reused.
            holder.bindPrepare()

    }

}
