// Stand-in for Forge; setConfig is the host's own.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.UnmodifiableConfig;

public class ForgeConfigSpec {
	private UnmodifiableConfig config;
	public void setConfig(UnmodifiableConfig config) { this.config = config; }

	public static class Builder {
		private final ForgeConfigSpec spec = new ForgeConfigSpec();
		private String path = "";

		/**
		 * The comment is dropped here; Forge keeps it and writes it above the value in the TOML
		 * file.
		 */
		public Builder comment(String comment) { return this; }

		public Builder push(String name) {
			path += name + ".";
			return this;
		}

		public Builder pop() {
			path = path.substring(0, path.lastIndexOf('.', path.length() - 2) + 1);
			return this;
		}

		public <T> ConfigValue<T> define(String name, T defaultValue) {
			return new ConfigValue<>(spec, path + name, defaultValue);
		}

		public ForgeConfigSpec build() { return spec; }
	}

	public static class ConfigValue<T> {
		private final ForgeConfigSpec spec;
		private final String path;
		private final T defaultValue;

		private ConfigValue(ForgeConfigSpec spec, String path, T defaultValue) {
			this.spec = spec;
			this.path = path;
			this.defaultValue = defaultValue;
		}

		public T get() {
			Object value = spec.config == null ? null : spec.config.get(path);
			return defaultValue.getClass().isInstance(value) ? (T) value : defaultValue;
		}
	}
}
