/*
 * Identifies a lesson by app, lesson number and platform; Gson uses the keys app_id and lesson_id,
 * and platform keeps its own name.
 */
package com.ralvaria.kolb_general.api.dto.lesson

import com.google.gson.annotations.SerializedName

class LessonIdentifierDTO(

    @SerializedName("app_id")
    val appId:String,

    @SerializedName("lesson_id")
    val lessonId:Int,

    val platform:String
)
