/*
 * Supplies the client-side look of GalainEntity. A nested handler, once subscribed to
 * ModelRegistryEvent, registers a factory that wraps a fresh Modelgalain and a fixed texture path
 * in a MobRenderer. Modelgalain builds all its parts once, in its constructor, and hangs headwear
 * and hat under head and hatBrim and hatRim under hat. After that, func_225597_a_ writes rotation
 * fields on head and the four limbs from the walk and look values. func_225598_a_ draws the six
 * parentless parts with the matrix stack, buffer and light values it is handed.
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
import net.teltavel.mod.entity.GalainEntity;

@OnlyIn(Dist.CLIENT)
public class GalainRenderer {
	/**
	 * registerModels is an instance method, so the event bus can only call it when an instance of
	 * this class, not the class itself, has been registered.
	 */
	public static class ModelRegisterHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			// The lambda is a factory. Each time it is invoked with a render manager, it builds a
			// new MobRenderer and a new Modelgalain, so no model instance is shared between
			// renderers.
			RenderingRegistry.registerEntityRenderingHandler(GalainEntity.entity, renderManager -> {
				return new MobRenderer(renderManager, new Modelgalain(), 0.5f) {
					@Override
					public ResourceLocation func_110775_a(Entity entity) {
						// A new ResourceLocation is built on every call, and the same path is
						// returned whatever entity is passed in. The part before the colon, "mod",
						// is the namespace and the rest is the path inside it.
						return new ResourceLocation("mod:textures/galain_texture.png");
					}
				};
			});
		}
	}

	/**
	 * The parts are final and are created only in the constructor. Afterwards only their rotation
	 * fields change, through setRotationAngle and func_225597_a_.
	 */
	public static class Modelgalain extends EntityModel<Entity> {
		private final ModelRenderer jacket;
		private final ModelRenderer left_sleve;
		private final ModelRenderer right_sleve;
		private final ModelRenderer left_pants;
		private final ModelRenderer right_pants;
		private final ModelRenderer head;
		private final ModelRenderer headwear;
		private final ModelRenderer hat;
		private final ModelRenderer hatBrim;
		private final ModelRenderer hatRim;

		public Modelgalain() {
			// Both sizes are set before the first new ModelRenderer(this) call, so every part is
			// created with them already in place. Every pair passed to func_78784_a in this model
			// stays within 0 to 63.
			field_78090_t = 64;
			field_78089_u = 64;

			jacket = new ModelRenderer(this);
			jacket.func_78793_a(0.0F, 0.0F, 0.0F);
			// The jacket and all four limbs pass 0.25 as the seventh float, headwear passes 0.5,
			// and every hat piece passes 0.0.
			jacket.func_78784_a(0, 25).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.25F, false);

			left_sleve = new ModelRenderer(this);
			left_sleve.func_78793_a(5.0F, 2.0F, 0.0F);
			// The sleeves mirror each other. Left pivot 5 plus start -1 gives 4, and right pivot
			// -5 plus start -3 gives -8, so with width 4 they cover 4 to 8 and -8 to -4.
			left_sleve.func_78784_a(0, 41).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);

			right_sleve = new ModelRenderer(this);
			right_sleve.func_78793_a(-5.0F, 2.0F, 0.0F);
			right_sleve.func_78784_a(40, 34).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);

			left_pants = new ModelRenderer(this);
			left_pants.func_78793_a(2.0F, 12.0F, 0.0F);
			left_pants.func_78784_a(24, 34).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);

			right_pants = new ModelRenderer(this);
			right_pants.func_78793_a(-2.0F, 12.0F, 0.0F);
			right_pants.func_78784_a(32, 0).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);

			head = new ModelRenderer(this);
			// head gets no box of its own. It is the part the look angles rotate, and it carries
			// headwear and hat with it.
			head.func_78793_a(0.0F, 0.0F, 0.0F);
			

			headwear = new ModelRenderer(this);
			headwear.func_78793_a(0.0F, 0.0F, 0.0F);
			head.func_78792_a(headwear);
			headwear.func_78784_a(0, 0).func_228303_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, 0.5F, false);

			hat = new ModelRenderer(this);
			// hat's pivot sits at y 24 while the brim boxes start near y -33.5. Together 24 and
			// -33.5 give -9.5, which is above headwear, whose box starts at -8.
			hat.func_78793_a(0.0F, 24.0F, 0.0F);
			head.func_78792_a(hat);
			

			hatBrim = new ModelRenderer(this);
			hatBrim.func_78793_a(0.0F, 0.0F, 0.0F);
			hat.func_78792_a(hatBrim);
			hatBrim.func_78784_a(0, 16).func_228303_a_(-5.0F, -33.5F, -4.0F, 10.0F, 1.0F, 8.0F, 0.0F, false);
			hatBrim.func_78784_a(24, 25).func_228303_a_(-3.0F, -36.5F, -3.0F, 6.0F, 3.0F, 6.0F, 0.0F, false);
			hatBrim.func_78784_a(28, 18).func_228303_a_(-5.0F, -34.5F, -5.0F, 10.0F, 1.0F, 1.0F, 0.0F, false);
			hatBrim.func_78784_a(28, 16).func_228303_a_(-5.0F, -34.5F, 4.0F, 10.0F, 1.0F, 1.0F, 0.0F, false);

			hatRim = new ModelRenderer(this);
			hatRim.func_78793_a(0.0F, 0.0F, 0.0F);
			hat.func_78792_a(hatRim);
			// The hatRim bars are stored with field_78796_g set to 1.5708, which is about PI/2.
			// This is the same field func_225597_a_ writes on head for yaw.
			setRotationAngle(hatRim, 0.0F, 1.5708F, 0.0F);
			hatRim.func_78784_a(28, 22).func_228303_a_(-4.0F, -34.5F, 4.0F, 8.0F, 1.0F, 1.0F, 0.0F, false);
			hatRim.func_78784_a(28, 20).func_228303_a_(-4.0F, -34.5F, -5.0F, 8.0F, 1.0F, 1.0F, 0.0F, false);
		}

		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
			// Only parts built without a parent are called here. headwear, hat, hatBrim and hatRim
			// were passed to another part's func_78792_a instead. The colour and alpha arguments
			// are not passed on.
			jacket.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			left_sleve.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			right_sleve.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			left_pants.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			right_pants.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			head.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}
		/**
		 * Writes x, y and z into field_78795_f, field_78796_g and field_78808_h, in that order.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		@Override
		public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// head follows look yaw/pitch (degrees to radians), limbs swing with the walk cycle
			this.head.field_78796_g = netHeadYaw / (180F / (float) Math.PI);
			// Dividing by 180/PI (about 57.2958) turns a headPitch of 30 into about 0.5236.
			this.head.field_78795_f = headPitch / (180F / (float) Math.PI);
			// Arms swing at rate 0.6662 and legs at 1.0. The + PI and the -1 put each left/right
			// pair half a cycle apart. limbSwingAmount scales every swing, so standing still
			// (limbSwingAmount = 0) holds the limbs straight.
			this.right_sleve.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
			// right_pants and left_pants use the same func_76134_b value v, which ends as v times
			// limbSwingAmount and as -v times limbSwingAmount. With limbSwingAmount 0.5, the two
			// are +0.5v and -0.5v.
			this.right_pants.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * 1.0F * limbSwingAmount;
			this.left_sleve.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * limbSwingAmount;
			this.left_pants.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * -1.0F * limbSwingAmount;
		}
	}


}
