/*
 * Stand-in for the streaming SDK's camera publisher, which can't be had here. It keeps the state
 * the app drives (preview view, camera preview, stream, paused, repeated last frame, camera facing)
 * and shows no video.
 */
package com.bratetix.agora;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class Publisher {

    private final Engine engine = new Engine();
    private boolean released;

    public static Publisher create(Context context) {
        return new Publisher();
    }

    public void init() {
        released = false;
    }

    public Engine getEngine() {
        return engine;
    }

    public boolean isStarted() {
        return engine.streaming;
    }

    public boolean isReleased() {
        return released;
    }

    public void release() {
        engine.stopStream();
        engine.stopCameraPreview();
        engine.preview = null;
        released = true;
    }

    public static class Engine {
        private GLSurfaceView preview;
        private boolean previewing;
        private boolean streaming;
        private boolean paused;
        private boolean repeatLastFrame;
        private boolean frontCamera = true;

        public void setDisplayPreview(GLSurfaceView view) {
            preview = view;
        }

        public void startCameraPreview() {
            previewing = preview != null;
        }

        public void stopCameraPreview() {
            previewing = false;
        }

        public void startStream() {
            streaming = true;
        }

        public void stopStream() {
            streaming = false;
        }

        public void onResume() {
            paused = false;
        }

        public void onPause() {
            paused = true;
        }

        public void setEnableRepeatLastFrame(boolean enable) {
            repeatLastFrame = enable;
        }

        public void switchCamera() {
            frontCamera = !frontCamera;
        }

        public boolean isPreviewing() {
            return previewing && !paused;
        }

        public boolean isFrontCamera() {
            return frontCamera;
        }
    }
}
