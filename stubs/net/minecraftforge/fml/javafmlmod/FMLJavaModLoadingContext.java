// Stand-in for Minecraft 1.16.5 / Forge 36.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

/** The mod being loaded: its event bus and the namespace that setRegistryName uses. */
public class FMLJavaModLoadingContext {
	private static FMLJavaModLoadingContext current;
	public final String namespace;
	private final IEventBus modEventBus = new EventBus();

	private FMLJavaModLoadingContext(String namespace) { this.namespace = namespace; }

	public static FMLJavaModLoadingContext begin(String namespace) { return current = new FMLJavaModLoadingContext(namespace); }

	public static FMLJavaModLoadingContext get() { return current; }

	public IEventBus getModEventBus() { return modEventBus; }
}
