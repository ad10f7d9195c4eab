// Stand-in for Forge.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.*;

public class ForgeRegistries {
	public static final IForgeRegistry<MobEffect> MOB_EFFECTS = new IForgeRegistry<>();
	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new IForgeRegistry<>();

	static {
		// Holds only these two effects; Forge's registry has all.
		MOB_EFFECTS.put(new ResourceLocation("blindness"), MobEffects.f_19610_);
		MOB_EFFECTS.put(new ResourceLocation("nausea"), MobEffects.f_19604_);
	}
}
