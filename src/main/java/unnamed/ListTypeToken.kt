package unnamed

/**
 * The subclass records List<out TabNote> in its generic superclass, so the element type survives
 * erasure.
 */
class ListTypeToken : TypeReference<List<out TabNote>>()
