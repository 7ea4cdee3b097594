/*
 * Shared harness for the game tests: it seeds the engine's random generator and launches
 * GameActivity under Robolectric. It converts touches from the 800×480 camera space to the render
 * view's pixels and advances time by idling the main looper. Helpers read private scene and entity
 * fields by reflection and drive common moves such as walking, punching and waiting for drops.
 * launch must run first, since the other helpers use the activity and the frame it sets.
 */
package com.sybevio.kungfubattle;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.sybevio.kungfubattle.manager.SceneManager;
import com.sybevio.kungfubattle.scene.BaseScene;

import java.lang.reflect.Field;
import java.time.Duration;

import com.sybevio.kungfubattle.entities.Enemy;
import com.sybevio.kungfubattle.entities.GunTool;
import com.sybevio.kungfubattle.entities.Player;
import com.sybevio.kungfubattle.util.Constant;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.util.math.MathUtils;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Starts GameActivity, sends touches to its render view in camera coordinates, advances game time. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {

	protected ActivityController<GameActivity> controller;
	protected GameActivity activity;
	protected ViewGroup frame;

	@Before
	public void seed() {
		// A fixed seed makes spawns and tool drops repeat between runs, which the tests' fixed
		// waits and counts depend on.
		MathUtils.RANDOM.setSeed(7);
	}

	protected void launch() {
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		// The content view's first child is the layout holding the render view at index 0 and the
		// banner at index 1.
		frame = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** Launches, waits for the menu buttons and presses Play. */
	protected void play() {
		launch();
		// The menu buttons slide in for about a second; a tap before then is ignored.
		idle(1.2);
		tap(590, 277);
		idle(0.1);
	}

	protected void idle(double seconds) {
		// Game time only moves when the main looper is idled; 0.25 s becomes 250 ms, and fractions
		// of a millisecond are truncated.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	protected void touch(int action, float x, float y) {
		View view = frame.getChildAt(0);
		// Scales camera units to view pixels, so a 1600 px-wide view turns x 100 into 200; a view
		// not yet laid out has size zero, so the scale falls back to 1.
		float sx = view.getWidth() == 0 ? 1 : view.getWidth() / 800f;
		float sy = view.getHeight() == 0 ? 1 : view.getHeight() / 480f;
		MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x * sx, y * sy, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	protected BaseScene scene() {
		return SceneManager.getInstance().getCurrentScene();
	}

	/**
	 * The left and right arrow buttons, both on the row at y 432.
	 */
	static final float LEFT = 57, RIGHT = 132, ARROWS_Y = 432;

	Player player() {
		return get(scene(), "mPlayer");
	}

	String text(String field) {
		return ((Text) get(scene(), field)).getText().toString();
	}

	float barWidth(String field) {
		return ((Sprite) get(scene(), field)).getWidth();
	}

	float centre(Player p) {
		return p.getX() + p.getWidth() / 2;
	}

	/** Holds an arrow until the player's centre is within 20 px of x. */
	void walkTo(float x) {
		Player p = player();
		// Picks the arrow from which side of the player's centre the target lies; the loop stops
		// within 20 px or after 600 steps of 16 ms, about 9.6 s.
		float arrow = x > centre(p) ? RIGHT : LEFT;
		touch(MotionEvent.ACTION_DOWN, arrow, ARROWS_Y);
		touch(MotionEvent.ACTION_MOVE, arrow + 1, ARROWS_Y);
		for (int i = 0; i < 600 && Math.abs(centre(p) - x) > 20; i++) {
			idle(0.016);
		}
		touch(MotionEvent.ACTION_UP, arrow + 1, ARROWS_Y);
	}

	/** Stops enemies from spawning: the spawner counts the list. */
	void blockSpawns() {
		// Ten nulls make the list count as full, so no more enemies are added; code that walks it
		// must skip nulls, as enemyInContact does.
		for (int i = 0; i < 10; i++) {
			Constant.enemyList.add(null);
		}
	}

	Enemy enemyInContact() {
		for (int i = 0; i < 400; i++) {
			for (Enemy e : Constant.enemyList) {
				// Contact means the enemy's rect overlaps the player's rect; polling lasts up to
				// 400 × 0.05 s = 20 s.
				if (e != null && e.rect.collidesWith(player().rect)) {
					return e;
				}
			}
			idle(0.05);
		}
		throw new AssertionError("no enemy reached the player");
	}

	void face(Enemy e) {
		// One tap on an arrow turns the player toward the enemy.
		float arrow = e.getX() < player().getX() ? LEFT : RIGHT;
		tap(arrow, ARROWS_Y);
	}

	/** Punches the first enemy to reach the player until it dies and is counted. */
	Enemy punchOneDown() {
		Enemy e = enemyInContact();
		face(e);
		int kills = Constant.TOTAL_KILL;
		// Taps the punch button at (719, 409) every 0.3 s, at most 20 times, until the kill count
		// rises; the 1.2 s wait after it lets the enemy finish dying and detach.
		for (int i = 0; i < 20 && Constant.TOTAL_KILL == kills; i++) {
			tap(719, 409);
			idle(0.3);
		}
		idle(1.2);
		return e;
	}

	GunTool droppedTool(boolean gun) {
		for (int i = 0; i < 300; i++) {
			for (GunTool t : Constant.toolList) {
				// A y below 0 means the tool was just dropped and is still above the screen;
				// gun=false picks BLOOD tools and gun=true picks any other type.
				if (t.getY() < 0 && (t.getType() != GunTool.T_TYPE.BLOOD) == gun && t.getParent() != null) {
					return t;
				}
			}
			// Waits up to 300 × 0.5 s = 150 s before failing.
			idle(0.5);
		}
		throw new AssertionError("no tool landed");
	}

	@SuppressWarnings("unchecked")
	protected static <T> T get(Object owner, String name) {
		try {
			// getDeclaredField finds only fields declared on the object's own class, not inherited
			// ones; a missing field fails the test as an AssertionError.
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return (T) field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
