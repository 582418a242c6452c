// Stand-in for Minecraft 1.16.5 / Forge 36.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;

/** A world on the server or, when remote, on a client: keeps the entities added and the entity states set. */
public class World {
	private final boolean isRemote;
	public final List<Entity> entities = new ArrayList<>();
	public final List<Byte> entityStates = new ArrayList<>();

	public World(boolean isRemote) { this.isRemote = isRemote; }

	public boolean func_201670_d() { return isRemote; }

	public boolean func_217376_c(Entity entity) { return entities.add(entity); }

	public void func_72960_a(Entity entity, byte state) { entityStates.add(state); }
}
