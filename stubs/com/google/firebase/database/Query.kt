// Stand-in for com.google.firebase.database.Query (Firebase Realtime Database is not served by the
// registry): a location, optionally ordered by a child and limited to one value of it.
package com.google.firebase.database

open class Query internal constructor(internal val db: FirebaseDatabase, internal val spec: QuerySpec) {

    fun orderByChild(path: String): Query {
        check(spec.orderByChild == null) { "You can't combine multiple orderBy calls!" }
        return Query(db, spec.copy(orderByChild = Node.segments(path)))
    }

    fun equalTo(value: String?): Query = filter(value)

    fun equalTo(value: Double): Query = filter(value)

    fun equalTo(value: Boolean): Query = filter(value)

    /** Not in the real SDK, which takes numbers as Double; the app's code passes Int ids. */
    fun equalTo(value: Int): Query = filter(value.toDouble())

    private fun filter(value: Any?): Query {
        // The real SDK lets equalTo run without an orderBy call, ordering and filtering by
        // priority, but this stub throws.
        check(spec.orderByChild != null) { "equalTo needs orderByChild first" }
        check(!spec.hasEqualTo) { "Can't call equalTo() multiple times" }
        return Query(db, spec.copy(hasEqualTo = true, equalTo = value))
    }

    /** Fires now with the current value and again on every change; returns [listener] for removal. */
    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        db.repo.listen(spec, listener, single = false)
        return listener
    }

    fun addListenerForSingleValueEvent(listener: ValueEventListener) {
        db.repo.listen(spec, listener, single = true)
    }

    /** Removes [listener] as added to this same location and query. */
    fun removeEventListener(listener: ValueEventListener) {
        db.repo.unlisten(spec, listener)
    }
}
