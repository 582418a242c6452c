// Stand-in for Minecraft 1.16.5 / Forge 36.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.passive.TameableEntity;

public class OwnerHurtByTargetGoal extends Goal {
	/**
	 * Ignores its argument.
	 */
	public OwnerHurtByTargetGoal(TameableEntity tameable) {
	}
}
