/*
 * Sets the mod up when the loader constructs it: the sound and effect registers go on the mod
 * event bus, the common config is bound to sleep_deprived-common.toml, and the instance joins the
 * Forge event bus so that tick receives server ticks. queueServerWork and tick share one static
 * queue of actions, each paired with a tick count.
 */
package shrt.solutions.sleep_deprived;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import shrt.solutions.sleep_deprived.configuration.ValuesConfiguration;
import shrt.solutions.sleep_deprived.init.SleepDeprivedModMobEffects;
import shrt.solutions.sleep_deprived.init.SleepDeprivedModSounds;

@Mod("sleep_deprived")
public class SleepDeprivedMod {
	public static final String MODID = "sleep_deprived";

	public SleepDeprivedMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		SleepDeprivedModSounds.REGISTRY.register(bus);
		SleepDeprivedModMobEffects.REGISTRY.register(bus);
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ValuesConfiguration.SPEC, "sleep_deprived-common.toml");
		MinecraftForge.EVENT_BUS.register(this);
	}

	/**
	 * Static, so every server tick event posted on the bus counts down every queued action,
	 * whichever caller queued it.
	 */
	private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	/**
	 * A tick of 1 runs the action at the end of the next server tick, and 3 runs it at the end of
	 * the third.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	// Each server tick counts every queued action down by one and runs those that reach 0, in the
	// order they were queued.
	@SubscribeEvent
	public void tick(TickEvent.ServerTickEvent event) {
		// Forge posts this event at both START and END of a server tick, so checking for END keeps
		// the countdown to one step per tick.
		if (event.phase == TickEvent.Phase.END) {
			// Due actions run only after the countdown pass, so any work they queue waits at least
			// one full tick.
			List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
			workQueue.forEach(work -> {
				work.setValue(work.getValue() - 1);
				if (work.getValue() == 0)
					actions.add(work);
			});
			actions.forEach(e -> e.getKey().run());
			workQueue.removeAll(actions);
		}
	}
}
