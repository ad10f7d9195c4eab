/*
 * Declares the yawn sound in a deferred register that SleepDeprivedMod attaches to the mod event
 * bus. PlayYawnSoundProcedure looks it up as sleep_deprived:yawn, so that id, the registered name
 * and this ResourceLocation must agree.
 */
package shrt.solutions.sleep_deprived.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import shrt.solutions.sleep_deprived.SleepDeprivedMod;

public class SleepDeprivedModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, SleepDeprivedMod.MODID);
	public static final RegistryObject<SoundEvent> YAWN = REGISTRY.register("yawn", () -> SoundEvent.m_262824_(new ResourceLocation("sleep_deprived", "yawn")));
}
