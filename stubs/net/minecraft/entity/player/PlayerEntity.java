// Stand-in for Minecraft 1.16.5 / Forge 36.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraft.world.World;

public class PlayerEntity extends LivingEntity {
	private static final EntityType<PlayerEntity> PLAYER = EntityType.Builder.<PlayerEntity>func_220322_a(null, EntityClassification.MISC).func_206830_a("player");

	static {
		// Only max health, unlike the game's player attributes.
		GlobalEntityTypeAttributes.put(PLAYER, LivingEntity.func_233639_cI_().func_233813_a_());
	}

	public PlayerEntity(World world) { super(PLAYER, world); }
}
