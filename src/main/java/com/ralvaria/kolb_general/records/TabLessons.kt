/*
 * A fragment that lists lessons built from the file names in the "examples" assets folder. Each
 * name is split on ";" into four fields: a first string, an integer, a second string and a
 * drawable resource name. The names are sorted by their second field and turned into Lesson
 * objects, which are shown through a LessonAdapter that also receives the DatabaseHelper instance.
 */
package com.ralvaria.kolb_general.records

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvaria.kolb_general.R
import com.ralvaria.kolb_general.lessonscore.DatabaseHelper
import java.io.IOException
import java.util.Arrays

class TabLessons : Fragment() {

	private var lessons: Array<String> = arrayOf()

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val layout = inflater.inflate(R.layout.records_tab_lessons, container, false)
		val listLessons: RecyclerView = layout.findViewById(R.id.listLessons)
		lessons = loadLessonsList()
		val db: DatabaseHelper = DatabaseHelper.getInstance(context)
		val newLessons = arrStringToLessons(lessons)
		setHasOptionsMenu(true)
		// The adapter and layout manager are attached only while the fragment has a context.
		context?.let {
			val adapter = LessonAdapter(newLessons, db, requireContext())
			listLessons.layoutManager = LinearLayoutManager(context)
			listLessons.adapter = adapter
		}
		return layout
	}

	private fun loadLessonsList(): Array<String> {
		var lessons: Array<String>? = null
		try {
			lessons = requireActivity().assets.list("examples")
		} catch (ignored: IOException) { }
		// Sort by the second ";"-separated field of each asset name
		Arrays.sort(lessons, object : Comparator<String> {
			override fun compare(entry1: String, entry2: String): Int {
				val key1 = entry1.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
				val key2 = entry2.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
				// This is a string comparison, so "10" sorts before "9" even though the field is
				// later parsed as an integer.
				return key1[1].compareTo(key2[1])
			}
		})
		return lessons!!
	}

	private fun arrStringToLessons(lessons: Array<String>): List<Lesson> {
		val resLessons: MutableList<Lesson> = ArrayList()
		for(les in lessons) {
			val ls = les.split(";")
			// A name with fewer than four fields throws IndexOutOfBoundsException, and a
			// non-numeric second field throws NumberFormatException. getIdentifier returns 0 when
			// no drawable has that name. The full asset name is passed as the last argument.
			resLessons.add(Lesson(ls[0], null, ls[1].toInt(), ls[2], resources.getIdentifier(ls[3], "drawable", requireContext().packageName), les))
		}
		return resLessons
	}
}
