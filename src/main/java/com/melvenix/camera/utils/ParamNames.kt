/*
 * Runtime field annotation whose value AnnotateNaming uses as the JSON name.
 */
package com.melvenix.camera.utils

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class ParamNames(val value: String)
