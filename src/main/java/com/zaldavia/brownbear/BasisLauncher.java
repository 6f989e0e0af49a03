/*
 * Base launcher activity. onCreate measures the screen, stores shared sizing and the install time
 * in AppConfig, inflates the main layout and wires its buttons to one click listener. setMode
 * shows one of the settings, game and remove-ads buttons and hides the other two. Clicks on these
 * buttons, and on the wallpaper, more-apps and offer-wall buttons, are routed by view id. The
 * offer-wall, remove-ads and games actions are empty hooks here for subclasses to override.
 */
package com.zaldavia.brownbear;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

public class BasisLauncher extends Activity {

	String packageName;
	Button settingsButton;
	Button gameButton;
	Button useButton;
	Button moreAppsButton;
	Button wallButton;
	LinearLayout adContainer;
	Button removeAdButton;
	/**
	 * The smaller of the screen's width and height in pixels, used as the ad container's minimum
	 * width.
	 */
	int minScreenSize;
	LauncherMode mode = LauncherMode.NORMAL;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		packageName = this.getPackageName();

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// For example, a 480 dpi screen gives icons 160 pixels wide.
		AppConfig.iconSize = metrics.densityDpi / 3;
		AppConfig.installTime = AppConfig.firstInstallTime(this);

		// A 1080 × 1920 screen gives 1080 whichever way it is held.
		minScreenSize = metrics.widthPixels < metrics.heightPixels ? metrics.widthPixels : metrics.heightPixels;
		// The layout must be set before the findViewById calls below, which would otherwise return
		// null.
		setContentView(R.layout.main_launcher);

		adContainer = findViewById(R.id.adview_id);
		adContainer.setMinimumWidth(minScreenSize);

		removeAdButton = findViewById(R.id.main_removead_btn);
		settingsButton = findViewById(R.id.main_setting_btn);
		gameButton = findViewById(R.id.main_game_btn);
		useButton = findViewById(R.id.main_use_btn);
		moreAppsButton = findViewById(R.id.app_devid);
		wallButton = findViewById(R.id.app_wall);

		useButton.setOnClickListener(clickListener);
		moreAppsButton.setOnClickListener(clickListener);
		wallButton.setOnClickListener(clickListener);
		// Called after the buttons are found, since setMode dereferences them.
		setMode(LauncherMode.NORMAL);

	}

	/**
	 * The listener is attached only to the button being shown; a button shown earlier keeps its
	 * listener after it is hidden.
	 */
	protected final void setMode(LauncherMode newMode) {
		mode = newMode;
		switch (mode) {
		case NORMAL:
			settingsButton.setOnClickListener(clickListener);
			settingsButton.setVisibility(View.VISIBLE);
			removeAdButton.setVisibility(View.GONE);
			gameButton.setVisibility(View.GONE);
			break;
		case GAME:
			gameButton.setOnClickListener(clickListener);
			gameButton.setVisibility(View.VISIBLE);
			removeAdButton.setVisibility(View.GONE);
			settingsButton.setVisibility(View.GONE);
			break;
		case AD:
			removeAdButton.setOnClickListener(clickListener);
			removeAdButton.setVisibility(View.VISIBLE);
			settingsButton.setVisibility(View.GONE);
			gameButton.setVisibility(View.GONE);
			break;
		}
	}

	protected void showOfferWall() {

	}

	protected void removeAds() {

	}

	protected void showGames() {

	}

	protected View.OnClickListener clickListener = new View.OnClickListener() {
		public void onClick(View btn) {
			switch (btn.getId()) {
			case R.id.main_use_btn:
				try {
					// On Jelly Bean or newer, the system wallpaper screen opens with LwpService
					// preselected. Older versions get a toast and the generic live wallpaper
					// chooser instead. In both cases this activity then finishes.
					if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
						Intent intent = new Intent();
						ComponentName component = new ComponentName(BasisLauncher.this, LwpService.class);
						intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
						intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, component);
						startActivity(intent);
						finish();
						return;
					}

					Toast.makeText(BasisLauncher.this, "Please Choose [" + getText(R.string.app_name) + "]", 5).show();
					Intent chooser = new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
					startActivity(chooser);
					finish();
				} catch (Exception e) {
				}
				break;
			case R.id.main_setting_btn:
				try {
					startActivity(new Intent(BasisLauncher.this, ActivityS.class));
				} catch (Exception e) {
				}
				break;
			case R.id.main_removead_btn:
				try {
					removeAds();
				} catch (Exception e) {
				}
				break;
			case R.id.app_wall:
				try {
					showOfferWall();
				} catch (Exception e) {
				}
				break;
			case R.id.main_game_btn:
				try {
					// Each hook has its own try block, so a failure in showGames still lets the
					// offer wall open.
					showGames();
				} catch (Exception e) {
				}
				// the game button also opens the offer wall
				try {
					showOfferWall();
				} catch (Exception e) {
				}
				break;
			case R.id.app_devid:
				try {
					startActivity(new Intent(BasisLauncher.this, AdList.class));
				} catch (Exception e) {
				}
				break;
			default:
				break;
			}
		}
	};
}
