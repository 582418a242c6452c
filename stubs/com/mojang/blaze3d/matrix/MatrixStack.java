// Stand-in for Minecraft 1.16.5 / Forge 36.
package com.mojang.blaze3d.matrix;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;

/** A stack of 3x4 affine transforms, each row x, y, z then the offset. */
public class MatrixStack {
	private final Deque<double[]> stack = new ArrayDeque<>(Collections.singleton(new double[] {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0}));

	public void push() { stack.push(stack.peek().clone()); }

	public void pop() { stack.pop(); }

	public void translate(double x, double y, double z) { multiply(new double[] {1, 0, 0, x, 0, 1, 0, y, 0, 0, 1, z}); }

	/** Turns by angle radians about axis 0 (x), 1 (y) or 2 (z). */
	public void rotate(double angle, int axis) {
		int a = (axis + 1) % 3, b = (axis + 2) % 3;
		double[] r = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0};
		r[a * 4 + a] = r[b * 4 + b] = Math.cos(angle);
		r[a * 4 + b] = -Math.sin(angle);
		r[b * 4 + a] = Math.sin(angle);
		multiply(r);
	}

	private void multiply(double[] n) {
		double[] m = stack.peek(), product = new double[12];
		for (int i = 0; i < 3; i++)
			for (int j = 0; j < 4; j++)
				product[i * 4 + j] = m[i * 4] * n[j] + m[i * 4 + 1] * n[4 + j] + m[i * 4 + 2] * n[8 + j] + (j == 3 ? m[i * 4 + 3] : 0);
		System.arraycopy(product, 0, m, 0, 12);
	}

	public float[] transform(float x, float y, float z) {
		double[] m = stack.peek();
		float[] p = new float[3];
		for (int i = 0; i < 3; i++)
			p[i] = (float) (m[i * 4] * x + m[i * 4 + 1] * y + m[i * 4 + 2] * z + m[i * 4 + 3]);
		return p;
	}
}
