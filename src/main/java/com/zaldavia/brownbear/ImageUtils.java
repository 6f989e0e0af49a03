package com.zaldavia.brownbear;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

final class ImageUtils {

	/** The file path of a picked image: the media store's data column, else the Uri's path. */
	static String getRealPath(Context context, Uri uri) {
		// Any exception from the query, a null cursor and an empty cursor all fall back to
		// uri.getPath().
		try (Cursor cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null)) {
			if (cursor != null && cursor.moveToFirst()) {
				return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
			}
		} catch (Exception e) {
		}
		return uri.getPath();
	}

	/** Writes the image as a JPEG whose longer side is at most max; false when it can't. */
	static Boolean resizeTo(String path, File dest, int max) {
		// decodeFile gives null for a missing or undecodable file, and the method then returns
		// false without writing dest.
		Bitmap image = BitmapFactory.decodeFile(path);
		if (image == null) {
			return false;
		}
		// Capped at 1, so small images are never enlarged; for example, 2000x1000 with max 512
		// gives scale 0.256 and 512x256.
		float scale = Math.min(1f, (float) max / Math.max(image.getWidth(), image.getHeight()));
		Bitmap scaled = Bitmap.createScaledBitmap(image, Math.round(image.getWidth() * scale), Math.round(image.getHeight() * scale), true);
		try (FileOutputStream out = new FileOutputStream(dest)) {
			return scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} catch (IOException e) {
			return false;
		}
	}
}
