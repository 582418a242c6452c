/*
 * Registers client-side rendering for the Mylene mob and its arrow, and defines the humanoid model
 * that the mob renderer draws. ModelRegisterHandler reacts to ModelRegistryEvent by giving
 * RenderingRegistry two factories: one wraps Modelmylene in a MobRenderer with a fixed texture,
 * and the other draws the arrow entity through a SpriteRenderer. Modelmylene builds its tree of
 * parts once, in its constructor. func_225597_a_ then writes angles onto the top-level parts from
 * the swing and head arguments, and func_225598_a_ draws those parts, with the child layers
 * following their parents.
 */
package net.teltavel.mod.entity.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.SpriteRenderer;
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
import net.teltavel.mod.entity.MyleneEntity;

@OnlyIn(Dist.CLIENT)
public class MyleneRenderer {

    static public class ModelRegisterHandler {
        @SubscribeEvent
        @OnlyIn(Dist.CLIENT)
        public void registerModels(ModelRegistryEvent event) {
            // The factory runs only when the registry builds the renderer, so each renderer gets
            // its own Modelmylene; 0.5f is the MobRenderer shadow size.
            RenderingRegistry.registerEntityRenderingHandler(MyleneEntity.entity, renderManager -> new MobRenderer(renderManager, new Modelmylene(), 0.5f) {
                @Override
                public ResourceLocation func_110775_a(Entity entity) {
                    // Resolves to namespace "mod" and path textures/mylenetexture.png, the same
                    // texture for every Mylene whatever entity is passed.
                    return new ResourceLocation("mod:textures/mylenetexture.png");
                }
            });
            // The arrow has no model of its own; SpriteRenderer draws it using the item renderer
            // that this call chain returns.
            RenderingRegistry.registerEntityRenderingHandler(MyleneEntity.arrow, renderManager -> new SpriteRenderer<>(renderManager, Minecraft.func_71410_x().func_175599_af()));
        }
    }

    /**
     * Only six parts are top-level: the two legs, the two arms, Body2 and Head2. The other eight
     * are passed to a parent's func_78792_a, so they take on that parent's angles and are drawn
     * along with it.
     */
    static public class Modelmylene extends EntityModel<Entity> {
        private final ModelRenderer LeftLeg;
        private final ModelRenderer left_pants;
        private final ModelRenderer RightLeg;
        private final ModelRenderer right_pants;
        private final ModelRenderer RightArm;
        private final ModelRenderer right_sleve;
        private final ModelRenderer LeftArm;
        private final ModelRenderer left_sleve;
        private final ModelRenderer Body2;
        private final ModelRenderer body;
        private final ModelRenderer jacket;
        private final ModelRenderer Head2;
        private final ModelRenderer head;
        private final ModelRenderer hat;

        public Modelmylene() {
            field_78090_t = 80;
            field_78089_u = 80;

            LeftLeg = new ModelRenderer(this);
            LeftLeg.func_78793_a(2.0F, 12.0F, 0.0F);


            left_pants = new ModelRenderer(this);
            left_pants.func_78793_a(0.0F, 0.0F, 0.0F);
            LeftLeg.func_78792_a(left_pants);
            left_pants.func_78784_a(52, 33).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);

            RightLeg = new ModelRenderer(this);
            RightLeg.func_78793_a(-2.0F, 12.0F, 0.0F);


            right_pants = new ModelRenderer(this);
            // The z of -10 here plus the box's z start of 8 gives a net -2, the same depth that
            // left_pants reaches with 0 and -2, so the two legs line up.
            right_pants.func_78793_a(0.0F, 0.0F, -10.0F);
            RightLeg.func_78792_a(right_pants);
            right_pants.func_78784_a(48, 0).func_228303_a_(-2.0F, 0.0F, 8.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);

            RightArm = new ModelRenderer(this);
            RightArm.func_78793_a(-6.0F, 2.0F, 0.0F);


            right_sleve = new ModelRenderer(this);
            right_sleve.func_78793_a(1.0F, 0.0F, 0.0F);
            RightArm.func_78792_a(right_sleve);
            right_sleve.func_78784_a(0, 55).func_228303_a_(-2.0F, -2.0F, -2.0F, 3.0F, 12.0F, 4.0F, 0.25F, false);

            LeftArm = new ModelRenderer(this);
            LeftArm.func_78793_a(6.0F, 2.0F, 0.0F);


            left_sleve = new ModelRenderer(this);
            // As with right_pants, the offset and the box cancel: 17 plus -19 gives -2 in z, and
            // -1 plus -1 gives -2 in x, so the arm spans -2 to 1 and mirrors right_sleve's 1 plus
            // -2, which spans -1 to 2.
            left_sleve.func_78793_a(-1.0F, 0.0F, 17.0F);
            LeftArm.func_78792_a(left_sleve);
            left_sleve.func_78784_a(36, 61).func_228303_a_(-1.0F, -2.0F, -19.0F, 3.0F, 12.0F, 4.0F, 0.25F, false);

            Body2 = new ModelRenderer(this);
            Body2.func_78793_a(0.0F, 6.0F, 0.0F);


            body = new ModelRenderer(this);
            // jacket repeats body's box exactly and differs only by the 0.25 argument, the same
            // value the pants and sleeves carry.
            body.func_78793_a(0.0F, -6.0F, 0.0F);
            Body2.func_78792_a(body);
            body.func_78784_a(0, 39).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.0F, false);

            jacket = new ModelRenderer(this);
            jacket.func_78793_a(0.0F, -6.0F, 0.0F);
            Body2.func_78792_a(jacket);
            jacket.func_78784_a(28, 37).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.25F, false);

            Head2 = new ModelRenderer(this);
            Head2.func_78793_a(0.0F, 0.0F, 0.0F);


            head = new ModelRenderer(this);
            head.func_78793_a(0.0F, 0.0F, 0.0F);
            Head2.func_78792_a(head);
            head.func_78784_a(24, 21).func_228303_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, 0.0F, false);

            hat = new ModelRenderer(this);
            // The 24.5 offset is cancelled by the box y starts of -33.5 and -35.5. That leaves the
            // wide piece at -9 and the narrow one at -11, just above head's box, which spans -8 to
            // 0.
            hat.func_78793_a(0.0F, 24.5F, 0.0F);
            Head2.func_78792_a(hat);
            hat.func_78784_a(0, 0).func_228303_a_(-6.0F, -33.5F, -6.0F, 12.0F, 1.0F, 12.0F, 0.0F, false);
            hat.func_78784_a(0, 29).func_228303_a_(-4.0F, -35.5F, -4.0F, 8.0F, 2.0F, 8.0F, 0.0F, false);
        }

        @Override
        public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
            LeftLeg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
            RightLeg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
            RightArm.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
            LeftArm.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
            Body2.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
            Head2.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
        }

        /**
         * Writes all three angle fields of one part in a single call.
         */
        public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
            modelRenderer.field_78795_f = x;
            modelRenderer.field_78796_g = y;
            modelRenderer.field_78808_h = z;
        }

        @Override
        public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
            // The two legs share the same input and differ only in sign, so LeftLeg always gets
            // the negation of RightLeg's angle. A limbSwingAmount of 0 leaves all four limbs at 0.
            this.LeftLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 1) * -1 * limbSwingAmount;
            // The arms advance at 0.6662 of the legs' rate, so a limbSwing of 3 gives the legs 3
            // and the arms about 2.0. RightArm's input is also shifted by π from LeftArm's.
            this.RightArm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
            this.RightLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 1) * 1 * limbSwingAmount;
            this.LeftArm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * limbSwingAmount;
            // Dividing by 180/π (about 57.2958) turns degrees into radians, so a netHeadYaw of 45
            // becomes about 0.785. Turning Head2 moves head and hat together.
            this.Head2.field_78796_g = netHeadYaw / (180F / (float) Math.PI);
            this.Head2.field_78795_f = headPitch / (180F / (float) Math.PI);
        }
    }

}
