// Stand-in for Minecraft 1.16.5 / Forge 36.
package net.minecraft.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

public abstract class LivingEntity extends Entity {
	private final AttributeModifierMap attributes;
	private final Map<Hand, ItemStack> heldItems = new EnumMap<>(Hand.class);
	private float health;
	public float field_184619_aG, field_70721_aZ, field_70759_as, field_70761_aq;

	protected LivingEntity(EntityType<? extends LivingEntity> type, World world) {
		super(type, world);
		attributes = GlobalEntityTypeAttributes.func_233835_a_(type);
		if (attributes == null)
			throw new IllegalStateException("No attributes for " + type.getRegistryName());
		health = func_110138_aP();
	}

	public static AttributeModifierMap.MutableAttribute func_233639_cI_() {
		return AttributeModifierMap.func_233803_a_().func_233815_a_(Attributes.field_233818_a_, 20);
	}

	public double func_233637_b_(Attribute attribute) { return attributes.func_233804_a_(attribute); }

	public float func_110138_aP() { return (float) func_233637_b_(Attributes.field_233818_a_); }

	public float func_110143_aJ() { return health; }

	public void func_70606_j(float health) { this.health = Math.max(0, Math.min(health, func_110138_aP())); }

	/**
	 * Heals even at 0 health and fires no Forge heal event, unlike the game's.
	 */
	public void func_70691_i(float amount) { func_70606_j(health + amount); }

	/** Lowers health; at 0 the entity dies and drops its special items. */
	public boolean func_70097_a(DamageSource source, float amount) {
		if (health <= 0)
			return false;
		// Takes the full amount at once, with no armor, hurt cooldown, invulnerability or Forge
		// event, as the game applies.
		func_70606_j(health - amount);
		if (health <= 0)
			func_213333_a(source, 0, true);
		return true;
	}

	protected void func_213333_a(DamageSource source, int looting, boolean recentlyHit) {
	}

	public CreatureAttribute func_70668_bt() { return CreatureAttribute.field_223222_a_; }

	protected SoundEvent func_184601_bQ(DamageSource source) { return null; }

	protected SoundEvent func_184615_bR() { return null; }

	/**
	 * Null for an empty hand, where the game gives the empty stack.
	 */
	public ItemStack func_184586_b(Hand hand) { return heldItems.get(hand); }

	public void func_184611_a(Hand hand, ItemStack stack) { heldItems.put(hand, stack); }
}
