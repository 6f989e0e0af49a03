// Stand-in for the game engine's shader program: finds uniforms in its sources and keeps their
// values; it compiles nothing.
package com.badlogic.gdx.graphics.glutils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class m {
	/** Pedantic: whether unknown uniforms are refused. */
	public static boolean a = true;
	public static m current;

	final ArrayList<String> uniforms = new ArrayList<String>();
	public final Object[] values;

	public m(String vertex, String fragment) {
		Matcher matcher = Pattern.compile("uniform\\s+\\w+\\s+(\\w+)").matcher(vertex + fragment);
		while (matcher.find()) uniforms.add(matcher.group(1));
		values = new Object[uniforms.size()];
	}

	/** The uniform's location, or -1. */
	public int c(String name) { return uniforms.indexOf(name); }

	/** Begin. */
	public void d() { current = this; }

	/** End. */
	public static void e() { current = null; }

	public void a(int location, com.badlogic.gdx.math.Matrix4 matrix) { values[location] = matrix.val.clone(); }
	/**
	 * Location -1 throws here; in libGDX, GL ignores it.
	 */
	public void a(int location, int value) { values[location] = value; }
	public void a(int location, float value) { values[location] = value; }
}
