package com.melvenix.camera.page

import com.melvenix.camera.page.video.VideoRecorder

object IsRecordingCheck : Function0<Boolean> {
    override fun invoke(): Boolean {
        // True while the recorder is recording or paused; any other state counts as false.
        return (VideoRecorder.getState() == VideoRecorder.STATE_RECORDING
                || VideoRecorder.getState() == VideoRecorder.STATE_PAUSED)
    }
}
