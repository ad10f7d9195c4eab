// Stand-in for Minecraft: what a player would see is printed to out; it and setDayTime are the host's own.
package net.minecraft.world.level;

import java.io.PrintStream;
import javax.annotation.Nullable;
import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.player.Player;

public class Level implements LevelAccessor {
	public final PrintStream out;
	private final boolean clientSide;
	private final RegistryAccess registryAccess = new RegistryAccess();
	private long dayTime;

	public Level(boolean clientSide, PrintStream out) {
		this.clientSide = clientSide;
		this.out = out;
	}

	@Override
	public long m_8044_() { return dayTime; }
	public void setDayTime(long dayTime) { this.dayTime = dayTime; }
	@Override
	public RegistryAccess m_9598_() { return registryAccess; }
	public boolean m_5776_() { return clientSide; }

	/**
	 * Prints the sound instead of sending it to nearby players other than except.
	 */
	public void m_5594_(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		out.println("sound " + sound + " at " + pos);
	}

	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {}
}
