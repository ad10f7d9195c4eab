/*
 * Gives every player its own PlayerVariables through a Forge capability. When an entity is built,
 * onAttachCapabilities adds a new provider to it if it is a Player. Later code asks the entity for
 * PLAYER_VARIABLES_CAPABILITY and gets that provider's single PlayerVariables object, so a change
 * made through one lookup is seen by the next. The @Mod.EventBusSubscriber annotation puts the
 * static handler on the Forge bus.
 */
package shrt.solutions.sleep_deprived.network;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SleepDeprivedModVariables {
	// The duration that 1.20.1 treats as infinite.
	public static double infinite_ticks = -1;

	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@SubscribeEvent
	public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
		// Other entities get no provider, so getCapability on them gives an empty optional, and
		// orElse(null) then gives null.
		if (event.getObject() instanceof Player)
			event.addCapability(new ResourceLocation("sleep_deprived", "player_variables"), new PlayerVariablesProvider());
	}

	private static class PlayerVariablesProvider implements ICapabilityProvider {
		private final PlayerVariables playerVariables = new PlayerVariables();
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
			// The side is ignored, and any capability other than this one gives an empty optional.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}
	}

	/**
	 * The fields start at 0 and false for every newly built player.
	 */
	public static class PlayerVariables {
		public double ticksSinceLastSleep = 0;
		public boolean fatigueStarted = false;
		public boolean yawned_in_bed = false;

		// The values are not sent to the player's client yet.
		public void syncPlayerVariables(Entity entity) {
		}
	}
}
