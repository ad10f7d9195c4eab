/*
 * Passes all five arguments unchanged to FatigueLvl4Procedure.execute, but returns first when
 * entity is null, so nothing further is started without an entity.
 */
package shrt.solutions.sleep_deprived.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

/**
 * Starts fatigue by handing on to the fatigue sequence.
 */
public class FatigueLvl1Procedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		FatigueLvl4Procedure.execute(world, x, y, z, entity);
	}
}
