/*
 * Abstract scene base that, at construction, takes the engine, activity, vertex buffer manager and
 * camera from the ResourceManager singleton, makes a fresh HUD and then calls the subclass's
 * createScene. Subclasses build their content inside that call using only these inherited fields.
 * The helpers run, gameToast and showDialog post their work to the Android UI thread through
 * runOnUiThread, since toasts and dialogs are Android views that belong on that thread.
 */
package com.sybevio.kungfubattle.scene;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import com.sybevio.kungfubattle.manager.ResourceManager;
import com.sybevio.kungfubattle.manager.SceneManager;
import com.sybevio.kungfubattle.util.IAction;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.BaseGameActivity;

public abstract class BaseScene extends Scene {

	// ===========================================================
	// Fields
	// ===========================================================
	protected ResourceManager resourcesManager;

	protected Engine engine;

	protected BaseGameActivity activity;

	protected VertexBufferObjectManager vbom;

	protected BoundCamera camera;

	protected HUD gameHUD;

	// ===========================================================
	// Constructors
	// ===========================================================
	public BaseScene() {
		resourcesManager = ResourceManager.getInstance();
		engine = resourcesManager.engine;
		activity = resourcesManager.activity;
		vbom = resourcesManager.vbom;
		camera = resourcesManager.camera;
		// Each scene gets its own HUD, but it is not attached to the camera here; a subclass that
		// draws on it must call camera.setHUD itself, as GameOverScene does.
		gameHUD = new HUD();

		// createScene is called last so the fields above are set before subclass code uses them;
		// subclass field initializers run only after this constructor returns, so one would
		// overwrite any value createScene stored in that field.
		createScene();
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	public abstract void createScene();

	public abstract SceneManager.SceneType getSceneType();

	public abstract void onBackKeyPressed();

	public abstract void onPauseGame();

	public abstract void disposeScene();

	public abstract void onResumeGame();

	public abstract void onReloadResources();

	public abstract void onWindowFocusChanged();

	public abstract void onDestroyGame();

	public abstract void onGameCreated();

	// =========================================================================
	// Methods
	// =========================================================================
	public final void run(final IAction action) {
		// A null action is accepted and simply does nothing once the UI thread runs it.
		this.activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (action != null) {
					action.perform();
				}
			}
		});
	}

	public void gameToast(final String message, final int delay) {
		run(new IAction() {

			@Override
			public void perform() {
				// delay goes to Toast as its duration argument, which takes Toast.LENGTH_SHORT or
				// Toast.LENGTH_LONG rather than milliseconds.
				Toast.makeText(activity, message, delay).show();
			}

		});
	}

	public void showLog(String message) {
		Log.d("SVMC", message);
	}

	public void showDialog(final String title, final String message, final boolean isExit) {
		run(new IAction() {

			@Override
			public void perform() {
				AlertDialog.Builder alert = new AlertDialog.Builder(activity);
				alert.setTitle(title);
				alert.setMessage(message);
				// With isExit the dialog offers No and Yes, and Yes ends the process; otherwise a
				// single Close button only dismisses it.
				if (isExit) {
					// The empty listener leaves the button's default behaviour, dismissing the
					// dialog, as its only effect.
					alert.setNegativeButton("No", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int whichButton) {

						}
					});
					alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							System.gc();
							// System.exit(0) ends the whole process, not just this activity.
							System.exit(0);
						}
					});
				} else {
					alert.setNegativeButton("Close", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {

						}
					});
				}
				alert.show();
			}

		});
	}
}
