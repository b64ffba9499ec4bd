// Stand-in for com.google.firebase.database.DataSnapshot (Firebase Realtime Database is not served
// by the registry): an unchanging copy of the value at one location, as a listener was told it.
package com.google.firebase.database

/**
 * The real DataSnapshot also offers getRef(), getPriority(), hasChild() and getChildrenCount(),
 * which this one lacks.
 */
class DataSnapshot internal constructor(
    /** The last part of the location's path; null for the root. */
    val key: String?,
    private val node: Any?,
    /** The children's order when the snapshot answers a query ordered by a child; else key order. */
    private val childOrder: List<String>? = null,
) {
    fun exists(): Boolean = node != null

    /** The value as HashMap, ArrayList, String, Long, Double or Boolean; null when nothing is stored. */
    fun getValue(): Any? = ClassMapper.toPlain(node)

    /** The value mapped onto [valueType]: a model class (by its properties), a map, list or primitive. */
    fun <T> getValue(valueType: Class<T>): T? = ClassMapper.deserialize(node, valueType)

    /** The snapshot of a location under this one; it does not exist when nothing is stored there. */
    fun child(path: String): DataSnapshot {
        val segments = Node.segments(path)
        return DataSnapshot(segments.lastOrNull() ?: key, Node.get(node, segments))
    }

    val children: Iterable<DataSnapshot>
        get() {
            val map = node as? Map<*, *> ?: return emptyList()
            val keys = childOrder ?: map.keys.map { it as String }
            return keys.map { DataSnapshot(it, map[it]) }
        }

    override fun toString(): String = "DataSnapshot { key = $key, value = ${getValue()} }"
}
