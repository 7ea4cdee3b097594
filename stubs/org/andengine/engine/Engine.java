// Stand-in for AndEngine (not the engine): the engine, ticking the update loop on the main Looper and dispatching touches.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {

	private final Camera mCamera;
	private final int mUpdatesPerSecond;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Scene mScene;
	private boolean mRunning;
	private long mLastTickTime;
	private double mNextTickTime;

	/**
	 * In this stub the update loop runs on the main Looper through a Handler at a fixed rate, 60
	 * ticks a second unless a subclass passes another rate. AndEngine's Engine instead runs its
	 * updates on an update thread of its own.
	 */
	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			if (!mRunning) {
				return;
			}
			final long now = SystemClock.uptimeMillis();
			// The schedule keeps fractional milliseconds so that 60 fps gives 60 ticks a second.
			final double interval = 1000.0 / mUpdatesPerSecond;
			mNextTickTime += interval;
			if (mNextTickTime < now) {
				mNextTickTime = now + interval;
			}
			mHandler.postAtTime(this, (long) mNextTickTime);
			final float secondsElapsed = (now - mLastTickTime) / 1000f;
			mLastTickTime = now;
			onUpdate(secondsElapsed);
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		this(pEngineOptions, 60);
	}

	protected Engine(final EngineOptions pEngineOptions, final int pUpdatesPerSecond) {
		mCamera = pEngineOptions.getCamera();
		mUpdatesPerSecond = pUpdatesPerSecond;
	}

	public void start() {
		if (mRunning) {
			return;
		}
		mRunning = true;
		mLastTickTime = SystemClock.uptimeMillis();
		mNextTickTime = mLastTickTime + 1000.0 / mUpdatesPerSecond;
		mHandler.postAtTime(mTick, (long) mNextTickTime);
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mTick);
	}

	public void onUpdate(final float pSecondsElapsed) {
		final ArrayList<Runnable> runnables = new ArrayList<Runnable>(mUpdateThreadRunnables);
		mUpdateThreadRunnables.clear();
		for (final Runnable runnable : runnables) {
			runnable.run();
		}
		final Scene scene = mScene;
		if (scene != null) {
			scene.onUpdate(pSecondsElapsed);
		}
		if (mCamera != null) {
			mCamera.onUpdate(pSecondsElapsed);
		}
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		mUpdateThreadRunnables.add(pRunnable);
	}

	// Maps a view's MotionEvent onto the camera's width x height and dispatches one TouchEvent per pointer concerned.
	public boolean onTouchEvent(final MotionEvent pMotionEvent, final int pViewWidth, final int pViewHeight) {
		final int action;
		switch (pMotionEvent.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
				action = TouchEvent.ACTION_DOWN;
				break;
			case MotionEvent.ACTION_MOVE:
				action = TouchEvent.ACTION_MOVE;
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
			case MotionEvent.ACTION_CANCEL:
				action = TouchEvent.ACTION_UP;
				break;
			default:
				return false;
		}
		final boolean allPointers = action == TouchEvent.ACTION_MOVE || pMotionEvent.getActionMasked() == MotionEvent.ACTION_CANCEL;
		final int first = allPointers ? 0 : pMotionEvent.getActionIndex();
		final int last = allPointers ? pMotionEvent.getPointerCount() - 1 : first;
		boolean handled = false;
		for (int i = first; i <= last; i++) {
			float x = pMotionEvent.getX(i);
			float y = pMotionEvent.getY(i);
			if (mCamera != null && pViewWidth > 0 && pViewHeight > 0) {
				x = x * mCamera.getWidth() / pViewWidth;
				y = y * mCamera.getHeight() / pViewHeight;
			}
			handled |= onTouchEvent(new TouchEvent(x, y, action, pMotionEvent.getPointerId(i)));
		}
		return handled;
	}

	// Takes an event in camera coordinates: the HUD gets it first, then the scene with the camera's offset added.
	public boolean onTouchEvent(final TouchEvent pCameraTouchEvent) {
		if (mCamera != null && mCamera.hasHUD() && mCamera.getHUD().onSceneTouchEvent(pCameraTouchEvent)) {
			return true;
		}
		final Scene scene = mScene;
		if (scene == null) {
			return false;
		}
		final float offsetX = mCamera == null ? 0 : mCamera.getXMin();
		final float offsetY = mCamera == null ? 0 : mCamera.getYMin();
		return scene.onSceneTouchEvent(new TouchEvent(pCameraTouchEvent.getX() + offsetX, pCameraTouchEvent.getY() + offsetY,
				pCameraTouchEvent.getAction(), pCameraTouchEvent.getPointerID()));
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(final Scene pScene) {
		mScene = pScene;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	public MusicManager getMusicManager() {
		return mMusicManager;
	}

	public SoundManager getSoundManager() {
		return mSoundManager;
	}
}
