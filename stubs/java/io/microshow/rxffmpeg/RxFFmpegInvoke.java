// Stand-in for RxFFmpeg (io.microshow:rxffmpeg, not served; it carries FFmpeg as a native library, which cannot
// run here). runCommand does not re-encode: it copies the input ("-i <file>") to the output (the last argument)
// unchanged, so filters such as a rotation are not applied. It reports progress, then onFinish, or onError when
// the command names no input/output or the copy fails (progressTime is not known and stays 0). It runs on the
// calling thread like the real call.
package io.microshow.rxffmpeg;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class RxFFmpegInvoke {
    private static final RxFFmpegInvoke instance = new RxFFmpegInvoke();

    public interface IFFmpegListener {
        void onFinish();

        void onProgress(int progress, long progressTime);

        void onCancel();

        void onError(String message);
    }

    public static RxFFmpegInvoke getInstance() {
        return instance;
    }

    /** Runs the command; answers 0 when done, 1 on error. */
    public int runCommand(String[] command, IFFmpegListener listener) {
        String input = null;
        for (int i = 0; i + 1 < command.length; i++) {
            if ("-i".equals(command[i])) input = command[i + 1];
        }
        String output = command.length > 0 ? command[command.length - 1] : null;
        if (input == null || output == null || output.equals(input) || output.startsWith("-")) {
            if (listener != null) listener.onError("command needs -i <input> and an output file");
            return 1;
        }
        File in = new File(input);
        File out = new File(output);
        long total = in.length();
        try (InputStream is = new FileInputStream(in); OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[64 * 1024];
            long copied = 0;
            int lastProgress = -1;
            int n;
            while ((n = is.read(buffer)) > 0) {
                os.write(buffer, 0, n);
                copied += n;
                int progress = total > 0 ? (int) (copied * 100 / total) : 100;
                if (progress != lastProgress && listener != null) {
                    listener.onProgress(progress, 0);
                    lastProgress = progress;
                }
            }
            if (lastProgress != 100 && listener != null) listener.onProgress(100, 0);
        } catch (IOException e) {
            out.delete();
            if (listener != null) listener.onError(e.getMessage());
            return 1;
        }
        if (listener != null) listener.onFinish();
        return 0;
    }
}
