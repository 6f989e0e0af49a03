/*
 * Opens the named asset through the given Context and skips skipBytes leading bytes before
 * returning the stream; the same file name also goes to the superclass constructor.
 */
package com.zaldavia.brownbear;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public final class AssetFileLoader extends com.badlogic.gdx.c.a
{
	private String path;
	private Context context;
	private int skipBytes;
	
	public AssetFileLoader (String fileName, Context context, int skipBytes)
	{
		super(fileName);
		path = fileName;
		this.context = context;
		this.skipBytes = skipBytes;
	}

	@Override public final InputStream a()
	{
		InputStream stream = null;
		// Errors are only printed: a failed open returns null, and a failed skip still returns the
		// opened stream.
		try
		{
			stream = context.getAssets().open(path);
			stream.skip(skipBytes);
		}
		catch (IOException exception) { exception.printStackTrace(); }
		return stream;
	}
}
