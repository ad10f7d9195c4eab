/*
 * Declares the mod's two effects in a deferred register that SleepDeprivedMod attaches to the mod
 * event bus. The suppliers run only when Forge fires registration, and the RegistryObject fields
 * can be read with get() only after that.
 */
package shrt.solutions.sleep_deprived.init;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import shrt.solutions.sleep_deprived.SleepDeprivedMod;
import shrt.solutions.sleep_deprived.potion.SleepDeprivationMobEffect;

public class SleepDeprivedModMobEffects {
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, SleepDeprivedMod.MODID);
	public static final RegistryObject<MobEffect> SLEEP_DEPRIVATION = REGISTRY.register("sleep_deprivation", () -> new SleepDeprivationMobEffect());
	/**
	 * The empty braces make an anonymous subclass, so the protected MobEffect constructor can be
	 * called from here.
	 */
	public static final RegistryObject<MobEffect> AWAKE = REGISTRY.register("awake", () -> new MobEffect(MobEffectCategory.BENEFICIAL, -3355444) {
	});
}
