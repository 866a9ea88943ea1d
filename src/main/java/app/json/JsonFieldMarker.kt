/*
 * Marker annotation that applies only to fields and carries no values.
 */
package app.json

@Target(AnnotationTarget.FIELD)
annotation class JsonFieldMarker
