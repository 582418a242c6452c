// Stand-in for Minecraft 1.16.5 / Forge 36.
package net.minecraft.util.math;

import net.minecraft.util.math.vector.Vector3i;

public class BlockPos extends Vector3i {
	public BlockPos(int x, int y, int z) { super(x, y, z); }

	public BlockPos(Vector3i source) { super(source.x, source.y, source.z); }
}
