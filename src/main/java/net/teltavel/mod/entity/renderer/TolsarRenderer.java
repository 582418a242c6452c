/*
 * Registers client-side rendering for the Tolsar mob and defines its model: one root part with
 * head, body, cape and two arms hanging from it, and no legs. The registry factory wraps
 * Modeltolsar in a MobRenderer with a fixed texture. func_225597_a_ turns the head and swings the
 * arms from its arguments, and func_225598_a_ draws the whole tree by drawing the root.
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
import net.teltavel.mod.entity.TolsarEntity;

@OnlyIn(Dist.CLIENT)
public class TolsarRenderer {

    static public class ModelRegisterHandler {
        @SubscribeEvent
        @OnlyIn(Dist.CLIENT)
        public void registerModels(ModelRegistryEvent event) {
            // The factory builds a fresh Modeltolsar for each renderer it creates; 0.4f is the
            // MobRenderer shadow size, smaller than the 0.5f used for Mylene.
            RenderingRegistry.registerEntityRenderingHandler(TolsarEntity.entity, renderManager -> new MobRenderer(renderManager, new Modeltolsar(), 0.4f) {
                @Override
                public ResourceLocation func_110775_a(Entity entity) {
                    // Every Tolsar gets the same texture, with namespace "mod" and path
                    // textures/tolsar_texture.png.
                    return new ResourceLocation("mod:textures/tolsar_texture.png");
                }
            });
        }
    }

    static public class Modeltolsar extends EntityModel<Entity> {
        /**
         * Root of the part tree. All five other parts are attached to it, so drawing it draws
         * them, and its -6 y offset shifts every part.
         */
        private final ModelRenderer Tolsar;
        private final ModelRenderer head;
        private final ModelRenderer body;
        private final ModelRenderer cape;
        private final ModelRenderer left_arm;
        private final ModelRenderer right_arm;

        public Modeltolsar() {
            field_78090_t = 96;
            field_78089_u = 96;

            Tolsar = new ModelRenderer(this);
            Tolsar.func_78793_a(0.0F, -6.0F, 0.0F);


            head = new ModelRenderer(this);
            head.func_78793_a(0.0F, -4.0F, 0.0F);
            Tolsar.func_78792_a(head);
            head.func_78784_a(0, 29).func_228303_a_(-6.0F, -11.0F, -5.0F, 12.0F, 11.0F, 11.0F, 0.0F, false);

            body = new ModelRenderer(this);
            body.func_78793_a(0.0F, -4.0F, 0.0F);
            Tolsar.func_78792_a(body);
            body.func_78784_a(0, 0).func_228303_a_(-9.0F, 0.0F, -5.0F, 18.0F, 18.0F, 11.0F, 0.0F, false);

            cape = new ModelRenderer(this);
            // The 30 offset is cancelled by the box y starts. -34 leaves the top strip at -4 to 0,
            // and -32 leaves the long panel at -2 to 24. Both sit at z 6 and beyond, behind the
            // body box, which ends at z 6.
            cape.func_78793_a(0.0F, 30.0F, 0.0F);
            Tolsar.func_78792_a(cape);
            cape.func_78784_a(58, 22).func_228303_a_(-8.0F, -34.0F, 6.0F, 16.0F, 4.0F, 1.0F, 0.0F, false);
            cape.func_78784_a(46, 29).func_228303_a_(-8.0F, -32.0F, 7.0F, 16.0F, 26.0F, 1.0F, 0.0F, false);

            left_arm = new ModelRenderer(this);
            left_arm.func_78793_a(13.0F, 0.0F, 0.0F);
            Tolsar.func_78792_a(left_arm);
            left_arm.func_78784_a(0, 51).func_228303_a_(-4.0F, -4.0F, -4.0F, 8.0F, 18.0F, 8.0F, 0.0F, false);

            right_arm = new ModelRenderer(this);
            // right_arm sits 2 lower than left_arm, but its box starts 2 higher (-6 against -4).
            // Both arms' tops therefore meet at y -4, level with the body's top (-4 plus 0).
            right_arm.func_78793_a(-13.0F, 2.0F, 0.0F);
            Tolsar.func_78792_a(right_arm);
            right_arm.func_78784_a(32, 56).func_228303_a_(-4.0F, -6.0F, -4.0F, 8.0F, 18.0F, 8.0F, 0.0F, false);
        }

        @Override
        public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
            // The single root call draws every part; the color and alpha arguments are not passed
            // on.
            Tolsar.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
        }

        /**
         * Writes all three angle fields of one part at once.
         */
        public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
            modelRenderer.field_78795_f = x;
            modelRenderer.field_78796_g = y;
            modelRenderer.field_78808_h = z;
        }

        @Override
        public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
            // Dividing by about 57.2958 turns degrees into radians, so a headPitch of 30 gives
            // about 0.524. Only head is turned, so the body, cape and arms stay put.
            this.head.field_78796_g = netHeadYaw / (180F / (float) Math.PI);
            this.head.field_78795_f = headPitch / (180F / (float) Math.PI);
            // Uses the same arm formula as Mylene, with right_arm's input shifted by π from
            // left_arm's. With no legs, limbSwing drives only the arms, and a limbSwingAmount of 0
            // holds them still.
            this.right_arm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
            this.left_arm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * limbSwingAmount;
        }


    }

}
