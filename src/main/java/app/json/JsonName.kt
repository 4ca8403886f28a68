package app.json

/**
 * The JSON key of a model field; ApiConverterFactory reads and writes the field under this name.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class JsonName(val value: String)
