// Stand-in for Minecraft 1.16.5 / Forge 36.
package net.minecraft.item;

public class Items {
	public static final Item field_151025_P = new Item(new Item.Properties().func_221540_a(new Food(5)));
	public static final Item field_196086_aW = new Item(new Item.Properties().func_221540_a(new Food(2)));
	public static final Item field_151032_g = new Item(new Item.Properties());
}
