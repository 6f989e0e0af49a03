/*
 * Draws a background that cross-fades between textures, plus ripple drops, touch-pushed particles
 * and particle effects, all configured from SharedPreferences. setup loads textures, sound, shader
 * and effect assets once. onSizeChanged re-reads every preference, rebuilds the particles and the
 * ripple action, and clears layoutPending. onLayout centres rootGroup and derives columnCount and
 * swipeStep for the base class's swipes. b() draws each frame: it sleeps when powerSaving is set,
 * and shifts the background and particles by smoothed accelerometer readings that sensorListener
 * writes into static fields, while onPause and onResume drop and restore that listener.
 */
package com.zaldavia.brownbear;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.GLES20;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.r;
import com.badlogic.gdx.math.z;

import java.util.ArrayList;
import java.util.Random;

public final class BrownBearRenderer extends BaseRenderer implements Suspendable {

   /**
    * Written by sensorListener and copied into rawTilt at the start of each parallax frame.
    */
   static float sensorX = 0;
   static float sensorY = 0;
   static float sensorZ = 0;

   boolean powerSaving = false;
   boolean localImage;
   boolean invertColor;
   boolean bgSmooth;
   boolean rippleSound;
   boolean rippleDrag;
   boolean parallax;
   boolean magic;
   boolean autoCycle = false;
   boolean autoColor = false;
   boolean particle;
   boolean particleMode;
   boolean ripple;
   boolean effect;

   Context context;
   String packageName;
   SharedPreferences prefs;
   String texturePath = "texture";
   /**
    * Minimum milliseconds per frame when powerSaving is set. onSizeChanged picks 16, 25 or 1000,
    * and the value also scales the particle slide animation and the push durations.
    */
   static long frameDelay = 16; // milliseconds

   int bgSelect;
   int constellationSelect;
   int colorSelect;
   int particleQuantity;
   int particlePath;
   int rippleSize;

   float particleSize;
   float particleSpeed;
   /**
    * Either 1 or 1.15. It fills the projection matrix diagonal and pulls ripple positions toward
    * the centre in moveRipple.
    */
   float bgScale = 1;

   boolean inputPending = false;

   Matrix4 projMatrix = new Matrix4();
   Random random = new Random();
   z rippleCell = new z();
   float lastPointerX = 0;
   float lastPointerY = 0;
   SlideMode particleDirection;

   com.badlogic.gdx.graphics.g2d.o spriteBatch;
   com.badlogic.gdx.graphics.glutils.m shader;
   int texture0Uniform;
   int texture1Uniform;
   int alphaUniform;
   int projTransUniform;

   float offsetX;
   float offsetY;
   com.badlogic.gdx.f.a.h stage;
   com.badlogic.gdx.f.a.e bgGroup, particleGroup;
   com.badlogic.gdx.graphics.n itemTexture;
   ScreenLayout background;

   com.badlogic.gdx.f.a.b.b effectActor;
   com.badlogic.gdx.b.c dropSound;

   /**
    * rootGroup's position right after onLayout centres it, so the offsets in b() measure only
    * swipe and tilt displacement.
    */
   float anchorX, anchorY;
   float invWidth, invHeight;

   BearScene particles;

   com.badlogic.gdx.graphics.g2d.b particleEffect;
   com.badlogic.gdx.graphics.g2d.c effectPool;
   ArrayList<com.badlogic.gdx.graphics.g2d.b> effects;

   long lastFrameTime, elapsedMs;

   /**
    * Only fetches the sensor service and the default accelerometer here; the listener is
    * registered later in onSizeChanged, when parallax or magic needs it.
    */
   BrownBearRenderer(Context c, String packageName, SharedPreferences p) {

      this.context = c;
      this.packageName = packageName;
      this.prefs = p;

      sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
      accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

      // To unregister sensor listener on pause.
      LwpService.lifecycleHolder.lifecycle = this;
   }

   @Override
   public final void setup() {

      // The package name length selects the texture folder
      if (packageName.length() == 29) {
         // Both returned values must be at most 940 to use texture/b; if either is larger,
         // texture/a is used.
         if (com.badlogic.gdx.g.b.b() <= 940 && com.badlogic.gdx.g.b.a() <= 940) {
            texturePath = "texture/b";
         } else {
            texturePath = "texture/a";
         }
      } else {
         // With an empty prefix, the background prefix passed to ScreenLayout becomes just "bg".
         texturePath = "";
      }

      stage = new com.badlogic.gdx.f.a.h();
      rootGroup = new com.badlogic.gdx.f.a.e();
      bgGroup = new com.badlogic.gdx.f.a.e();
      particleGroup = new com.badlogic.gdx.f.a.e();
      effectActor = new com.badlogic.gdx.f.a.b.b();

      itemTexture = new com.badlogic.gdx.graphics.n(new AssetFileLoader("item/item.png", context, 76));
      itemTexture.a(com.badlogic.gdx.graphics.o.Linear, com.badlogic.gdx.graphics.o.Linear);

      dropSound = com.badlogic.gdx.g.c.a(com.badlogic.gdx.g.e.a("sound/drop.ogg"));

      // bgCount is already 8 here, since field initializers run before the constructor body and
      // setup is only called later.
      background = new ScreenLayout(texturePath + "bg", bgCount, ".jpg", context, packageName.length());

      com.badlogic.gdx.graphics.glutils.m.a = false;
      shader = new com.badlogic.gdx.graphics.glutils.m(RippleShader.vertexSource(), RippleShader.fragmentSource());
      texture0Uniform = shader.c("u_texture0");
      texture1Uniform = shader.c("u_texture1");
      alphaUniform = shader.c("u_alpha");
      projTransUniform = shader.c("u_projTrans");

      spriteBatch = new com.badlogic.gdx.graphics.g2d.o();
      particleEffect = new com.badlogic.gdx.graphics.g2d.b();
      particleEffect.a(com.badlogic.gdx.g.e.a("item/item.p"), com.badlogic.gdx.g.e.a("item"));
      // The pool is built from the loaded effect and, together with effects, is handed to
      // BearAnimator.updateEffects on every drag.
      effectPool = new com.badlogic.gdx.graphics.g2d.c(particleEffect);
      effects = new ArrayList<com.badlogic.gdx.graphics.g2d.b>();

   }

   // onSurfaceChanged
   @Override
   public final void onSizeChanged(int width, int height) {

      super.onSizeChanged(width, height);

      stage.d();
      stage.c();
      rootGroup.c();
      bgGroup.c();
      particleGroup.c();
      effectActor.c();

      // Load a settings
      // Each setting is read on its own, so a wrongly typed or unparsable value falls back to its
      // default without affecting the others.
      try {
         powerSaving = prefs.getBoolean("settings_saving_key", false);
      } catch (Exception ex) {
         powerSaving = false;
      }

      try {
         scrollEnabled = prefs.getBoolean("settings_scroll_key", true);
      } catch (Exception ex) {
         scrollEnabled = true;
      }

      try {
         parallax = prefs.getBoolean("settings_parallax_key", true);
      } catch (Exception ex) {
         parallax = true;
      }

      try {
         bgSmooth = prefs.getBoolean("settings_bg_smooth_key", true);
      } catch (Exception ex) {
         bgSmooth = true;
      }

      try {
         autoCycle = prefs.getBoolean("settings_bg_auto_key", true);
      } catch (Exception ex) {
         autoCycle = true;
      }

      try {
         bgSelect = Integer.parseInt(prefs.getString("settings_bg_select_key", "0"));
      } catch (Exception ex) {
         bgSelect = 0;
      }

      try {
         localImage = prefs.getBoolean("settings_localimage_key", false);
      } catch (Exception ex) {
         localImage = false;
      }

      try {
         constellationSelect = Integer.parseInt(prefs.getString("settings_select_conste_key", "0"));
      } catch (Exception ex) {
         constellationSelect = 0;
      }

      try {
         ripple = prefs.getBoolean("settings_ripple_key", false);
      } catch (Exception ex) {
         ripple = false;
      }

      try {
         rippleDrag = prefs.getBoolean("settings_ripple_drag", true);
      } catch (Exception ex) {
         rippleDrag = true;
      }

      try {
         rippleSound = prefs.getBoolean("settings_ripple_sound", false);
      } catch (Exception ex) {
         rippleSound = false;
      }

      try {
         // Feeds both RippleShader.setup and the coordinate scaling in moveRipple.
         rippleSize = Integer.parseInt(prefs.getString("settings_ripple_size_key", "55"));
      } catch (Exception ex) {
         rippleSize = 55;
      }

      try {
         invertColor = prefs.getBoolean("settings_invert_color_key", false);
      } catch (Exception ex) {
         invertColor = false;
      }

      try {
         autoColor = prefs.getBoolean("settings_auto_color_key", true);
      } catch (Exception ex) {
         autoColor = true;
      }

      try {
         colorSelect = Integer.parseInt(prefs.getString("settings_color_select_key", "0"));
      } catch (Exception ex) {
         colorSelect = 0;
      }

      try {
         particle = prefs.getBoolean("settings_particle_key", true);
      } catch (Exception ex) {
         particle = true;
      }

      try {
         particleMode = prefs.getBoolean("settings_particle_mode_key", true);
      } catch (Exception ex) {
         particleMode = true;
      }

      try {
         magic = prefs.getBoolean("settings_magic_key", false);
      } catch (Exception ex) {
         magic = false;
      }

      try {
         particlePath = Integer.parseInt(prefs.getString("settings_particle_path_key", "0"));
      } catch (Exception ex) {
         particlePath = 0;
      }

      try {
         particleQuantity = Integer.parseInt(prefs.getString("settings_particle_quantity", "50"));
      } catch (Exception ex) {
         particleQuantity = 50;
      }

      try {
         particleSize = Float.parseFloat(prefs.getString("settings_particle_size", "1.0"));
      } catch (Exception ex) {
         particleSize = 1f;
      }

      try {
         particleSpeed = Float.parseFloat(prefs.getString("settings_particle_speed", "5"));
      } catch (Exception ex) {
         particleSpeed = 5;
      }

      try {
         effect = prefs.getBoolean("settings_effect_key", false);
      } catch (Exception ex) {
         effect = false;
      }

      // Reduce CPU load if no feature selected
      if (powerSaving) {
         frameDelay = 25;
      } else {
         frameDelay = 16;
      }
      // Seven flags are tested here; magic, particleMode and invertColor do not count. Forcing
      // powerSaving on matters because b() only sleeps when it is set, so the 1000 ms delay then
      // limits drawing to about one frame per second.
      if (!scrollEnabled && !parallax && !particle && !effect && !autoCycle && !autoColor && !ripple) {
         powerSaving = true;
         frameDelay = 1000;
      }

      // If parallax, give it more image bounds to travel inside by scaling up the
      // background
      if (parallax) {
         bgScale = 1.15f;
      } else {
         bgScale = 1;
      }

      //Register accelerometer only if needed.
      if (parallax || magic) sensorUsed = true;
      else sensorUsed = false;

      // Both branches run on every call, so turning parallax and magic off in preferences stops
      // accelerometer callbacks on the next pass through here.
      if (sensorUsed) {
         sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
      } else {
         sensorManager.unregisterListener(sensorListener, accelerometer);
      }

      // Textures
      if (bgSmooth) {
         for (com.badlogic.gdx.graphics.n t : background.textures)
            t.a(com.badlogic.gdx.graphics.o.Linear, com.badlogic.gdx.graphics.o.Linear);
      } else {
         for (com.badlogic.gdx.graphics.n t : background.textures)
            t.a(com.badlogic.gdx.graphics.o.Nearest, com.badlogic.gdx.graphics.o.Nearest);
      }

      background.layout(bgScale);

      // The next index wraps to 0, e.g. bgSelect 7 with bgCount 8 gives nextBgIndex 0.
      bgIndex = bgSelect;
      nextBgIndex = bgIndex + 1;
      if (nextBgIndex >= bgCount) {
         nextBgIndex = 0;
      }

      // Only the first two diagonal entries take bgScale; the third is 0 and the last 1, so no
      // translation is applied.
      float[] values = new float[] { bgScale, 0, 0, 0, 0, bgScale, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1 };
      projMatrix.a(values);

      // When ripple is on, effectActor receives an action whose Runnable drops a ripple with
      // ignoreTolerance set, at a position drawn from random between 0 and g.b.a() and between 0
      // and g.b.b().
      if (ripple) {
         com.badlogic.gdx.f.a.a.c action = (com.badlogic.gdx.f.a.a.c) com.badlogic.gdx.f.a.a.a
               .a(com.badlogic.gdx.f.a.a.c.class);
         action.c();
         effectActor
               .a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.a(action, com.badlogic.gdx.f.a.a.a.a(new Runnable() {
                  public void run() {
                     moveRipple(random.nextFloat() * com.badlogic.gdx.g.b.a(), random.nextFloat() * com.badlogic.gdx.g.b.b(), true);
                  }
               }))));
      }

      // Particle direction
      switch (particlePath) {
      // A path outside 0..7 leaves particleDirection as it was, which is null before the first
      // valid value.
      case 0:
         particleDirection = SlideMode.Top;
         break;
      case 1:
         particleDirection = SlideMode.Bottom;
         break;
      case 2:
         particleDirection = SlideMode.Left;
         break;
      case 3:
         particleDirection = SlideMode.Right;
         break;
      case 4:
         particleDirection = SlideMode.LeftBottom;
         break;
      case 5:
         particleDirection = SlideMode.RightBottom;
         break;
      case 6:
         particleDirection = SlideMode.LeftTop;
         break;
      case 7:
         particleDirection = SlideMode.RightTop;
         break;
      default:
         break;
      }

      if (particle) {
         // Actors take the first non-null source among regions, region and texture; with regions,
         // each actor gets the entry at index r.a(regions.length - 1).
         particles = new BearScene(itemTexture, particleGroup);
         int count = particleQuantity;
         particles.actors = new com.badlogic.gdx.f.a.b.b[count];
         if (particles.regions != null) {
            for (int k = 0; k < count; k++) {
               particles.actors[k] = new com.badlogic.gdx.f.a.b.b(particles.regions[r.a(particles.regions.length - 1)]);
            }
         } else if (particles.region != null) {
            for (int k = 0; k < count; k++) {
               particles.actors[k] = new com.badlogic.gdx.f.a.b.b(particles.region);
            }
         } else if (particles.texture != null) {
            for (int k = 0; k < count; k++) {
               particles.actors[k] = new com.badlogic.gdx.f.a.b.b(particles.texture);
            }
         }

         // Every third particle keeps the base scale, the others get a random larger one
         float scaledSize = particleSize * com.badlogic.gdx.g.b.d();
         // With scaledSize 2, indices 0 and 3 get 1.6, indices 1 and 4 get r.a(1.6, 3.2), and
         // indices 2 and 5 get r.a(1.6, 4.8).
         float scale = 1f;
         for (int k = 0; k < particles.actors.length; k++) {
            switch (k % 3) {
            case 0:
               scale = scaledSize * 0.8f;
               break;
            case 1:
               scale = r.a(scaledSize * 0.8f, 1.6f * scaledSize);
               break;
            case 2:
               scale = r.a(scaledSize * 0.8f, 2.4f * scaledSize);
               break;
            default:
               break;
            }
            particles.actors[k].l();
            particles.actors[k].d(particles.actors[k].g() / 2f, particles.actors[k].h() / 2f);
            particles.actors[k].d(scale);
            particles.group.b(particles.actors[k]);
         }
         // The slide animation receives frameDelay, so the power-saving delay chosen above affects
         // it.
         BearAnimator.animateSlideIn(particles, particleDirection, background, particleSpeed, frameDelay);
      }

      stage.a(rootGroup);
      stage.a(particleGroup);

      // bgTimer starts at -2, so it must climb 7 units before the first switch at 5, and the
      // clamped alpha stays at 0.001 until it passes that floor.
      bgTimer = -2;
      inputPending = false;
      // With layoutPending cleared, later resizes skip onSizeChanged, and a resize to the same
      // size also returns before onLayout.
      layoutPending = false;
   }

   @Override
   public final void onLayout(int width, int height) {
      super.onLayout(width, height);

      RippleShader.setup(width, height, background.textures[0].j(), background.textures[0].k(),
            ripple, rippleSize);

      background.layout(bgScale);

      rootGroup.c(background.minScaledWidth, background.minScaledHeight);
      // The position is (g.b.a() - rootGroup.g()) / 2, e.g. 1080 and 1600 give -260; this is what
      // anchorX records below.
      rootGroup.a((com.badlogic.gdx.g.b.a() - rootGroup.g()) / 2f, (com.badlogic.gdx.g.b.b() - rootGroup.h()) / 2f);
      bgGroup.a(rootGroup.e() + background.offsetX, rootGroup.f() + background.offsetY);

      invWidth = 1 / (background.minScaledWidth * bgScale);
      invHeight = 1 / (background.minScaledHeight * bgScale);

      anchorX = rootGroup.e();
      anchorY = rootGroup.f();

      // Dynamic column count
      if (background.minScaledWidth / maxDimension > 1.9f) {
         // Worked example: minScaledWidth 2400 over maxDimension 1920 is 1.25, which picks 6
         // columns; a ratio above 1.9 picks 8.
         columnCount = 8;
      } else if (background.minScaledWidth / maxDimension > 1.2f) {
         columnCount = 6;
      } else {
         columnCount = 4;
      }
      // swipeStep is the largest multiple of columnCount not above minScaledWidth minus g.b.a(),
      // divided by columnCount. For example, 2400 - 1080 = 1320 gives 220 with 6 columns. The base
      // class allows columnCount / 2 steps either way, so total travel is at most half that
      // difference, 660 here.
      swipeStep = (int) (background.minScaledWidth - com.badlogic.gdx.g.b.a() - (background.minScaledWidth - com.badlogic.gdx.g.b.a())
            % columnCount) / columnCount;

      // Reset because rootGroup was just re-centred, so the swipe budget starts again from the
      // middle.
      swipeCount = 0;

      stage.e().a((float) com.badlogic.gdx.g.b.a(), (float) com.badlogic.gdx.g.b.b());
      stage.e().a(com.badlogic.gdx.g.b.a(), com.badlogic.gdx.g.b.b());
      spriteBatch.a.a(com.badlogic.gdx.g.b.a(), com.badlogic.gdx.g.b.b());
   }

   @Override
   public final boolean a(float x, float y, int pointer, int button) {
      super.a(x, y, pointer, button);

      // Each particle within 0.2 × minDimension of the touch is pushed away from it; the y value
      // is flipped against g.b.b() before the comparison.
      if (particle) {
         for (com.badlogic.gdx.f.a.b.b actor : particles.actors) {
            // get the touch position
            float tx = (x - particleGroup.e());
            float ty = (com.badlogic.gdx.g.b.b() - y - particleGroup.f());

            // move to center of image
            float cx = actor.e() + actor.g() / 2f;
            float cy = actor.f() + actor.h() / 2f;

            // check if distance <= radius
            float dist = (cx - tx) * (cx - tx) + (cy - ty) * (cy - ty);

            // dist is a squared distance, compared with the squared radius so no square root is
            // needed for the test; minDimension 1080 gives a radius of 216.
            if (dist <= 0.2f * 0.2f * minDimension * minDimension) {
               particleHit = true;

               // pushFactor divides the r.a(...) result by the current distance. The target
               // therefore lies on the line from the touch through the particle, at the old
               // distance plus that result.
               pushFactor = r.a(0.2f * minDimension * 0.8f, 0.2f * minDimension * 1.2f) / (float) Math.sqrt(dist);
               targetX = (tx + (cx - tx) * (1 + pushFactor));
               targetY = (ty + (cy - ty) * (1 + pushFactor));
            } else {
               particleHit = false;
            }

            // The move lasts 10 × particleSpeed × frameDelay / 1000, e.g. 10 × 5 × 16 / 1000 =
            // 0.8.
            if (particleHit) {
               actor.a(com.badlogic.gdx.f.a.a.a.a(targetX - actor.g() / 2f, targetY - actor.h() / 2f,
                     10 * particleSpeed * frameDelay / 1000f, com.badlogic.gdx.math.b.w));
            }

         }
      }

      //To move ripple effect
      lastPointerX = x;
      lastPointerY = y;
      if (ripple) {
         moveRipple(x, y, true);
         if (rippleSound)
            dropSound.a();
      }
      return false;
   }

   @Override
   public final boolean a(float x, float y, float deltaX, float deltaY) {
      super.a(x, y, deltaX, deltaY);

      // Effects are updated on every drag, and the effect flag is passed along rather than tested
      // here.
      BearAnimator.updateEffects(effectPool, effects, x, y, effect);

      //To move ripple effect
      if (ripple && rippleDrag) {
         // Drag drops pass ignoreTolerance false, so they only land after the pointer moves more
         // than 7% of minDimension on one axis.
         moveRipple(x, y, false);
      }
      return false;
   }

   @Override
   public final void b() {
      com.badlogic.gdx.g.g.glClearColor(0, 0, 0, 1f);
      com.badlogic.gdx.g.g.glClear(GLES20.GL_COLOR_BUFFER_BIT);
      com.badlogic.gdx.g.g.glEnable(GLES20.GL_TEXTURE_2D);
      com.badlogic.gdx.g.g.glEnable(GLES20.GL_CULL_FACE);
      com.badlogic.gdx.g.g.glCullFace(GLES20.GL_FRONT);

      // Read once so the comparison and the sleep use the same value.
      final long delay = frameDelay;
      if (powerSaving) {
         // Sleeps for the rest of the frame budget, e.g. a delay of 25 with 10 ms already spent
         // sleeps 15 ms. lastFrameTime is taken after the sleep.
         elapsedMs = System.currentTimeMillis() - lastFrameTime;
         if (delay > elapsedMs) {
            try {
               Thread.sleep (delay - elapsedMs);
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
         lastFrameTime = System.currentTimeMillis();
      }

      effectActor.a(com.badlogic.gdx.g.b.c());

      BearAnimator.wrapOffscreen(particle, particles, background, bgScale, particleDirection);

      // Get the parallax offsets
      if (parallax) {
         rawTilt[0] = sensorX;
         rawTilt[1] = sensorY;
         rawTilt[2] = sensorZ;

         for (int c = 0; c < 3; c++) {
            // Exponential smoothing with weight 0.1 on the new reading: starting at 0 with a
            // steady 5 gives 0.5, then 0.95.
            smoothTilt[c] = (float) (0.1 * rawTilt[c] + 0.9 * smoothTilt[c]);
         }

         // When lastWidth is less than lastHeight, reading 0 drives x and reading 1 drives y;
         // otherwise the two are swapped.
         if (lastWidth < lastHeight) {
            offsetX = (rootGroup.e() - anchorX + smoothTilt[0] * background.offsetX * 0.1f) * invWidth;
            // The y term is largest at a reading of 0 and vanishes at ±10: a smoothed 0 gives 10 ×
            // offsetY × 0.1, which is exactly background.offsetY.
            offsetY = (rootGroup.f() - anchorY + (10 - Math.abs(smoothTilt[1])) * background.offsetY * 0.1f) * invHeight;
            // particleGroup uses the same tilt terms, subtracted from rootGroup's position.
            particleGroup.a(
                  rootGroup.e()- (1 + smoothTilt[0] * 0.1f) * background.offsetX,
                  rootGroup.f()- (1 + (10 - Math.abs(smoothTilt[1])) * 0.1f) * background.offsetY);
         } else {
            offsetX = (rootGroup.e() - anchorX + smoothTilt[1] * background.offsetX * 0.1f) * invWidth;
            offsetY = (rootGroup.f() - anchorY + (10 - Math.abs(smoothTilt[0])) * background.offsetY * 0.1f) * invHeight;
            particleGroup.a(
                  rootGroup.e() - (1 + smoothTilt[1] * 0.1f) * background.offsetX,
                  rootGroup.f()- (1 + (10 - Math.abs(smoothTilt[0])) * 0.1f)* background.offsetY);
         }
      } else {
         offsetX = (rootGroup.e() - anchorX) * invWidth;
         offsetY = (rootGroup.f() - anchorY) * invHeight;
         particleGroup.a(rootGroup.e(), rootGroup.f());
      }

      RippleShader.update(this.ripple, offsetX, offsetY);

      shader.d();
      shader.a(projTransUniform, projMatrix);

      if (autoCycle) {

         // Each frame adds a third of g.b.c(). Past 5, the timer restarts at 0.001 and both
         // indices advance with wrap-around, e.g. bgIndex 7 becomes 0 and nextBgIndex becomes 1.
         bgTimer += com.badlogic.gdx.g.b.c() / 3f;
         if (bgTimer > 5) {
            bgTimer = 0.001f;
            bgIndex++;
            if (bgIndex >= bgCount) {
               bgIndex = 0;
            }
            nextBgIndex = bgIndex + 1;
            if (nextBgIndex >= bgCount) {
               nextBgIndex = 0;
            }
         }
         // texture1Uniform gets 1 and texture0Uniform gets 0, matching the numbers passed to the
         // next and current textures.
         background.textures[nextBgIndex].a(1);
         shader.a(texture1Uniform, 1);
         background.textures[bgIndex].a(0);
         shader.a(texture0Uniform, 0);
      } else {
         background.textures[bgSelect].a(0);
         // With auto-cycle off, the timer sits at 0.0001, which the clamp below raises to 0.001.
         bgTimer = 0.0001f;
      }

      // Alpha is clamped to 0.001..0.999, e.g. -2 gives 0.001 and 3 gives 0.999. The blend
      // therefore changes only while bgTimer lies between those bounds, then holds until the
      // switch at 5.
      shader.a(alphaUniform, bgTimer > 0.999f ? 0.999f : (bgTimer < 0.001f ? 0.001f : bgTimer));
      RippleShader.mesh.a(shader, GLES20.GL_TRIANGLES);
      com.badlogic.gdx.graphics.glutils.m.e();

      stage.a(com.badlogic.gdx.g.b.c());
      stage.a();

      // Particle effects are drawn only when effect is set: the loaded effect first, then each
      // entry of effects.
      if (effect) {
         spriteBatch.a();

         particleEffect.a(spriteBatch, com.badlogic.gdx.g.b.c());

         for (com.badlogic.gdx.graphics.g2d.b touchEffect : effects) {
            touchEffect.a(spriteBatch, com.badlogic.gdx.g.b.c());
         }

         spriteBatch.c();
      }

   }

   int bgCount = 8;
   float bgTimer = -2;
   int bgIndex = 0;
   int nextBgIndex = 0;
   final SensorManager sensorManager;
   final Sensor accelerometer;

   public final void moveRipple(float x, float y, boolean ignoreTolerance) {

      // Either axis exceeding 7% of minDimension passes, e.g. 75.6 for 1080; ignoreTolerance true
      // bypasses the check.
      if (Math.abs(x - lastPointerX) > minDimension * 0.07f ||
            Math.abs(y - lastPointerY) > minDimension * 0.07f ||
            ignoreTolerance) {

         // Pulls the point toward the centre by bgScale: with g.b.a() 1000, x 1000 and bgScale
         // 1.15, (0.5 / 1.15 + 0.5) × 1000 ≈ 934.8.
         float scaledX = com.badlogic.gdx.g.b.a() * ((x / com.badlogic.gdx.g.b.a() - 0.5f) / bgScale + 0.5f);
         float scaledY = com.badlogic.gdx.g.b.b() * ((y / com.badlogic.gdx.g.b.b() - 0.5f) / bgScale + 0.5f);

         // The point is then scaled by rippleSize / maxDimension, e.g. 934.8 × 55 / 1920 ≈ 26.8,
         // with 0 as the third component.
         rippleCell.a(scaledX * rippleSize / maxDimension, scaledY * rippleSize / maxDimension, 0);

         RippleShader.drop(rippleCell);

         lastPointerX = x;
         lastPointerY = y;
      }
   }

   // Unregisters the sensor listener if there was no touch within the last two seconds.
   @Override
   public final void onPause() {
      // A touch 1500 ms ago keeps the listener registered; one 2500 ms ago removes it.
      if (System.currentTimeMillis() - lastTouchTime > 2000) {
         sensorManager.unregisterListener(sensorListener, accelerometer);
      }
   }

   SensorEventListener sensorListener = new SensorEventListener() {
      public void onSensorChanged(SensorEvent event) {
         // Only accelerometer events are handled, and only the first two values are stored;
         // sensorZ is left as it is.
         switch (event.sensor.getType()) {
         case Sensor.TYPE_ACCELEROMETER:
            sensorX  = event.values[0]; // pitch
            sensorY = event.values[1]; // roll
            break;
         }
      }

      public void onAccuracyChanged(Sensor sensor, int accuracy) {
      }
   };

   @Override
   public final void onResume() {
      //Register again if in use.
      if (sensorUsed) {
         // Registers only when the last onSizeChanged chose to use the sensor.
         sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
      }
   }

}
