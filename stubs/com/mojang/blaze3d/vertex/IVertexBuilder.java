// Stand-in for Minecraft 1.16.5 / Forge 36.
package com.mojang.blaze3d.vertex;

/** Takes the corners of every box that a model draws, already moved and turned into place. */
public interface IVertexBuilder {
	void vertex(float x, float y, float z);
}
