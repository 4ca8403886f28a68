package decode

/**
 * How Decoder plays a file.
 */
class DecodeOptions(
    /**
     * Start of the MIME type of the track to decode; the first matching track is used.
     */
    val trackMimePrefix: String = "video/",
    /**
     * Shows each frame at its presentation time (as the clip plays) when true, else as soon as
     * it is decoded.
     */
    val realTime: Boolean = true
)
