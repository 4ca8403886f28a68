/*
 * Reuses MarkView9 as it is and declares no members of its own.
 */
package com.melvenix.camera.watermark.modelview

class MarkView100 : MarkView9()
