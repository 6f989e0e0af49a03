package com.zaldavia.brownbear;

import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.math.z;

/**
 * The water ripple: a grid mesh over the screen whose texture coordinates follow the slope of a
 * damped wave height field. Grid rows run from the top of the screen, like touch coordinates.
 */
final class RippleShader {

	static Mesh mesh;
	static int columns, rows;
	/** Wave heights now and one step before, one for each grid vertex. */
	static float[] height, previous;
	static float[] baseU, baseV;

	/** Share of the wave kept at each step. */
	static final float DAMPING = 31f / 32f;
	/** Texture shift per unit of wave slope. */
	static final float REFRACTION = 0.01f;
	static final float DROP = 1f;

	static String vertexSource() {
		return "attribute vec4 a_position;\n"
				+ "attribute vec2 a_texCoord0;\n"
				+ "uniform mat4 u_projTrans;\n"
				+ "varying vec2 v_texCoords;\n"
				+ "void main() {\n"
				+ "  v_texCoords = a_texCoord0;\n"
				+ "  gl_Position = u_projTrans * a_position;\n"
				+ "}\n";
	}

	/**
	 * mix shows u_texture0 at u_alpha 0 and u_texture1 at 1, blending linearly between them.
	 */
	static String fragmentSource() {
		return "#ifdef GL_ES\n"
				+ "precision mediump float;\n"
				+ "#endif\n"
				+ "varying vec2 v_texCoords;\n"
				+ "uniform sampler2D u_texture0;\n"
				+ "uniform sampler2D u_texture1;\n"
				+ "uniform float u_alpha;\n"
				+ "void main() {\n"
				+ "  gl_FragColor = mix(texture2D(u_texture0, v_texCoords), texture2D(u_texture1, v_texCoords), u_alpha);\n"
				+ "}\n";
	}

	/**
	 * Builds the mesh: about rippleSize cells across the longer side (one cell with ripple off), in
	 * device coordinates, showing the middle of the texture cropped to fill the screen.
	 */
	static void setup(int width, int height, int textureWidth, int textureHeight, boolean ripple, int rippleSize) {
		// With 320x470 and rippleSize 55, cell is 470/55, about 8.55, which gives 37 columns and
		// 55 rows.
		float cell = Math.max(width, height) / (float) (ripple ? rippleSize : 1);
		columns = Math.max(1, Math.round(width / cell));
		rows = Math.max(1, Math.round(height / cell));
		float spanU = 1, spanV = 1;
		float screenAspect = width / (float) height;
		float textureAspect = textureWidth / (float) textureHeight;
		// The texture's relatively wider side is cropped and centred; 96x64 on 320x470 keeps
		// 0.681/1.5, about 0.45, of its width.
		if (textureAspect > screenAspect) {
			spanU = screenAspect / textureAspect;
		} else {
			spanV = textureAspect / screenAspect;
		}
		// A grid of columns x rows cells has one more vertex than cells along each side.
		int count = (columns + 1) * (rows + 1);
		RippleShader.height = new float[count];
		previous = new float[count];
		baseU = new float[count];
		baseV = new float[count];
		// Four floats per vertex: x and y in device coordinates here, then u and v, which update
		// writes.
		float[] vertices = new float[count * 4];
		for (int r = 0; r <= rows; r++) {
			for (int c = 0; c <= columns; c++) {
				int i = r * (columns + 1) + c;
				baseU[i] = (1 - spanU) / 2 + spanU * c / columns;
				baseV[i] = (1 - spanV) / 2 + spanV * r / rows;
				vertices[i * 4] = -1 + 2f * c / columns;
				// y falls as r grows, so row 0 is the top edge, at y = 1.
				vertices[i * 4 + 1] = 1 - 2f * r / rows;
			}
		}
		// Indices are shorts, so (columns + 1) * (rows + 1) must stay within 32767 vertices.
		short[] indices = new short[columns * rows * 6];
		int k = 0;
		for (int r = 0; r < rows; r++) {
			for (int c = 0; c < columns; c++) {
				short topLeft = (short) (r * (columns + 1) + c);
				short bottomLeft = (short) (topLeft + columns + 1);
				// Two triangles per cell: top-left, bottom-left, top-right, then top-right,
				// bottom-left, bottom-right.
				short[] cellIndices = { topLeft, bottomLeft, (short) (topLeft + 1), (short) (topLeft + 1), bottomLeft, (short) (bottomLeft + 1) };
				System.arraycopy(cellIndices, 0, indices, k, 6);
				k += 6;
			}
		}
		mesh = new Mesh(vertices, indices);
		// Writes the flat texture coordinates so the mesh can be drawn before the first frame.
		update(false, 0, 0);
	}

	/** Steps the wave when ripple is on, then writes the texture coordinates. */
	static void update(boolean ripple, float offsetX, float offsetY) {
		if (ripple) {
			for (int r = 0; r <= rows; r++) {
				for (int c = 0; c <= columns; c++) {
					int i = r * (columns + 1) + c;
					// previous is overwritten in place with the next heights, taken from
					// neighbours in height. A lone drop of 1 gives each neighbour (1/2 - 0) *
					// 31/32, about 0.484, on the next step.
					previous[i] = ((at(c - 1, r) + at(c + 1, r) + at(c, r - 1) + at(c, r + 1)) / 2 - previous[i]) * DAMPING;
				}
			}
			// After the swap, height holds the new step and previous the old one, as the next step
			// needs.
			float[] swap = height;
			height = previous;
			previous = swap;
		}
		float[] vertices = mesh.vertices;
		for (int r = 0; r <= rows; r++) {
			for (int c = 0; c <= columns; c++) {
				int i = r * (columns + 1) + c;
				// The slope takes the next vertex over; past the last column or row, at() gives 0,
				// so edge vertices shift by -height * REFRACTION.
				vertices[i * 4 + 2] = baseU[i] + offsetX + (at(c + 1, r) - at(c, r)) * REFRACTION;
				vertices[i * 4 + 3] = baseV[i] + offsetY + (at(c, r + 1) - at(c, r)) * REFRACTION;
			}
		}
	}

	/** Drops a wave at the grid cell (point x, point y). */
	static void drop(z point) {
		// The point must already be in grid cells, since it is truncated, not scaled; points
		// outside the grid are ignored.
		int c = (int) point.x, r = (int) point.y;
		if (c >= 0 && c <= columns && r >= 0 && r <= rows) {
			// The drop replaces the height at that vertex instead of adding to it.
			height[r * (columns + 1) + c] = DROP;
		}
	}

	/** The wave height at a grid vertex; 0 outside the grid. */
	private static float at(int c, int r) {
		return c < 0 || c > columns || r < 0 || r > rows ? 0 : height[r * (columns + 1) + c];
	}
}
