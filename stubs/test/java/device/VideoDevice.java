// Stand-in for the video device layer under Robolectric: GPU, hardware video codec, screen surface, microphone, display.
// It has to be Robolectric shadows, so it is on the tests' classpath only. Robolectric gives EGL handles (ShadowEGL14), byte-buffer
// codecs (ShadowMediaCodec), a MediaMuxer writing the samples to its file and SurfaceTexture frame events; this adds the
// wiring between them: a codec's input Surface, a Surface behind each SurfaceView, eglSwapBuffers on a window surface
// handing the frame to the codec behind it at the time set by eglPresentationTimeANDROID, the end of input, and a decoder
// rendering into a SurfaceTexture. There is no GPU, so no pixels: a swapped frame reaches the encoder as the record
// "frame <n> <ptsUs>\n". Files read with MediaExtractor (ShadowMediaExtractor.addTrack) carry no index, so their sample
// times run through a track in step with its bytes. The microphone gives silence at its sample rate; playFrames runs
// the display one vsync at a time.
// Use with @Config(shadows = {VideoDevice.Codec.class, VideoDevice.Egl.class, VideoDevice.EglExtension.class,
// VideoDevice.Extractor.class, VideoDevice.Screen.class}).
package device;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.opengl.EGLConfig;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGL14;
import android.opengl.EGLSurface;
import android.os.IBinder;
import android.os.Looper;
import android.view.Choreographer;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEGL14;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowSurface;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

public final class VideoDevice {
    private static final Map<Surface, MediaCodec> inputSurfaces = Collections.synchronizedMap(new IdentityHashMap<>());
    private static final Map<EGLSurface, Object> windows = Collections.synchronizedMap(new IdentityHashMap<>());
    private static final Map<EGLSurface, Long> frameTimes = Collections.synchronizedMap(new IdentityHashMap<>());

    /** The format of every encoder configured so far (what the app asked the hardware for). */
    public static final List<MediaFormat> encoderFormats = Collections.synchronizedList(new ArrayList<>());

    private VideoDevice() {
    }

    /** A microphone: silence, delivered at the pace of the recording's sample rate (a real one blocks until it has it). */
    public static void installMicrophone() {
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInDirectBuffer(ByteBuffer buffer, int sizeInBytes, boolean isBlocking) {
                int n = Math.min(buffer.remaining(), sizeInBytes);
                buffer.put(new byte[n]);
                try {
                    Thread.sleep(n * 1000L / (2L * record.getChannelCount() * record.getSampleRate()));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return n;
            }
        });
    }

    /**
     * Runs the display for up to [frames] vsyncs or until done: the main looper's clock stops at each vsync time until
     * the other threads' loopers (render, decode) have handled what is due, so a frame handled at once is on time, as
     * on a device.
     */
    public static void playFrames(int frames, BooleanSupplier done) {
        ShadowChoreographer.setPaused(true); // a vsync comes when the clock reaches it, not by pushing the clock on
        for (int i = 0; i < frames && !done.getAsBoolean(); i++) {
            boolean[] vsync = {false};
            Choreographer.getInstance().postFrameCallback(t -> vsync[0] = true);
            while (!vsync[0]) Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                if (looper != Looper.getMainLooper() && looper.getThread().isAlive()) Shadows.shadowOf(looper).idle();
            }
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static void configured(String[] keys, Object[] values, int flags) {
        if ((flags & MediaCodec.CONFIGURE_FLAG_ENCODE) == 0) return;
        MediaFormat format = new MediaFormat();
        for (int i = 0; i < keys.length; i++) {
            Object v = values[i];
            if (v instanceof Integer) format.setInteger(keys[i], (Integer) v);
            else if (v instanceof Long) format.setLong(keys[i], (Long) v);
            else if (v instanceof Float) format.setFloat(keys[i], (Float) v);
            else if (v instanceof String) format.setString(keys[i], (String) v);
        }
        encoderFormats.add(format);
    }

    @Implements(MediaCodec.class)
    public static class Codec extends ShadowMediaCodec {
        @RealObject
        private MediaCodec codec;
        private Surface output;
        private int frames;
        private long lastPtsUs;

        /** An encoder's input: what an EGL window surface over it swaps goes into this codec. */
        @Implementation
        protected Surface createInputSurface() {
            Surface surface = new Surface(new SurfaceTexture(0));
            inputSurfaces.put(surface, codec);
            return surface;
        }

        @Implementation
        protected void signalEndOfInputStream() {
            queue(new byte[0], lastPtsUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
        }

        @Override
        @Implementation
        protected void native_configure(String[] keys, Object[] values, Surface surface, MediaCrypto crypto, int flags) {
            output = surface;
            configured(keys, values, flags);
            super.native_configure(keys, values, surface, crypto, flags);
        }

        @Override
        @Implementation
        protected void native_configure(String[] keys, Object[] values, Surface surface, MediaCrypto crypto, IBinder binder, int flags) {
            output = surface;
            configured(keys, values, flags);
            super.native_configure(keys, values, surface, crypto, binder, flags);
        }

        @Override
        @Implementation
        protected void native_configure(String[] keys, Object[] values, Surface surface, MediaCrypto crypto, Object descrambler, int flags) {
            output = surface;
            configured(keys, values, flags);
            super.native_configure(keys, values, surface, crypto, descrambler, flags);
        }

        /** A decoder rendering a frame into a SurfaceTexture's Surface: the texture hears of a new frame. */
        @Override
        @Implementation
        protected void releaseOutputBuffer(int index, boolean render) {
            super.releaseOutputBuffer(index, render);
            SurfaceTexture texture = render && output != null ? ((ShadowSurface) Shadow.extract(output)).getSurfaceTexture() : null;
            if (texture != null) {
                ReflectionHelpers.callStaticMethod(SurfaceTexture.class, "postEventFromNative",
                        ClassParameter.from(WeakReference.class, new WeakReference<>(texture)));
            }
        }

        void frame(long ptsUs) {
            lastPtsUs = ptsUs;
            queue(("frame " + ++frames + " " + ptsUs + "\n").getBytes(StandardCharsets.US_ASCII), ptsUs, 0);
        }

        /** A frame finding every input buffer taken is dropped, as by a busy encoder. */
        private void queue(byte[] data, long ptsUs, int flags) {
            int index = codec.dequeueInputBuffer(0);
            if (index < 0) return;
            ByteBuffer in = codec.getInputBuffer(index);
            in.clear();
            in.put(data);
            codec.queueInputBuffer(index, 0, data.length, ptsUs, flags);
        }
    }

    @Implements(EGL14.class)
    public static class Egl extends ShadowEGL14 {
        @Implementation
        protected static EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object window, int[] attributes, int offset) {
            EGLSurface surface = ShadowEGL14.eglCreateWindowSurface(display, config, window, attributes, offset);
            windows.put(surface, window);
            return surface;
        }

        @Implementation
        protected static boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface) {
            MediaCodec encoder = inputSurfaces.get(windows.get(surface));
            if (encoder != null) {
                Long ns = frameTimes.get(surface);
                ((Codec) Shadow.extract(encoder)).frame((ns != null ? ns : System.nanoTime()) / 1000);
            }
            return true;
        }
    }

    @Implements(EGLExt.class)
    public static class EglExtension {
        @Implementation
        protected static boolean eglPresentationTimeANDROID(EGLDisplay display, EGLSurface surface, long nsecs) {
            frameTimes.put(surface, nsecs);
            return true;
        }
    }

    @Implements(MediaExtractor.class)
    public static class Extractor extends ShadowMediaExtractor {
        @Implementation
        protected long getSampleTime() {
            int track = ReflectionHelpers.getField(this, "selectedTrackIndex");
            if (track < 0) return -1;
            int position = ((int[]) ReflectionHelpers.getField(this, "trackSampleReadPositions"))[track];
            byte[] data = ReflectionHelpers.getField(((List<?>) ReflectionHelpers.getField(this, "tracks")).get(track), "sampleData");
            if (position >= data.length) return -1;
            return position * getTrackFormat(track).getLong(MediaFormat.KEY_DURATION) / data.length;
        }
    }

    /** The screen: a SurfaceView's holder has a Surface (Robolectric's has none), as once its window showed it. */
    @Implements(SurfaceView.class)
    public static class Screen extends ShadowSurfaceView {
        private final Surface surface = new Surface(new SurfaceTexture(0));
        private final SurfaceHolder holder = new FakeSurfaceHolder() {
            @Override
            public Surface getSurface() {
                return surface;
            }
        };

        @Override
        @Implementation
        protected SurfaceHolder getHolder() {
            return holder;
        }
    }
}
