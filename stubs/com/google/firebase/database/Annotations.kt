// Stand-in for the mapping annotations of Firebase Realtime Database (com.google.firebase.database),
// which the registry does not serve. ClassMapper reads them when it turns the stored tree into the
// app's model classes and back.
package com.google.firebase.database

/** The key a property is stored under, when it differs from the property's own name. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
annotation class PropertyName(val value: String)

/** A property that is neither written to nor read from the database. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
annotation class Exclude

/** Stored keys that match no property of the class are skipped without a warning. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class IgnoreExtraProperties
