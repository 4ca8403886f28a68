/*
 * Holds shared Fields from Fields.Factory. defaultNullable must be declared before
 * defaultCollection, which is placed after it.
 */
package app.metadata

import app.metadata.base.Fields

/** Shared fields; [defaultCollection] is placed after [defaultNullable]. */

object KotlinTypes {
    val defaultPrimitive = Fields.Factory.first()
    val defaultNullable = Fields.Factory.first()
    val defaultCollection = Fields.Factory.after(defaultNullable)

    /**
     * Each read returns the same field as defaultPrimitive.
     */
    val defaultType: Fields.Field
        get() = defaultPrimitive
}
