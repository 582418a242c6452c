/*
 * Draws each mob through the renderer its registered factory builds and checks the output as raw
 * corner positions: eight per model box, in draw order. One test compares shadow, texture path and
 * texture size against the model and counts boxes. Another moves limbs, head and look and follows
 * box centers. A third checks that Mylene's arrow draws as an item sprite.
 */
package net.teltavel.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.SpriteRenderer;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRendersAsItem;
import net.minecraft.entity.MobEntity;
import net.minecraft.item.Items;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.teltavel.mod.entity.GalainEntity;
import net.teltavel.mod.entity.JustelyneEntity;
import net.teltavel.mod.entity.MyleneEntity;
import net.teltavel.mod.entity.TolsarEntity;

class RenderingTest {
	@BeforeAll
	static void load() throws Exception {
		Main.load();
	}

	@Test
	void eachMobDrawsEveryBoxOfItsModelWithItsShadowAndTexture() throws Exception {
		// Each row holds the type, shadow value, texture name and box count.
		Object[][] mobs = {{GalainEntity.entity, 0.5f, "galain_texture", 12}, {JustelyneEntity.entity, 0.5f, "justalynetexture", 32},
				{MyleneEntity.entity, 0.5f, "mylenetexture", 9}, {TolsarEntity.entity, 0.4f, "tolsar_texture", 6}};
		for (Object[] mob : mobs) {
			MobRenderer<?, ?> renderer = (MobRenderer<?, ?>) renderer((EntityType<?>) mob[0]);
			MobEntity entity = (MobEntity) ((EntityType<?>) mob[0]).func_200721_a(new World(true));
			assertEquals(mob[1], renderer.field_76989_e);
			ResourceLocation texture = ((MobRenderer) renderer).func_110775_a(entity);
			assertEquals("mod:textures/" + mob[2] + ".png", texture.toString());
			// The location maps onto the classpath: mod:textures/galain_texture.png is read from
			// /assets/mod/textures/galain_texture.png.
			BufferedImage sheet = ImageIO.read(getClass().getResource("/assets/" + texture.func_110624_b() + "/" + texture.func_110623_a()));
			assertEquals(renderer.func_217764_d().field_78090_t, sheet.getWidth());
			assertEquals(renderer.func_217764_d().field_78089_u, sheet.getHeight());
			// Eight corners per box, so Galain's 12 boxes give 96 vertices.
			assertEquals(8 * (int) mob[3], render(renderer, entity).size());
		}
	}

	@Test
	void walkingSwingsLimbsInOppositePhaseAndTheHeadFollowsTheLook() {
		MobRenderer<?, ?> renderer = (MobRenderer<?, ?>) renderer(GalainEntity.entity);
		MobEntity galain = (MobEntity) GalainEntity.entity.func_200721_a(new World(true));
		// Galain's boxes: 1 and 2 the sleeves, 3 and 4 the pants, 5 the headwear, 9 the hat brim's back strip.
		List<float[]> still = render(renderer, galain);
		// Standing still, every sleeve and pant box is centered at z = 0.
		for (int box = 1; box <= 4; box++)
			assertEquals(0, center(still, box)[2], 1e-6);
		galain.field_70721_aZ = 1;
		List<float[]> walking = render(renderer, galain);
		// Checks boxes 1 and 3; each must swing past 0.1 in z while its partner, 2 or 4, sits at
		// exactly the opposite z.
		for (int box = 1; box <= 3; box += 2) {
			assertTrue(Math.abs(center(walking, box)[2]) > 0.1);
			assertEquals(-center(walking, box)[2], center(walking, box + 1)[2], 1e-6);
		}
		galain.field_70721_aZ = 0;
		galain.field_70759_as = 90;
		float[] strip = center(render(renderer, galain), 9);
		// With field_70759_as at 90, the brim strip's center lies on the x axis, 4.5/16 = 0.28125
		// out, with z at 0.
		assertEquals(4.5f / 16, Math.abs(strip[0]), 1e-5);
		assertEquals(0, strip[2], 1e-5);
		galain.field_70759_as = 0;
		galain.field_70125_A = 30;
		// Setting field_70125_A to 30 must move the headwear box's center more than 0.1 away from
		// z = 0.
		assertTrue(Math.abs(center(render(renderer, galain), 5)[2]) > 0.1);
	}

	@Test
	void myleneArrowDrawsAsItsItemSprite() {
		assertTrue(renderer(MyleneEntity.arrow) instanceof SpriteRenderer);
		IRendersAsItem arrow = (IRendersAsItem) MyleneEntity.arrow.func_200721_a(new World(true));
		assertSame(Items.field_151032_g, arrow.func_184543_l().func_77973_b());
	}

	private static EntityRenderer<?> renderer(EntityType<?> type) {
		// Uses the factory registered for the type; a type with none gives null here and then a
		// NullPointerException.
		return RenderingRegistry.FACTORIES.get(type).createRenderFor(new EntityRendererManager());
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static List<float[]> render(MobRenderer renderer, MobEntity entity) {
		List<float[]> vertices = new ArrayList<>();
		// The lambda is the vertex builder: each corner arrives already transformed and is kept in
		// order.
		renderer.func_225623_a_(entity, 0, 0, new MatrixStack(), (x, y, z) -> vertices.add(new float[] {x, y, z}), 0);
		return vertices;
	}

	private static float[] center(List<float[]> vertices, int box) {
		float[] sum = new float[3];
		// Box n owns vertices 8n to 8n + 7, so box 9 averages vertices 72 to 79, each adding an
		// eighth.
		for (float[] vertex : vertices.subList(8 * box, 8 * box + 8))
			for (int i = 0; i < 3; i++)
				sum[i] += vertex[i] / 8;
		return sum;
	}
}
