// Stand-in for Minecraft.
package net.minecraft.resources;

import net.minecraft.core.Registry;

public class ResourceKey<T> {
	private final ResourceLocation location;
	private ResourceKey(ResourceLocation location) { this.location = location; }

	public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
		return new ResourceKey<>(location);
	}

	/**
	 * Only the location is printed here; Minecraft's ResourceKey prints both its registry name and
	 * its location.
	 */
	@Override
	public String toString() { return location.toString(); }
}
