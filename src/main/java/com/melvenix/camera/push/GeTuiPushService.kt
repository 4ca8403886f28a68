/*
 * Subclasses the push SDK's PushService without adding any behaviour of its own.
 */
package com.melvenix.camera.push

import com.igexin.sdk.PushService

class GeTuiPushService : PushService()
