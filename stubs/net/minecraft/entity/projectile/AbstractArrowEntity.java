// Stand-in for Minecraft 1.16.5 / Forge 36.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public abstract class AbstractArrowEntity extends Entity {
	protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, World world) { super(type, world); }

	/** Starts just below the shooter's eyes. */
	protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, LivingEntity shooter, World world) {
		this(type, world);
		func_70107_b(shooter.func_226277_ct_(), shooter.func_226280_cw_() - 0.1, shooter.func_226281_cx_());
	}

	/** Sets off along (x, y, z) at the given speed, spread a little by the inaccuracy. */
	public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy) {
		double length = Math.sqrt(x * x + y * y + z * z);
		double[] d = {x / length, y / length, z / length};
		for (int i = 0; i < 3; i++)
			d[i] = (d[i] + field_70146_Z.nextGaussian() * 0.0075 * inaccuracy) * velocity;
		func_213317_d(new Vector3d(d[0], d[1], d[2]));
	}

	protected abstract ItemStack func_184550_j();
}
