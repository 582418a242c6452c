// Stand-in for Minecraft 1.16.5 / Forge 36.
package net.minecraft.entity;

public enum EntityClassification {
	AMBIENT, MISC
}
