package com.melvenix.camera.page

import com.melvenix.camera.page.video.VideoRecorder

object IsRecordingCheck : Function0<Boolean> {
    override fun invoke(): Boolean {
        // True while the recorder state is 1 or 2; any other state counts as false.
        return (VideoRecorder.getState() == 1
                || VideoRecorder.getState() == 2)
    }
}
