package content

/**
 * A catalogue entry the content screens list (a lesson or a loop of the server's catalogues): its
 * id, difficulty, genre, release date, name and click count.
 */
interface ContentItem {
    val id: Int
    val difficulty: Int
    var genre: String
    val date: String
    val name: String
    var count_click: Int
}
