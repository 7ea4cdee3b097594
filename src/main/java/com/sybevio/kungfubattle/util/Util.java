/*
 * Small helpers shared by the scenes: the angle between two points and removing an entity from the
 * scene graph. It also holds store, share and screenshot actions, each of which starts an Android
 * activity from the given one.
 */
package com.sybevio.kungfubattle.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.util.ScreenCapture;
import org.andengine.entity.util.ScreenCapture.IScreenCaptureCallback;

public class Util {

	/**
	 * Direction in degrees from the first point to the second.
	 */
	public static double getAngle(float x1, float y1, float x2, float y2) {
		// atan2 takes y first, so results lie in -180 to 180: from (0,0) to (0,10) gives 90, and
		// from (0,0) to (-10,0) gives 180.
		return Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
	}

	/**
	 * Takes the entity out of the scene and drops its modifiers and update handlers.
	 */
	public static void cleanEntity(IEntity entity) {
		// Detaching removes it from its parent; the two clears then also drop any pending
		// modifiers and handlers, not just stop drawing it.
		entity.detachSelf();
		entity.clearEntityModifiers();
		entity.clearUpdateHandlers();
	}

	public static void rate(Activity activity) {
		// Opens the store page for this app's own package through the market URI scheme.
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + activity.getPackageName())));
	}

	// "More games": the publisher's page in the store.
	public static void gotoMarket(Activity activity) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://search?q=pub:" + Uri.encode("Example Games"))));
	}

	/**
	 * Shares the app's store link as plain text through the system chooser rather than to one
	 * fixed app.
	 */
	public static void fbShare(Activity activity) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT,
				"https://play.google.com/store/apps/details?id=" + activity.getPackageName());
		activity.startActivity(Intent.createChooser(intent, "Share"));
	}

	/**
	 * Captures the screen to a PNG in the app's files and shares it.
	 */
	public static void TakeScreenShot(Scene scene, final Activity activity) {
		// The capture entity must be attached to the scene to read the frame; Constant.metrics
		// must be set before this call, since its size is read here.
		final ScreenCapture screenCapture = new ScreenCapture();
		scene.attachChild(screenCapture);
		// Always the same file name, in the app-specific external files directory.
		final String path = new File(activity.getExternalFilesDir(null), "screenshot.png").getAbsolutePath();
		screenCapture.capture(Constant.metrics.widthPixels, Constant.metrics.heightPixels, path,
				new IScreenCaptureCallback() {

					@Override
					public void onScreenCaptured(String pFilePath) {
						Intent intent = new Intent(Intent.ACTION_SEND);
						intent.setType("image/png");
						// FileProvider turns the path into a content URI under the
						// <package>.fileprovider authority, and the read-grant flag lets the
						// receiving app open it.
						intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity,
								activity.getPackageName() + ".fileprovider", new File(pFilePath)));
						intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
						activity.startActivity(Intent.createChooser(intent, "Share"));
					}

					@Override
					public void onScreenCaptureFailed(String pFilePath, Exception pException) {
						// A failed capture is only printed; nothing is shared.
						pException.printStackTrace();
					}
				});
	}
}
