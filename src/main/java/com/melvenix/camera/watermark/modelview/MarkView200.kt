/*
 * Reuses MarkView9's layout and behavior unchanged under another class.
 */
package com.melvenix.camera.watermark.modelview

class MarkView200 : MarkView9()
