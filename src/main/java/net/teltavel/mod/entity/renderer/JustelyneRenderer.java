/*
 * Supplies the client-side look of JustelyneEntity, in the same shape as the Galain renderer: a
 * subscribed handler registers a factory that wraps a fresh Modeljustalyne and one texture path in
 * a MobRenderer. The constructor builds the body and limbs as parentless parts. It hangs four
 * dress groups under HoleDress and the head box and a stepped hat under Head1. func_225597_a_
 * rotates Head1, both arms and both legs from the look and walk values, and leaves HoleDress
 * unanimated. func_225598_a_ draws the seven parentless parts, which reach their children through
 * the parts they hang from.
 */
package net.teltavel.mod.entity.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.teltavel.mod.entity.JustelyneEntity;

@OnlyIn(Dist.CLIENT)
public class JustelyneRenderer {
	/**
	 * As with the Galain handler, registerModels is not static, so an instance of this class must
	 * be registered on the event bus for it to run.
	 */
	public static class ModelRegisterHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			// Each time the factory is invoked it builds a new MobRenderer with its own
			// Modeljustalyne, so no part rotations are shared between renderer instances.
			RenderingRegistry.registerEntityRenderingHandler(JustelyneEntity.entity, renderManager -> {
				return new MobRenderer(renderManager, new Modeljustalyne(), 0.5f) {
					@Override
					public ResourceLocation func_110775_a(Entity entity) {
						// Returns a new ResourceLocation on every call, with "mod" as the
						// namespace, and ignores which entity is passed in.
						return new ResourceLocation("mod:textures/justalynetexture.png");
					}
				};
			});
		}
	}

	/**
	 * HoleDress and Head1 are group parts with no boxes of their own. The dress and hat pieces
	 * hang under them, so only the group parts need drawing.
	 */
	public static class Modeljustalyne extends EntityModel<Entity> {
		private final ModelRenderer body;
		private final ModelRenderer left_arm;
		private final ModelRenderer right_arm;
		private final ModelRenderer left_leg;
		private final ModelRenderer right_leg;
		private final ModelRenderer HoleDress;
		private final ModelRenderer Dress;
		private final ModelRenderer Dress2;
		private final ModelRenderer Dress3;
		private final ModelRenderer Dress4;
		private final ModelRenderer Head1;
		private final ModelRenderer Head2;
		private final ModelRenderer Hat;

		public Modeljustalyne() {
			// This model sets both sizes to 80, not 64, before any part is created. The Hat pair
			// at 32, 67 lies past 63, inside that larger range.
			field_78090_t = 80;
			field_78089_u = 80;

			body = new ModelRenderer(this);
			body.func_78793_a(0.0F, 0.0F, 0.0F);
			body.func_78784_a(0, 30).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.0F, false);

			left_arm = new ModelRenderer(this);
			// The arms mirror each other. Left pivot 6 plus start -2 gives 4, and right pivot -6
			// plus start -1 gives -7, so with width 3 they cover 4 to 7 and -7 to -4.
			left_arm.func_78793_a(6.0F, 2.0F, 0.0F);
			left_arm.func_78784_a(14, 48).func_228303_a_(-2.0F, -2.0F, -2.0F, 3.0F, 12.0F, 4.0F, 0.0F, false);

			right_arm = new ModelRenderer(this);
			right_arm.func_78793_a(-6.0F, 2.0F, 0.0F);
			// Both arms pass the same pair, 14, 48, to func_78784_a, so they share one region.
			right_arm.func_78784_a(14, 48).func_228303_a_(-1.0F, -2.0F, -2.0F, 3.0F, 12.0F, 4.0F, 0.0F, false);

			left_leg = new ModelRenderer(this);
			left_leg.func_78793_a(2.0F, 12.0F, 0.0F);
			left_leg.func_78784_a(40, 36).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);

			right_leg = new ModelRenderer(this);
			right_leg.func_78793_a(-2.0F, 12.0F, 0.0F);
			right_leg.func_78784_a(24, 36).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);

			// HoleDress sits at y 24, and its four children give their pivots beneath it. Dress's
			// pivot of 0, -11, 7 and Dress2's of 3, -11, -9 are therefore given under this pivot,
			// not on their own.
			HoleDress = new ModelRenderer(this);
			HoleDress.func_78793_a(0.0F, 24.0F, 0.0F);
			

			Dress = new ModelRenderer(this);
			Dress.func_78793_a(0.0F, -11.0F, 7.0F);
			HoleDress.func_78792_a(Dress);
			Dress.func_78784_a(38, 18).func_228303_a_(-5.0F, -1.0F, -10.0F, 10.0F, 1.0F, 1.0F, 0.0F, false);
			Dress.func_78784_a(35, 20).func_228303_a_(-5.0F, -1.0F, -5.0F, 10.0F, 1.0F, 1.0F, 0.0F, false);
			Dress.func_78784_a(34, 26).func_228303_a_(-6.0F, 0.0F, -11.0F, 12.0F, 1.0F, 1.0F, 0.0F, false);
			Dress.func_78784_a(32, 14).func_228303_a_(-7.0F, 1.0F, -12.0F, 14.0F, 1.0F, 1.0F, 0.0F, false);
			// The two widest pieces, each 16 by 5 by 1, start at z -13 and z -2 under Dress's z
			// pivot of 7. The narrower 10, 12 and 14 wide pieces above them step out one unit at a
			// time in x.
			Dress.func_78784_a(24, 0).func_228303_a_(-8.0F, 2.0F, -13.0F, 16.0F, 5.0F, 1.0F, 0.0F, false);
			Dress.func_78784_a(34, 24).func_228303_a_(-6.0F, 0.0F, -4.0F, 12.0F, 1.0F, 1.0F, 0.0F, false);
			Dress.func_78784_a(32, 12).func_228303_a_(-7.0F, 1.0F, -3.0F, 14.0F, 1.0F, 1.0F, 0.0F, false);
			Dress.func_78784_a(0, 24).func_228303_a_(-8.0F, 2.0F, -2.0F, 16.0F, 5.0F, 1.0F, 0.0F, false);

			Dress2 = new ModelRenderer(this);
			Dress2.func_78793_a(3.0F, -11.0F, -9.0F);
			HoleDress.func_78792_a(Dress2);
			// Writes -3.1416, 1.5708 and 3.1416, which are about -PI, PI/2 and PI. This is why
			// Dress2's boxes use x starts from -15 to -12, far from the other dress groups.
			setRotationAngle(Dress2, -3.1416F, 1.5708F, 3.1416F);
			Dress2.func_78784_a(52, 35).func_228303_a_(-13.0F, 0.0F, -10.0F, 8.0F, 1.0F, 1.0F, 0.0F, false);
			Dress2.func_78784_a(35, 16).func_228303_a_(-14.0F, 1.0F, -11.0F, 10.0F, 1.0F, 1.0F, 0.0F, false);
			Dress2.func_78784_a(24, 30).func_228303_a_(-15.0F, 2.0F, -12.0F, 12.0F, 5.0F, 1.0F, 0.0F, false);
			Dress2.func_78784_a(38, 22).func_228303_a_(-13.0F, 0.0F, 3.0F, 8.0F, 1.0F, 1.0F, 0.0F, false);
			Dress2.func_78784_a(34, 28).func_228303_a_(-14.0F, 1.0F, 4.0F, 10.0F, 1.0F, 1.0F, 0.0F, false);
			Dress2.func_78784_a(32, 6).func_228303_a_(-15.0F, 2.0F, 5.0F, 12.0F, 5.0F, 1.0F, 0.0F, false);
			Dress2.func_78784_a(52, 37).func_228303_a_(-12.0F, -1.0F, -9.0F, 6.0F, 1.0F, 1.0F, 0.0F, false);
			Dress2.func_78784_a(10, 46).func_228303_a_(-12.0F, -1.0F, 2.0F, 6.0F, 1.0F, 1.0F, 0.0F, false);

			Dress3 = new ModelRenderer(this);
			Dress3.func_78793_a(0.0F, 0.0F, 0.0F);
			HoleDress.func_78792_a(Dress3);
			// The four Dress3 boxes all sit at y -6. The two 16 by 3 strips start at z -5 and 2,
			// and the two 4 by 4 squares start at x -8 and 4, which leaves the middle from x -4 to
			// 4 open.
			Dress3.func_78784_a(0, 20).func_228303_a_(-8.0F, -6.0F, -5.0F, 16.0F, 1.0F, 3.0F, 0.0F, false);
			Dress3.func_78784_a(0, 16).func_228303_a_(-8.0F, -6.0F, 2.0F, 16.0F, 1.0F, 3.0F, 0.0F, false);
			Dress3.func_78784_a(28, 52).func_228303_a_(-8.0F, -6.0F, -2.0F, 4.0F, 1.0F, 4.0F, 0.0F, false);
			Dress3.func_78784_a(50, 30).func_228303_a_(4.0F, -6.0F, -2.0F, 4.0F, 1.0F, 4.0F, 0.0F, false);

			Dress4 = new ModelRenderer(this);
			Dress4.func_78793_a(0.0F, 0.0F, 0.0F);
			HoleDress.func_78792_a(Dress4);
			// The two Dress4 bars share the pair 56, 34 and start at x 4 and x -5. With width 1
			// they cover 4 to 5 and -5 to -4.
			Dress4.func_78784_a(56, 34).func_228303_a_(4.0F, -12.0F, -2.0F, 1.0F, 1.0F, 4.0F, 0.0F, false);
			Dress4.func_78784_a(56, 34).func_228303_a_(-5.0F, -12.0F, -2.0F, 1.0F, 1.0F, 4.0F, 0.0F, false);

			Head1 = new ModelRenderer(this);
			// Head1 is the part the look angles rotate. It holds no box of its own, so Head2 and
			// Hat turn with it.
			Head1.func_78793_a(0.0F, 0.0F, 0.0F);
			

			Head2 = new ModelRenderer(this);
			Head2.func_78793_a(0.0F, 0.0F, 0.0F);
			Head1.func_78792_a(Head2);
			Head2.func_78784_a(0, 0).func_228303_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, 0.0F, false);

			Hat = new ModelRenderer(this);
			// Hat's pivot of y -8 matches the top of Head2's box, which starts at -8 with height
			// 8.
			Hat.func_78793_a(0.0F, -8.0F, 0.0F);
			Head1.func_78792_a(Hat);
			// The four Hat layers shrink by 2 in width and depth and rise by 1 each step: 12 at y
			// -1, then 10, 8 and 6 at y -4. All four share the pair 32, 67.
			Hat.func_78784_a(32, 67).func_228303_a_(-6.0F, -1.0F, -6.0F, 12.0F, 1.0F, 12.0F, 0.0F, false);
			Hat.func_78784_a(32, 67).func_228303_a_(-5.0F, -2.0F, -5.0F, 10.0F, 1.0F, 10.0F, 0.0F, false);
			Hat.func_78784_a(32, 67).func_228303_a_(-4.0F, -3.0F, -4.0F, 8.0F, 1.0F, 8.0F, 0.0F, false);
			Hat.func_78784_a(32, 67).func_228303_a_(-3.0F, -4.0F, -3.0F, 6.0F, 1.0F, 6.0F, 0.0F, false);
		}

		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
			// The draw order is body, arms, legs, HoleDress, Head1. Dress, Dress2, Dress3, Dress4,
			// Head2 and Hat are not called here because they were attached through func_78792_a.
			body.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			left_arm.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			right_arm.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			left_leg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			right_leg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			HoleDress.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			Head1.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}
		/**
		 * Stores x, y and z into field_78795_f, field_78796_g and field_78808_h. It is used in
		 * this model only for Dress2.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		@Override
		public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// limbs swing with the walk cycle, head follows look yaw/pitch (degrees to radians)
			this.right_arm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
			this.left_leg.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * -1.0F * limbSwingAmount;
			// A netHeadYaw of 90 divided by 180/PI gives about 1.5708, and that value is stored on
			// Head1, so Head2 and Hat turn with it.
			this.Head1.field_78796_g = netHeadYaw / (180F / (float) Math.PI);
			this.Head1.field_78795_f = headPitch / (180F / (float) Math.PI);
			this.left_arm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * limbSwingAmount;
			this.right_leg.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * 1.0F * limbSwingAmount;
		}
	}
	
}
