/*
 * Pairs a success flag with optional data for ActivityRequest handlers.
 */
package com.melvenix.wms.core

data class ActivityResponse<T>
(val success: Boolean, val data: T?)
