package media.encoder

/**
 * An encoder fed through an input Surface that writes into its own muxer (VideoEncoder2,
 * AvEncoder): what EncoderController drives.
 */
interface SurfaceEncoder {
    /**
     * Moves encoded output to the muxer. With endOfStream the end of input is signalled first.
     */
    fun drainEncoder(endOfStream: Boolean)

    /**
     * Ends the stream, closes the file and frees the codec and muxer.
     */
    fun release()
}
