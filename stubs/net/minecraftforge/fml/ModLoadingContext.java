// Stand-in for Forge.
package net.minecraftforge.fml;

import java.io.*;
import java.nio.file.*;
import com.electronwill.nightconfig.toml.TomlParser;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
	private static final ModLoadingContext INSTANCE = new ModLoadingContext();
	public static ModLoadingContext get() { return INSTANCE; }

	public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) {
		Path file = Path.of("config", fileName);
		// Loads the file at once and leaves null if it is absent; Forge loads later and creates
		// missing files.
		if (!Files.exists(file)) {
			spec.setConfig(null);
			return;
		}
		try (Reader reader = Files.newBufferedReader(file)) {
			spec.setConfig(new TomlParser().parse(reader));
		} catch (IOException e) { throw new UncheckedIOException(e); }
	}
}
