/*
 * Exercises each mob's behavior after the mod loads: goal lists, tempting items, taming rolls,
 * healing, breeding, drops, ticking and Mylene's aimed shot. Each test spawns mobs straight from
 * their types into a world and drives them by calling their methods. Results are read from the
 * world's entity and entity-state lists and from what players hold. Helpers build players holding
 * a stack and turn goal selectors into comparable strings.
 */
package net.teltavel.mod;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.client.main.Main;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.entity.ai.goal.TemptGoal;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.AnimalTameEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.teltavel.mod.entity.GalainEntity;
import net.teltavel.mod.entity.JustelyneEntity;
import net.teltavel.mod.entity.MyleneEntity;
import net.teltavel.mod.entity.TolsarEntity;

class MobsTest {
	private static final Item BREAD = Items.field_151025_P, COD = Items.field_196086_aW;
	/**
	 * JUnit makes a new instance for each test, so each test gets an empty world with no leftover
	 * entities or entity states.
	 */
	private final ServerWorld world = new ServerWorld();

	@BeforeAll
	static void load() throws Exception {
		Main.load();
	}

	@Test
	void galainGoalsSoundsAndDespawning() {
		GalainEntity.CustomEntity galain = spawn(GalainEntity.entity, world);
		// Priorities and goal classes in insertion order; Galain has no goal at 3, which sits in
		// the target selector instead.
		assertEquals("[1 MeleeAttackGoal, 2 RandomWalkingGoal, 4 LookRandomlyGoal, 5 SwimGoal, 6 FollowOwnerGoal, 7 OwnerHurtTargetGoal, 8 OwnerHurtByTargetGoal, 9 TemptGoal]",
				goals(galain.field_70714_bg));
		assertEquals("[3 HurtByTargetGoal]", goals(galain.field_70715_bh));
		assertTrue(tempt(galain.field_70714_bg).items.test(new ItemStack(COD, 1)));
		assertFalse(galain.func_213397_c(1000));
		assertEquals("minecraft:entity.generic.hurt", galain.func_184601_bQ(DamageSource.field_76377_j).getRegistryName().toString());
		assertEquals("minecraft:entity.generic.death", galain.func_184615_bR().getRegistryName().toString());
	}

	@Test
	void galainIsNotTamedByAnyItemAndDropsRawCod() {
		GalainEntity.CustomEntity galain = spawn(GalainEntity.entity, world);
		for (Item item : new Item[] {BREAD, COD}) {
			PlayerEntity player = player(world, item, 1);
			// Neither item tames it: both calls pass and leave the single item in hand.
			assertEquals(ActionResultType.PASS, galain.func_230254_b_(player, Hand.MAIN_HAND));
			assertEquals(1, player.func_184586_b(Hand.MAIN_HAND).func_190916_E());
		}
		assertFalse(galain.func_70909_n());
		// 100 damage kills it, and the only entity left in the world must be one cod.
		galain.func_70097_a(DamageSource.field_76377_j, 100);
		assertDropped(COD);
	}

	@Test
	void breadTamesJustelyneOnARollAndIsUsedUpEachTime() {
		JustelyneEntity.CustomEntity justelyne = spawn(JustelyneEntity.entity, world);
		PlayerEntity player = player(world, BREAD, 100);
		int fed = 0;
		// Feeds until tamed, bounded at 100 loaves; if she is never tamed by then, the owner check
		// below fails.
		while (!justelyne.func_70909_n() && fed < 100) {
			assertEquals(ActionResultType.CONSUME, justelyne.func_230254_b_(player, Hand.MAIN_HAND));
			assertEquals(100 - ++fed, player.func_184586_b(Hand.MAIN_HAND).func_190916_E());
		}
		assertTrue(justelyne.func_152114_e(player));
		// Each failed roll leaves a 6 and the taming roll a 7: tamed on the third loaf, the states
		// are [6, 6, 7] and 97 loaves remain.
		List<Byte> states = new ArrayList<>(Collections.nCopies(fed - 1, (byte) 6));
		states.add((byte) 7);
		assertEquals(states, world.entityStates);
	}

	@Test
	void cancellingAnimalTameEventKeepsJustelyneUntamed() {
		JustelyneEntity.CustomEntity justelyne = spawn(JustelyneEntity.entity, world);
		PlayerEntity player = player(world, BREAD, 30);
		int[] events = {0};
		Object listener = new Object() {
			@SubscribeEvent
			public void onTame(AnimalTameEvent event) {
				events[0]++;
				// Cancelling keeps every feed a failure, so all 30 feeds must leave a 6, while
				// events > 0 shows at least one roll reached the event.
				event.setCanceled(true);
			}
		};
		MinecraftForge.EVENT_BUS.register(listener);
		try {
			for (int i = 0; i < 30; i++)
				justelyne.func_230254_b_(player, Hand.MAIN_HAND);
		} finally {
			// The event bus is static, so the listener must be removed even if a feed throws, or
			// it would cancel taming in later tests.
			MinecraftForge.EVENT_BUS.unregister(listener);
		}
		assertFalse(justelyne.func_70909_n());
		assertTrue(events[0] > 0);
		assertEquals(Collections.nCopies(30, (byte) 6), world.entityStates);
	}

	@Test
	void ownersBreadHealsTamedJustelyneAndAtFullHealthGoesToTheBaseGame() {
		JustelyneEntity.CustomEntity justelyne = spawn(JustelyneEntity.entity, world);
		PlayerEntity owner = player(world, BREAD, 3), stranger = player(world, BREAD, 1);
		justelyne.func_193101_c(owner);
		// From 20 health, 8 damage leaves 12; the stranger's bread then neither heals her nor is
		// used.
		justelyne.func_70097_a(DamageSource.field_76377_j, 8);
		justelyne.func_230254_b_(stranger, Hand.MAIN_HAND);
		assertEquals(12, justelyne.func_110143_aJ());
		assertEquals(1, stranger.func_184586_b(Hand.MAIN_HAND).func_190916_E());
		assertEquals(ActionResultType.CONSUME, justelyne.func_230254_b_(owner, Hand.MAIN_HAND));
		// The owner's loaf heals 5, from 12 to 17, and costs one loaf.
		assertEquals(17, justelyne.func_110143_aJ());
		assertEquals(2, owner.func_184586_b(Hand.MAIN_HAND).func_190916_E());
		justelyne.func_70691_i(10);
		assertFalse(justelyne.func_70880_s());
		// With health raised by 10, the bread goes to the base game's feeding, which sets
		// func_70880_s and uses one more loaf.
		justelyne.func_230254_b_(owner, Hand.MAIN_HAND);
		assertTrue(justelyne.func_70880_s());
		assertEquals(1, owner.func_184586_b(Hand.MAIN_HAND).func_190916_E());
	}

	@Test
	void onAClientJustelyneOnlyAnswers() {
		World client = new World(true);
		JustelyneEntity.CustomEntity justelyne = spawn(JustelyneEntity.entity, client);
		PlayerEntity withBread = player(client, BREAD, 1), withCod = player(client, COD, 1);
		// On a client nothing is consumed or broadcast: bread answers SUCCESS, and cod answers
		// SUCCESS only once its holder owns her.
		assertEquals(ActionResultType.SUCCESS, justelyne.func_230254_b_(withBread, Hand.MAIN_HAND));
		assertEquals(ActionResultType.PASS, justelyne.func_230254_b_(withCod, Hand.MAIN_HAND));
		justelyne.func_193101_c(withCod);
		assertEquals(ActionResultType.SUCCESS, justelyne.func_230254_b_(withCod, Hand.MAIN_HAND));
		assertEquals(1, withBread.func_184586_b(Hand.MAIN_HAND).func_190916_E());
		assertTrue(client.entityStates.isEmpty());
	}

	@Test
	void justelyneGoalsBreedingAndDrops() {
		JustelyneEntity.CustomEntity justelyne = spawn(JustelyneEntity.entity, world);
		assertEquals("[1 LookRandomlyGoal, 2 SwimGoal, 3 RandomWalkingGoal, 4 TemptGoal, 5 FollowOwnerGoal]", goals(justelyne.field_70714_bg));
		assertTrue(tempt(justelyne.field_70714_bg).items.test(new ItemStack(BREAD, 1)));
		// func_241840_a must build a child marked with the BREEDING spawn reason.
		JustelyneEntity.CustomEntity child = (JustelyneEntity.CustomEntity) justelyne.func_241840_a(world, justelyne);
		assertSame(SpawnReason.BREEDING, child.spawnReason);
		justelyne.func_70097_a(DamageSource.field_76377_j, 100);
		assertDropped(BREAD);
	}

	@Test
	void justelyneTicksThroughHerProcedure() {
		JustelyneEntity.CustomEntity justelyne = spawn(JustelyneEntity.entity, world);
		justelyne.func_70107_b(1, 2, 3);
		// Her tick hands the entity, x, y, z and world to JustelyneOnEntityTickUpdateProcedure,
		// which throws if any is missing, so a clean tick shows all five were given.
		assertDoesNotThrow(justelyne::func_70071_h_);
	}

	@Test
	void myleneShootsHerArrowAtWhatHurtHer() {
		MyleneEntity.CustomEntity mylene = spawn(MyleneEntity.entity, world);
		assertEquals("[1 RangedAttackGoal]", goals(mylene.field_70714_bg));
		assertEquals("[2 HurtByTargetGoal]", goals(mylene.field_70715_bh));
		PlayerEntity target = player(world, COD, 1);
		target.func_70107_b(-10, 0, 10);
		// With the target at x -10 and z 10, the arrow must head toward negative x and positive z,
		// each component faster than 0.5.
		mylene.func_82196_d(target, 1);
		assertEquals(1, world.entities.size());
		Entity arrow = world.entities.get(0);
		assertSame(MyleneEntity.arrow, arrow.func_200600_R());
		Vector3d motion = arrow.func_213322_ci();
		assertTrue(motion.field_72450_a < -0.5 && motion.field_72449_c > 0.5, "aimed at the target");
	}

	@Test
	void tolsarSpawnsWithItsAttributesAndGoals() {
		TolsarEntity.CustomEntity tolsar = spawn(TolsarEntity.entity, world);
		assertEquals(20, tolsar.func_110143_aJ());
		assertEquals(3, tolsar.func_233637_b_(Attributes.field_233823_f_));
		assertEquals("[1 RandomWalkingGoal, 2 LookRandomlyGoal, 3 SwimGoal]", goals(tolsar.field_70714_bg));
	}

	@SuppressWarnings("unchecked")
	private static <T extends Entity> T spawn(EntityType<?> type, World world) {
		// Unchecked: a wrong target type fails with ClassCastException at the caller's assignment.
		return (T) type.func_200721_a(world);
	}

	private static PlayerEntity player(World world, Item item, int count) {
		PlayerEntity player = new PlayerEntity(world);
		player.func_184611_a(Hand.MAIN_HAND, new ItemStack(item, count));
		return player;
	}

	private static String goals(GoalSelector selector) {
		// Formats each entry as priority and simple class name, such as 1 MeleeAttackGoal, in the
		// selector's own order.
		return selector.goals.stream().map(goal -> goal.getKey() + " " + goal.getValue().getClass().getSimpleName()).collect(Collectors.toList()).toString();
	}

	private static TemptGoal tempt(GoalSelector selector) {
		// Returns the first TemptGoal only; get throws NoSuchElementException if there is none.
		return (TemptGoal) selector.goals.stream().map(goal -> goal.getValue()).filter(goal -> goal instanceof TemptGoal).findFirst().get();
	}

	private void assertDropped(Item item) {
		// Exactly one entity must be in the world, and it must be an item entity holding one of
		// the item.
		assertEquals(1, world.entities.size());
		ItemStack stack = ((ItemEntity) world.entities.get(0)).func_92059_d();
		assertEquals(Arrays.asList(item, 1), Arrays.asList(stack.func_77973_b(), stack.func_190916_E()));
	}
}
