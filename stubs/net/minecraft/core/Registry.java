// Stand-in for Minecraft: knows an entry when data/<ns>/<registry>/<path>.json is on the class path.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public class Registry<T> {
	private final ResourceKey<? extends Registry<T>> key;
	public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

	/**
	 * Looks for the entry's JSON file on the class path, not a loaded registry.
	 */
	public Holder.Reference<T> m_246971_(ResourceKey<T> entry) {
		String[] id = entry.toString().split(":", 2);
		String registry = key.toString().split(":", 2)[1];
		if (Registry.class.getClassLoader().getResource("data/" + id[0] + "/" + registry + "/" + id[1] + ".json") == null)
			throw new IllegalStateException("Missing key in " + key + ": " + entry);
		return new Holder.Reference<>(entry);
	}
}
