/*
 * Holds a picked place with its coordinates, address and title; equality looks only at the title
 * and address text, ignoring case and coordinates.
 */
package com.melvenix.camera.watermark.model

data class AddressModel(
    var lat:Double = 0.0,
    var long:Double = 0.0,
    var address:String? = "",
    var title:String? = null
){
    private fun value(): String {
        return "$title $address"
    }

    override fun equals(other: Any?): Boolean {
        return if(other is AddressModel){
            this.value().equals(other.value(), true)
        }else{
            false
        }
    }

    override fun hashCode(): Int {
        // Case-folds each character, so strings that are equal ignoring case also hash alike.
        return value().map { it.uppercaseChar().lowercaseChar() }.hashCode()
    }
}
