// Stand-in for Minecraft 1.16.5 / Forge 36.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

public abstract class MobEntity extends LivingEntity {
	public final GoalSelector field_70714_bg = new GoalSelector();
	public final GoalSelector field_70715_bh = new GoalSelector();
	public int field_70728_aV = 5;
	private boolean noAI, persistent;
	/** Kept so that a caller can see how the entity was set up. */
	public SpawnReason spawnReason;

	protected MobEntity(EntityType<? extends MobEntity> type, World world) {
		super(type, world);
		func_184651_r();
	}

	/**
	 * Lacks the game's follow range and attack knockback.
	 */
	public static AttributeModifierMap.MutableAttribute func_233666_p_() { return LivingEntity.func_233639_cI_(); }

	protected void func_184651_r() {
	}

	public void func_94061_f(boolean noAI) { this.noAI = noAI; }

	public boolean func_175446_cd() { return noAI; }

	public void func_110163_bv() { persistent = true; }

	public boolean func_104002_bU() { return persistent; }

	public boolean func_213397_c(double distanceToClosestPlayer) { return true; }

	public ILivingEntityData func_213386_a(IServerWorld world, DifficultyInstance difficulty, SpawnReason reason, ILivingEntityData spawnData, CompoundNBT tag) {
		// Only records the reason; the game's also rolls a follow-range bonus and handedness.
		spawnReason = reason;
		return spawnData;
	}
}
