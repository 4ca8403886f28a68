/*
 * Represents a JVM member as a name and a descriptor in two text forms, and toString is final so
 * it always gives asString.
 */
package app.metadata

/** JVM member signatures: a method (name + descriptor) or a field (name:descriptor). */

sealed class JvmMemberSignature {
    abstract val name: String
    abstract val desc: String

    abstract fun asString(): String

    final override fun toString(): String = asString()

    data class MethodSignature(
        override val name: String,
        override val desc: String
    ) : JvmMemberSignature() {

        // A method joins with nothing between, so ("get", "()I") gives "get()I".
        override fun asString(): String = name + desc
    }

    data class FieldSignature(
        val nameText: String,
        val descText: String
    ) : JvmMemberSignature() {
        override val name: String get() = nameText
        override val desc: String get() = descText

        /**
         * A field joins with a colon, so ("x", "I") gives "x:I".
         */
        override fun asString(): String = "$nameText:$descText"
    }
}
