/*
 * Base type for WebView clients in this package; adds no behavior yet.
 */
package com.melvenix.camera.page.web

import android.webkit.WebViewClient

abstract class WebViewClientBase : WebViewClient()
