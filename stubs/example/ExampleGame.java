// Stand-in for the game: loads the mod, makes a level and a player, and reads commands, one a line.
package example;

import java.io.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.*;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.registries.ForgeRegistries;
import shrt.solutions.sleep_deprived.SleepDeprivedMod;
import shrt.solutions.sleep_deprived.network.SleepDeprivedModVariables;
import shrt.solutions.sleep_deprived.procedures.OnPlayerTickProcedure;

public class ExampleGame {
	private static boolean modLoaded;
	public final Level level;
	public final Player player;

	public ExampleGame(PrintStream out) {
		// As the loader does: constructs the @Mod class, registers the @Mod.EventBusSubscriber ones.
		if (!modLoaded) {
			new SleepDeprivedMod();
			MinecraftForge.EVENT_BUS.register(OnPlayerTickProcedure.class);
			MinecraftForge.EVENT_BUS.register(SleepDeprivedModVariables.class);
			modLoaded = true;
		}
		level = new Level(false, out);
		player = new Player(level, 0.5, 64, 0.5);
	}

	public void run(String line) {
		String[] words = line.trim().split("\\s+");
		String command = String.join(" ", words);
		if (command.matches("tick \\d{1,9}")) {
			for (int i = Integer.parseInt(words[1]); i > 0; i--) {
				level.setDayTime(level.m_8044_() + 1);
				player.tick();
				// Only the END phase of the server tick is posted, after the player has ticked,
				// whereas Forge also posts a START phase at the beginning of each server tick.
				MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
			}
		} else if (command.equals("sleep") || command.equals("wake")) {
			player.setSleeping(command.equals("sleep"));
		} else if (command.matches("effect \\S+ (-1|\\d{1,9}) \\d{1,3}")) {
			MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(words[1]));
			if (effect == null)
				level.out.println("unknown effect: " + words[1]);
			else
				player.m_7292_(new MobEffectInstance(effect, Integer.parseInt(words[2]), Integer.parseInt(words[3]), false, true));
		} else if (command.matches("time \\d{1,18}")) {
			level.setDayTime(Long.parseLong(words[1]));
		} else if (command.equals("status")) {
			SleepDeprivedModVariables.PlayerVariables vars = player.getCapability(SleepDeprivedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
			level.out.println("ticksSinceLastSleep " + vars.ticksSinceLastSleep + ", fatigueStarted " + vars.fatigueStarted + ", yawned_in_bed " + vars.yawned_in_bed + ", health " + player.m_21223_());
			player.getActiveEffects().forEach(effect -> level.out.println("effect " + effect));
			level.out.println("movement speed " + player.m_21051_(Attributes.f_22279_).m_22115_() + ", swim speed " + player.m_21051_(ForgeMod.SWIM_SPEED.get()).m_22115_());
		} else if (!command.isEmpty()) {
			level.out.println("unknown command: " + command);
		}
	}

	public static void main(String[] args) throws IOException {
		ExampleGame game = new ExampleGame(System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine())
			game.run(line);
	}
}
