/*
 * Reuses MarkView102's layout and behavior unchanged under another class.
 */
package com.melvenix.camera.watermark.modelview

class MarkView202 : MarkView102()
