// Stand-in for RxFFmpeg (io.microshow:rxffmpeg, not served; it carries FFmpeg as a native library): builds the
// argument list of an ffmpeg command.
package io.microshow.rxffmpeg;

import java.util.ArrayList;

public class RxFFmpegCommandList extends ArrayList<String> {

    /** Starts the list with "ffmpeg" and "-y" (overwrite the output), as an ffmpeg command line begins. */
    public RxFFmpegCommandList() {
        add("ffmpeg");
        add("-y");
    }

    public RxFFmpegCommandList append(String arg) {
        add(arg);
        return this;
    }

    public String[] build() {
        return toArray(new String[0]);
    }
}
