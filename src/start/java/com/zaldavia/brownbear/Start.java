/*
 * Drives the app once from end to end under Robolectric and prints what it finds instead of
 * asserting anything. The launcher is built from its launch intent, drawn into a bitmap and saved
 * as a PNG, and the intent its Use button starts is printed. WallpaperHost then brings up a
 * preview engine, which lands in LwpService.renderers slot 1. The main looper runs for three
 * seconds, that engine gets a tap, and thirty more seconds pass before the renderer's fields are
 * printed.
 */
package com.zaldavia.brownbear;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (mvn -Pstart test): opens the launcher from its MAIN/LAUNCHER intent, saves a screenshot
 * and prints its buttons; then, as the system's wallpaper preview does after "Use", runs the
 * wallpaper engine for some frames and a touch and prints what the renderer computed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = WallpaperHost.EngineShadow.class)
public class Start {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		ActivityL launcher = Robolectric.buildActivity(ActivityL.class, launch).setup().get();

		// Runs pending main-looper work so the decor view is laid out first; Bitmap.createBitmap
		// rejects a zero width or height.
		shadowOf(Looper.getMainLooper()).idle();
		View root = launcher.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		shot.compress(Bitmap.CompressFormat.PNG, 100, png);
		Files.write(Paths.get("target/launcher.png"), png.toByteArray());
		System.out.println("Launcher screenshot: target/launcher.png");
		// Buttons are listed only from the Use button's parent, and hidden ones are skipped, so
		// the output shows just the buttons this mode displays.
		ViewGroup buttons = (ViewGroup) launcher.findViewById(R.id.main_use_btn).getParent();
		for (int i = 0; i < buttons.getChildCount(); i++) {
			View child = buttons.getChildAt(i);
			if (child instanceof Button && child.getVisibility() == View.VISIBLE) {
				System.out.println("Button: " + ((Button) child).getText());
			}
		}

		launcher.findViewById(R.id.main_use_btn).performClick();
		Intent use = shadowOf(launcher).getNextStartedActivity();
		System.out.println("Use -> " + use.getAction() + " " + use.getExtras().get("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));

		// Preview true puts the engine in slot 1, which the touches below use.
		WallpaperHost.start(true, 480, 800);
		BrownBearRenderer renderer = WallpaperHost.renderer();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		long now = SystemClock.uptimeMillis();
		// 240, 400 is the middle of the 480 x 800 surface; down and up share one timestamp, so
		// together they make a tap.
		LwpService.renderers[1].onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 240, 400, 0));
		LwpService.renderers[1].onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 240, 400, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));

		StringBuilder sizes = new StringBuilder();
		for (com.badlogic.gdx.graphics.n texture : renderer.background.textures) {
			sizes.append(' ').append(texture.j()).append('x').append(texture.k());
		}
		System.out.println("Backgrounds loaded: " + renderer.background.textures.length + sizes);
		System.out.println("Particles: " + renderer.particles.actors.length + ", first at "
				+ renderer.particles.actors[0].e() + ", " + renderer.particles.actors[0].f());
		System.out.println("Columns: " + renderer.columnCount + ", swipe step: " + renderer.swipeStep);
		System.out.println("Current background: " + renderer.bgIndex + ", next: " + renderer.nextBgIndex);
	}
}
