// Stand-in for Minecraft 1.16.5 / Forge 36.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.item.crafting.Ingredient;

public class TemptGoal extends Goal {
	public final Ingredient items;

	/**
	 * Keeps only the items.
	 */
	public TemptGoal(CreatureEntity creature, double speed, Ingredient items, boolean scaredByPlayerMovement) { this.items = items; }
}
