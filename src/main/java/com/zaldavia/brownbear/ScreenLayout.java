/*
 * Loads fileCount textures named assetPath + index + extension through AssetFileLoader, so ("bg",
 * 2, ".png") reads bg0.png and bg1.png. layout(scale) recomputes the smallest fitted width and
 * height across all textures, the base and scaled size of each, and an offset of half the growth.
 * The constructor runs layout once with scale 1, so the offsets start at 0.
 */
package com.zaldavia.brownbear;

import android.content.Context;

public final class ScreenLayout
{
    com.badlogic.gdx.graphics.n[] textures;
    private float[] baseWidths;
    private float[] baseHeights;
    private float[] scaledWidths;
    private float[] scaledHeights;
    float offsetX;
    float offsetY;
    /**
     * 10000 is a sentinel reset by each layout call; with no textures both minima stay 10000.
     */
    float minScaledWidth = 10000;
    float minScaledHeight = 10000;
    
	ScreenLayout (String assetPath, int fileCount, String extension, Context context, int skipBytes)
	{
		textures = new com.badlogic.gdx.graphics.n[fileCount];
		scaledWidths = new float[fileCount];
		scaledHeights = new float[fileCount];
		baseWidths = new float[fileCount];
		baseHeights = new float[fileCount];
        for (int currentIndex = 0; currentIndex < fileCount; currentIndex++)
            textures[currentIndex] = new com.badlogic.gdx.graphics.n(new AssetFileLoader(assetPath + currentIndex + extension, context, skipBytes));
        layout(1f);
	}
	
	public final void layout (float scale)
	{
		minScaledWidth = 10000;
		minScaledHeight = 10000;
    	for (com.badlogic.gdx.graphics.n texture : textures)
    	{
    		float width = computeScaledWidth(texture.j(), texture.k());
    		float height = computeScaledHeight(texture.j(), texture.k());
    		if (width < minScaledWidth) minScaledWidth = width;
    		if (height < minScaledHeight) minScaledHeight = height;
    	}
    	int currentIndex = 0;
    	for (com.badlogic.gdx.graphics.n texture : textures)
    	{
    		baseWidths[currentIndex] = computeScaledWidth(texture.j(), texture.k());
    		baseHeights[currentIndex] = computeScaledHeight(texture.j(), texture.k());
    		scaledWidths[currentIndex] = computeScaledWidth(texture.j(), texture.k()) * scale;
    		scaledHeights[currentIndex] = computeScaledHeight(texture.j(), texture.k()) * scale;
    		// Overwritten on each pass, so offsetX and offsetY end up from the last texture; base
    		// 1080 at scale 1.2 gives (1296 - 1080) / 2 = 108.
    		offsetX = (scaledWidths[currentIndex] - baseWidths[currentIndex]) / 2f;
    		offsetY = (scaledHeights[currentIndex] - baseHeights[currentIndex]) / 2f;
            currentIndex += 1;
    	}
	}
	
	/**
	 * Picks the larger of the two ratios so both sides reach at least g.b.a() and g.b.b(): a 1000
	 * by 2000 texture against 1080 and 1920 gives ratios 1.08 and 0.96, hence 1080 by 2160.
	 */
	static private float computeScaledWidth (float textureWidth, float textureHeight)
	{
		float widthScale = com.badlogic.gdx.g.b.a() / textureWidth;
		float heightScale = com.badlogic.gdx.g.b.b() / textureHeight;
		return widthScale > heightScale ? widthScale * textureWidth : heightScale * textureWidth;
	}
	
	/**
	 * Same ratio choice as computeScaledWidth, applied to the height argument.
	 */
	static private float computeScaledHeight (float textureWidth, float textureHeight)
	{
		float widthScale = com.badlogic.gdx.g.b.a() / textureWidth;
		float heightScale = com.badlogic.gdx.g.b.b() / textureHeight;
		return widthScale > heightScale ? widthScale * textureHeight : heightScale * textureHeight;
	}
}
