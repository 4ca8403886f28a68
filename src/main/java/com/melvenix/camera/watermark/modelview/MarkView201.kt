/*
 * Reuses MarkView101's layout and behavior unchanged under another class.
 */
package com.melvenix.camera.watermark.modelview

class MarkView201 : MarkView101()
