/*
 * Loads the mod once through Main.load and checks what loading leaves behind. That covers the
 * element order, the exact registry keys and each egg's item group. It also covers the attributes
 * two mobs get and whether each egg's mob survives a trip through its spawn packet to a client
 * world.
 */
package net.teltavel.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.client.main.Main;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.teltavel.mod.entity.GalainEntity;
import net.teltavel.mod.entity.JustelyneEntity;
import net.teltavel.mod.entity.MyleneEntity;
import net.teltavel.mod.entity.TolsarEntity;

class LoadingTest {
	private static ModMod mod;

	@BeforeAll
	static void load() throws Exception {
		mod = (ModMod) Main.load();
	}

	@Test
	void loadsTheElementsInSortOrderAndRegistersTheirTypesAndEggs() {
		// Mylene has sort id 1 and Tolsar 3, so this order needs Justelyne's id to fall from 1 to
		// 3 and Galain's to be 3 or more, with ties settled by scan order.
		assertEquals(Arrays.asList(MyleneEntity.class, JustelyneEntity.class, TolsarEntity.class, GalainEntity.class),
				mod.elements.getElements().stream().map(Object::getClass).collect(Collectors.toList()));
		// Keys are compared as a sorted string so registry order does not matter; the whole list
		// must match, so no other entity type may be registered.
		assertEquals("[mod:entitybulletmylene, mod:galain, mod:justelyne, mod:mylene, mod:tolsar]", sorted(ForgeRegistries.ENTITIES.getKeys().toArray()));
		assertEquals("[mod:galain_spawn_egg, mod:justelyne_spawn_egg, mod:mylene_spawn_egg, mod:tolsar_spawn_egg]", sorted(ForgeRegistries.ITEMS.getKeys().toArray()));
		for (Item egg : ForgeRegistries.ITEMS.getValues())
			assertSame(ItemGroup.field_78026_f, egg.func_77640_w());
	}

	@Test
	void galainAndJustelyneGetTheirAttributes() {
		for (EntityType<?> type : new EntityType<?>[] {GalainEntity.entity, JustelyneEntity.entity}) {
			// The mob is built straight from its type on a fresh server world, so its values come
			// from the attribute handlers.
			LivingEntity mob = (LivingEntity) type.func_200721_a(new ServerWorld());
			assertEquals(20, mob.func_110138_aP());
			assertEquals(20, mob.func_110143_aJ());
			assertEquals(0.3, mob.func_233637_b_(Attributes.field_233821_d_));
			assertEquals(0, mob.func_233637_b_(Attributes.field_233826_i_));
			assertEquals(3, mob.func_233637_b_(Attributes.field_233823_f_));
		}
	}

	@Test
	void eachEggSpawnsItsMobOnTheServerAndThroughThePacketOnAClient() {
		for (Item egg : ForgeRegistries.ITEMS.getValues()) {
			// The egg's type must carry the egg's name minus _spawn_egg, which ties every egg to
			// its own mob.
			EntityType<?> type = ((SpawnEggItem) egg).func_208076_b(null);
			assertEquals(egg.getRegistryName().toString(), type.getRegistryName() + "_spawn_egg");
			MobEntity mob = (MobEntity) type.func_200721_a(new ServerWorld());
			assertTrue(mob.func_104002_bU());
			assertEquals(0, mob.field_70728_aV);
			assertFalse(mob.func_175446_cd());
			FMLPlayMessages.SpawnEntity packet = (FMLPlayMessages.SpawnEntity) mob.func_213297_N();
			World client = new World(true);
			// Rebuilds the mob through the type's client factory, which must give the same class
			// and type, placed in the client world rather than the server one.
			Entity copy = packet.type.customClientSpawn(packet, client);
			assertSame(mob.getClass(), copy.getClass());
			assertSame(type, copy.func_200600_R());
			assertSame(client, copy.field_70170_p);
		}
	}

	private static String sorted(Object[] keys) {
		return Arrays.stream(keys).map(String::valueOf).sorted().collect(Collectors.toList()).toString();
	}
}
