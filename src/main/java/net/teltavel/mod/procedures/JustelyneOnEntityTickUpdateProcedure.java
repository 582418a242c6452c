package net.teltavel.mod.procedures;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

/**
 * Runs on each of Justelyne's base ticks. It reads what JustelyneEntity hands it and, so far, does
 * nothing more.
 */
public class JustelyneOnEntityTickUpdateProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		Entity entity = (Entity) dependency(dependencies, "entity");
		double x = (double) dependency(dependencies, "x");
		double y = (double) dependency(dependencies, "y");
		double z = (double) dependency(dependencies, "z");
		World world = (World) dependency(dependencies, "world");
	}

	private static Object dependency(Map<String, Object> dependencies, String name) {
		Object value = dependencies.get(name);
		if (value == null)
			throw new IllegalArgumentException("Failed to load dependency " + name + " for procedure JustelyneOnEntityTickUpdate!");
		return value;
	}
}
