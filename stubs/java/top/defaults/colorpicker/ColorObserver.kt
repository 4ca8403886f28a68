// Stand-in for ColorPicker (top.defaults:colorpicker, not served): the observer ColorPickerView.subscribe takes.
package top.defaults.colorpicker

fun interface ColorObserver {
    fun onColor(color: Int, fromUser: Boolean, shouldPropagate: Boolean)
}
