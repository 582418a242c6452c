// Stand-in for Minecraft 1.16.5 / Forge 36.
package net.minecraft.util.math.vector;

public class Vector3i {
	public final int x, y, z;

	public Vector3i(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
}
