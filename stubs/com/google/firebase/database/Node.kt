// Part of the stand-in for Firebase Realtime Database (not served by the registry): the stored tree.
// A node is null (absent), a String, Boolean, Long, Double, or a sorted, unmodifiable map of child
// nodes; a write builds new maps along its path, so a snapshot can keep the nodes it was given.
package com.google.firebase.database

import java.util.Collections
import java.util.SortedMap
import java.util.TreeMap

internal object Node {

    /** The database's key order: keys that are 32-bit integers first, by value, then the others as strings. */
    val keyOrder: Comparator<String> = Comparator { a, b ->
        val ia = a.toIntOrNull()
        val ib = b.toIntOrNull()
        when {
            ia != null && ib != null -> ia.compareTo(ib)
            ia != null -> -1
            ib != null -> 1
            else -> a.compareTo(b)
        }
    }

    /** The database's value order, used by orderByChild: null, false, true, numbers, strings, objects. */
    val valueOrder: Comparator<Any?> = Comparator { a, b ->
        fun rank(v: Any?) = when (v) {
            null -> 0
            false -> 1
            true -> 2
            is Number -> 3
            is String -> 4
            else -> 5
        }
        val ra = rank(a)
        val rb = rank(b)
        when {
            ra != rb -> ra.compareTo(rb)
            a is Number && b is Number -> a.toDouble().compareTo(b.toDouble())
            a is String && b is String -> a.compareTo(b)
            else -> 0
        }
    }

    /** Children with a null value are absent; a map with no children is itself absent. */
    fun mapOf(children: Map<String, Any?>): SortedMap<String, Any>? {
        val sorted = TreeMap<String, Any>(keyOrder)
        children.forEach { (k, v) -> if (v != null) sorted[k] = v }
        return if (sorted.isEmpty()) null else Collections.unmodifiableSortedMap(sorted)
    }

    fun checkKey(key: String) {
        // No length limit is checked here, whereas the real database refuses keys longer than 768
        // bytes of UTF-8.
        if (key.isEmpty() || key.any { it in ".#$[]/" || it.code < 0x20 || it.code == 0x7f }) {
            throw DatabaseException("Invalid key: $key. Keys must not contain '/', '.', '#', '$', '[', or ']'")
        }
    }

    fun segments(path: String): List<String> =
        path.split('/').filter { it.isNotEmpty() }.onEach { checkKey(it) }

    fun get(node: Any?, path: List<String>): Any? {
        var current = node
        for (segment in path) current = (current as? Map<*, *>)?.get(segment) ?: return null
        return current
    }

    /** A copy of [node] with [value] (already serialized) at [path]; nodes off the path are shared. */
    fun set(node: Any?, path: List<String>, value: Any?): Any? {
        if (path.isEmpty()) return value
        val children = LinkedHashMap<String, Any?>()
        (node as? Map<*, *>)?.forEach { (k, v) -> children[k as String] = v }
        children[path[0]] = set(children[path[0]], path.drop(1), value)
        return mapOf(children)
    }

    /** Same as Objects.equals on the stored forms, where 1 and 1.0 are the same number. */
    fun same(a: Any?, b: Any?): Boolean = when {
        a is Number && b is Number -> a.toDouble() == b.toDouble()
        a is Map<*, *> && b is Map<*, *> -> a.size == b.size && a.all { (k, v) -> b.containsKey(k) && same(v, b[k]) }
        else -> a == b
    }
}
