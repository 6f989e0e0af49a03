package com.zaldavia.brownbear;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Preference row that shows a title, with an optional icon, from the ad layout and opens url in a
 * viewer when tapped. The three public fields are read only when the row is bound or clicked. They
 * must therefore be set before the row is displayed or tapped.
 */
public class Ad extends Preference implements Preference.OnPreferenceClickListener {

	public String url;
	public Drawable icon;
	public String title;

	public Ad(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The row is its own click listener, so every tap reaches onPreferenceClick.
		setOnPreferenceClickListener(this);
	}

	@Override
	protected View onCreateView(ViewGroup parent) {
		LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		return li.inflate(R.layout.ad, null);
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		try {
			Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			getContext().startActivity(browse);
		} catch (Exception e) {
		}
		// Returns true, marking the click as handled even when the launch failed and its exception
		// was swallowed.
		return true;
	}

	@Override
	public void onBindView(View view) {
		super.onBindView(view);
		TextView titleLabel = view.findViewById(R.id.ad_title_label);
		if (icon != null) {
			// The icon is drawn as a square of AppConfig.iconSize pixels, the value BasisLauncher
			// and BasisSetting set to densityDpi / 3.
			icon.setBounds(0, 0, AppConfig.iconSize, AppConfig.iconSize);
			titleLabel.setCompoundDrawablePadding(8);
			titleLabel.setCompoundDrawables(icon, null, null, null);
		}
		// This null check runs after the icon block, which already used titleLabel; a layout without
		// ad_title_label would fail there first.
		if (titleLabel != null) {
			titleLabel.setText(title);
			titleLabel.setGravity(Gravity.CENTER_VERTICAL);
		}
	}

}
