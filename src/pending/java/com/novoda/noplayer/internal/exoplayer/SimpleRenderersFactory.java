/*
 * Builds the ordered renderer array ExoPlayer plays through: a MediaCodec video renderer, a
 * MediaCodec audio renderer, a text renderer and a metadata renderer, in that order. When the
 * extension mode is non-zero, optional extension decoders are looked up by class name and inserted
 * next to the matching platform renderer. Because the constructor sets the mode to 0, the array
 * holds just those four. All renderers share the caller's DRM session manager, event handler and
 * listeners, while codec choice and subtitle decoding come from the constructor.
 */
package com.novoda.noplayer.internal.exoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.audio.AudioCapabilities;
import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.audio.MediaCodecAudioRenderer;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.metadata.MetadataRenderer;
import com.google.android.exoplayer2.text.SubtitleDecoderFactory;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.text.TextRenderer;
import com.google.android.exoplayer2.video.MediaCodecVideoRenderer;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.lang.reflect.Constructor;
import java.util.ArrayList;

final class SimpleRenderersFactory implements RenderersFactory {

    private final Context context;
    private final int extensionRendererMode;
    private final long allowedVideoJoiningTimeMs;
    private final MediaCodecSelector mediaCodecSelector;

    private final SubtitleDecoderFactory subtitleDecoderFactory;

    /**
     * Callers choose only the codec selector and the subtitle decoder factory; the extension mode
     * and the 5000 ms joining time are fixed here.
     */
    SimpleRenderersFactory(Context context, MediaCodecSelector mediaCodecSelector, SubtitleDecoderFactory subtitleDecoderFactory) {
        this.context = context;
        // 0 disables the extension renderers
        this.extensionRendererMode = 0;
        // The longest time, in milliseconds, the video renderer may spend trying to join playback
        // already in progress without a gap.
        this.allowedVideoJoiningTimeMs = 5000L;
        this.mediaCodecSelector = mediaCodecSelector;
        this.subtitleDecoderFactory = subtitleDecoderFactory;
    }

    @Override
    public final Renderer[] createRenderers(Handler eventHandler,
                                            VideoRendererEventListener videoRendererEventListener,
                                            AudioRendererEventListener audioRendererEventListener,
                                            TextOutput textRendererOutput,
                                            MetadataOutput metadataRendererOutput,
                                            @Nullable DrmSessionManager<FrameworkMediaCrypto> drmSessionManager) {
        ArrayList<Renderer> renderersList = new ArrayList();
        Context context = this.context;
        MediaCodecSelector mediaCodecSelector = this.mediaCodecSelector;
        long allowedVideoJoiningTimeMs = this.allowedVideoJoiningTimeMs;
        int videoExtensionMode = this.extensionRendererMode;
        // false makes video wait for DRM keys before rendering clear samples; 50 is the number of
        // dropped frames after which the listener is told.
        renderersList.add(new MediaCodecVideoRenderer(context, mediaCodecSelector, allowedVideoJoiningTimeMs, drmSessionManager, false, eventHandler, videoRendererEventListener, 50));
        if (videoExtensionMode != 0) {
            // By default the insert position is right after the platform renderer, and mode 2
            // moves it one place earlier. With only the video renderer present the size is 1, so
            // mode 2 inserts at 0.
            int extensionRendererIndex = renderersList.size();
            // Mode 2 puts the extension renderer before the platform one
            if (videoExtensionMode == 2) {
                --extensionRendererIndex;
            }

            try {
                // Loading the class by name keeps the extension optional: a missing class is
                // skipped, and any other failure is rethrown wrapped.
                Class<?> clazz = Class.forName("com.google.android.exoplayer2.ext.vp9.LibvpxVideoRenderer");
                Constructor<?> constructor = clazz.getConstructor(new Class[]{Boolean.TYPE, Long.TYPE, Handler.class, VideoRendererEventListener.class, Integer.TYPE});
                Renderer renderer = (Renderer) constructor.newInstance(new Object[]{true, allowedVideoJoiningTimeMs, eventHandler, videoRendererEventListener, 50});
                renderersList.add(extensionRendererIndex, renderer);
                Log.i("DefaultRenderersFactory", "Loaded LibvpxVideoRenderer.");
            } catch (ClassNotFoundException e) {
                // Expected if the app was built without the extension.
            } catch (Exception e) {
                // The extension is present, but instantiation failed.
                throw new RendererInstantiationException("LibvpxVideoRenderer", e);
            }
        }


        Context context1 = this.context;
        MediaCodecSelector mediaCodecSelector1 = this.mediaCodecSelector;
        // The same empty processor array goes to the platform audio renderer and to each extension
        // audio renderer.
        AudioProcessor[] audioProcessors = new AudioProcessor[0];
        int audioExtensionMode = this.extensionRendererMode;
        // true lets audio play clear samples before DRM keys arrive; the audio capabilities are
        // read from the context.
        renderersList.add(new MediaCodecAudioRenderer(context1, mediaCodecSelector1, drmSessionManager, true, eventHandler, audioRendererEventListener, AudioCapabilities.getCapabilities(context1), audioProcessors));
        if (audioExtensionMode != 0) {
            int extensionRendererIndex1 = renderersList.size();
            if (audioExtensionMode == 2) {
                --extensionRendererIndex1;
            }

            try {
                Class<?> clazz = Class.forName("com.google.android.exoplayer2.ext.opus.LibopusAudioRenderer");
                Constructor<?> constructor = clazz.getConstructor(new Class[]{Handler.class, AudioRendererEventListener.class, AudioProcessor[].class});
                Renderer renderer = (Renderer)constructor.newInstance(new Object[]{eventHandler, audioRendererEventListener, audioProcessors});
                // The index moves on after each insert, so the extensions keep the order opus,
                // flac, ffmpeg. For example, in mode 2 without libvpx the list is [video, audio]
                // and the index is 1: opus goes in at 1, flac at 2 and ffmpeg at 3, and the
                // platform audio renderer ends up at 4.
                renderersList.add(extensionRendererIndex1++, renderer);
                Log.i("DefaultRenderersFactory", "Loaded LibopusAudioRenderer.");
            } catch (ClassNotFoundException e) {
            } catch (Exception e) {
                throw new RendererInstantiationException("LibopusAudioRenderer", e);
            }

            try {
                Class<?> clazz = Class.forName("com.google.android.exoplayer2.ext.flac.LibflacAudioRenderer");
                Constructor<?> constructor = clazz.getConstructor(new Class[]{Handler.class, AudioRendererEventListener.class, AudioProcessor[].class});
                Renderer renderer = (Renderer)constructor.newInstance(new Object[]{eventHandler, audioRendererEventListener, audioProcessors});
                renderersList.add(extensionRendererIndex1++, renderer);
                Log.i("DefaultRenderersFactory", "Loaded LibflacAudioRenderer.");
            } catch (ClassNotFoundException e) {
            } catch (Exception e) {
                throw new RendererInstantiationException("LibflacAudioRenderer", e);
            }

            try {
                Class<?> clazz = Class.forName("com.google.android.exoplayer2.ext.ffmpeg.FfmpegAudioRenderer");
                Constructor<?> constructor = clazz.getConstructor(new Class[]{Handler.class, AudioRendererEventListener.class, AudioProcessor[].class});
                Renderer renderer = (Renderer)constructor.newInstance(new Object[]{eventHandler, audioRendererEventListener, audioProcessors});
                // This is the last extension, so the index is not moved on.
                renderersList.add(extensionRendererIndex1, renderer);
                Log.i("DefaultRenderersFactory", "Loaded FfmpegAudioRenderer.");
            } catch (ClassNotFoundException e) {
            } catch (Exception e) {
                throw new RendererInstantiationException("FfmpegAudioRenderer", e);
            }
        }

        // Text and metadata output is delivered on the event handler's looper, so eventHandler
        // must not be null by this point.
        Looper looper = eventHandler.getLooper();
        SubtitleDecoderFactory subtitleDecoderFactory = this.subtitleDecoderFactory;
        renderersList.add(new TextRenderer(textRendererOutput, looper, subtitleDecoderFactory));
        Looper looper1 = eventHandler.getLooper();
        renderersList.add(new MetadataRenderer(metadataRendererOutput, looper1));
        // The order of the list is the renderer order handed back to the player.
        return renderersList.toArray(new Renderer[renderersList.size()]);
    }

    /**
     * Unchecked, so it leaves createRenderers without a throws clause and names the extension that
     * failed to build, with the cause attached.
     */
    public static class RendererInstantiationException extends RuntimeException {
        RendererInstantiationException(String rendererClassName, Throwable cause) {
            super("Unable to instantiate renderer " + rendererClassName, cause);
        }
    }
}
