/*
 * Builds the common config spec once, in the static block, with both values under the [values]
 * table; the defaults are 60.0 minutes and false. SPEC is built only after both define calls, so
 * that it holds both values when SleepDeprivedMod registers it.
 */
package shrt.solutions.sleep_deprived.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class ValuesConfiguration {
	public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	public static final ForgeConfigSpec SPEC;
	public static final ForgeConfigSpec.ConfigValue<Double> MINUTES_UNTIL_TIRED;
	public static final ForgeConfigSpec.ConfigValue<Boolean> DIE_FROM_EXHAUSTION;
	static {
		BUILDER.push("values");
		MINUTES_UNTIL_TIRED = BUILDER.comment("Minutes awake, counted from the last sleep, until the player is sleep deprived").define("minutes_until_tired", 60.0);
		DIE_FROM_EXHAUSTION = BUILDER.comment("Whether exhaustion damage may go on below 2 health and kill").define("die_from_exhaustion", false);
		BUILDER.pop();
		SPEC = BUILDER.build();
	}
}
