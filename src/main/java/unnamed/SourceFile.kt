package unnamed

import java.io.File

/** A file a player reads from; a temporary one is a copy the player deletes once loaded. */
class SourceFile(val file: File, val temporary: Boolean)
