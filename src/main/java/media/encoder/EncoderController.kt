package media.encoder

/**
 * Drives a SurfaceEncoder from a render loop: notifyFrame once per frame put on the input surface
 * moves finished output into the file, stop ends the recording. Once stopped, further calls do
 * nothing.
 */
class EncoderController(private val encoder: SurfaceEncoder) {

    private var stopped = false

    @Synchronized
    fun notifyFrame() {
        if (stopped) return
        encoder.drainEncoder(false)
    }

    @Synchronized
    fun stop() {
        if (stopped) return
        stopped = true
        encoder.release()
    }
}
