package db

/** The fields a downloaded loop shares with the app's other downloaded content. */
interface j_2 {
    val id: Int
    val genre: String
    val date: String
    val name: String
    val count_click: Int
}
