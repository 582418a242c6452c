// Stand-in for Minecraft 1.16.5 / Forge 36.
package net.minecraft.entity.passive;

import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public abstract class AnimalEntity extends AgeableEntity {
	private boolean inLove;

	protected AnimalEntity(EntityType<? extends AnimalEntity> type, World world) { super(type, world); }

	/**
	 * False here; the game's default accepts wheat.
	 */
	public boolean func_70877_b(ItemStack stack) { return false; }

	/** A breeding item is used up and puts the animal in love; anything else passes. */
	public ActionResultType func_230254_b_(PlayerEntity player, Hand hand) {
		ItemStack stack = player.func_184586_b(hand);
		// Skips the game's age and can-fall-in-love checks.
		if (!func_70877_b(stack))
			return ActionResultType.PASS;
		func_175505_a(player, stack);
		func_146082_f(player);
		return ActionResultType.func_233537_a_(field_70170_p.func_201670_d());
	}

	protected void func_175505_a(PlayerEntity player, ItemStack stack) { stack.func_190918_g(1); }

	public void func_146082_f(PlayerEntity player) { inLove = true; }

	public boolean func_70880_s() { return inLove; }
}
