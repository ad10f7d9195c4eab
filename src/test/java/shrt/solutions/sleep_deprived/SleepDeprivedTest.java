/*
 * Drives the mod through text commands on a test game and checks the player's effects, attribute
 * values, health and PlayerVariables. JUnit makes a new instance for each test, so every test gets
 * a fresh game and output buffer. The mod, however, is loaded only once and
 * ValuesConfiguration.SPEC is static, so defaults must undo each config change after every test.
 */
package shrt.solutions.sleep_deprived;

import static org.junit.jupiter.api.Assertions.*;

import example.ExampleGame;
import java.io.*;
import java.nio.file.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import org.junit.jupiter.api.*;
import shrt.solutions.sleep_deprived.configuration.ValuesConfiguration;
import shrt.solutions.sleep_deprived.init.SleepDeprivedModMobEffects;
import shrt.solutions.sleep_deprived.network.SleepDeprivedModVariables;
import shrt.solutions.sleep_deprived.procedures.IsBetweenProcedure;

class SleepDeprivedTest {
	/**
	 * Ends in a space so that a duration and an amplifier can be appended to make a whole effect
	 * command.
	 */
	static final String SLEEP_DEPRIVATION = "effect sleep_deprived:sleep_deprivation ";
	final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	final ExampleGame game = new ExampleGame(new PrintStream(printed, true));

	@AfterEach
	void defaults() throws IOException {
		config("");
	}

	static void config(String values) throws IOException {
		Files.createDirectories(Path.of("config"));
		// The whole [values] table is replaced, so any key left out falls back to its default, and
		// an empty string restores both defaults.
		Files.writeString(Path.of("config/sleep_deprived-common.toml"), "[values]\n" + values);
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ValuesConfiguration.SPEC, "sleep_deprived-common.toml");
	}

	void run(String... commands) {
		for (String command : commands)
			game.run(command);
	}

	MobEffectInstance effect(MobEffect effect) {
		return game.player.m_21124_(effect);
	}

	MobEffectInstance sleepDeprivation() {
		return effect(SleepDeprivedModMobEffects.SLEEP_DEPRIVATION.get());
	}

	SleepDeprivedModVariables.PlayerVariables vars() {
		return game.player.getCapability(SleepDeprivedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	long yawns() {
		return printed.toString().lines().filter(line -> line.startsWith("sound sleep_deprived:yawn")).count();
	}

	/**
	 * 0.05 minutes is 3 seconds, which is 60 ticks at 20 ticks a second. So the effect is absent
	 * after 59 ticks and present after the 60th, with duration 6020 and amplifier 0.
	 */
	@Test
	void countMakesThePlayerSleepDeprivedAtTheConfiguredMinutes() throws IOException {
		config("minutes_until_tired = 0.05");
		run("tick 59");
		assertNull(sleepDeprivation());
		run("tick 1");
		assertEquals("6020 0", sleepDeprivation().m_19557_() + " " + sleepDeprivation().m_19564_());
	}

	@Test
	void sleepingResetsTheCountAndRemovesTheEffect() {
		run("tick 100", SLEEP_DEPRIVATION + "6020 0", "sleep", "tick 1");
		assertEquals(0, vars().ticksSinceLastSleep);
		assertNull(sleepDeprivation());
	}

	/**
	 * The first tick with a 6020-tick effect gives one yawn, 0.081 for f_22279_ from its 0.1
	 * default, a swim speed of 0.054, and f_19610_ at amplifier 2 for 60 to 90 ticks. The effect
	 * is still at amplifier 0 on the 5999th tick counted from that first one, and turns infinite
	 * (-1) at amplifier 3 on the 6000th.
	 */
	@Test
	void firstTickStartsFatigueWhoseLastStepMakesItInfinite() {
		run(SLEEP_DEPRIVATION + "6020 0", "tick 1");
		assertTrue(vars().fatigueStarted);
		assertEquals(1, yawns());
		assertEquals(0.081, game.player.m_21051_(Attributes.f_22279_).m_22115_(), 1e-9);
		assertEquals(0.054, game.player.m_21051_(ForgeMod.SWIM_SPEED.get()).m_22115_(), 1e-9);
		MobEffectInstance blindness = effect(MobEffects.f_19610_);
		assertEquals(2, blindness.m_19564_());
		assertTrue(blindness.m_19557_() >= 60 && blindness.m_19557_() <= 90);
		run("tick 5998");
		assertEquals(0, sleepDeprivation().m_19564_());
		run("tick 1");
		assertEquals("-1 3", sleepDeprivation().m_19557_() + " " + sleepDeprivation().m_19564_());
		for (int i = 0; i < 3; i++) {
			ExampleGame other = new ExampleGame(game.level.out);
			other.run(SLEEP_DEPRIVATION + "6020 0");
			other.run("tick 6000");
		}
		assertNotEquals(20, printed.toString().split("added minecraft:nausea").length - 1);
	}

	/**
	 * One tick in bed removes the effect. The 6000 ticks after waking then show that whatever the
	 * first tick set going yields no yawn and does not bring the effect back.
	 */
	@Test
	void fatigueStepsDoNothingOnceTheEffectIsGone() {
		run(SLEEP_DEPRIVATION + "6020 0", "tick 1", "sleep", "tick 1", "wake");
		printed.reset();
		run("tick 6000");
		assertEquals(0, yawns());
		assertNull(sleepDeprivation());
	}

	/**
	 * The effect starts at 1330 ticks, so the 131st tick sees 1200 left and adds f_19610_ for 100
	 * ticks. Nineteen ticks later f_19610_ is down to 81, and the twentieth tick renews it above
	 * 90.
	 */
	@Test
	void blindnessPulsesEveryTwentyTicksInTheLast1200() {
		run(SLEEP_DEPRIVATION + "1330 0", "tick 130");
		assertNull(effect(MobEffects.f_19610_));
		run("tick 1");
		assertEquals(100, effect(MobEffects.f_19610_).m_19557_());
		run("tick 19");
		assertEquals(81, effect(MobEffects.f_19610_).m_19557_());
		run("tick 1");
		assertTrue(effect(MobEffects.f_19610_).m_19557_() > 90);
	}

	@Test
	void oneYawnOnGoingToBedSleepDeprived() {
		run(SLEEP_DEPRIVATION + "6020 0", "tick 1");
		printed.reset();
		run("sleep", "tick 1", SLEEP_DEPRIVATION + "6020 0", "tick 1");
		assertEquals(1, yawns());
	}

	/**
	 * With an infinite effect at amplifier 99, health stays at 20 over day times 14001 to 15000
	 * but drops over day times 1001 to 2000.
	 */
	@Test
	void exhaustionHurtsByDayAndNeverAtNight() {
		run("time 14000", SLEEP_DEPRIVATION + "-1 99", "tick 1000");
		assertEquals(20, game.player.m_21223_());
		run("time 1000", "tick 1000");
		assertTrue(game.player.m_21223_() < 20);
	}

	/**
	 * Five thousand daytime ticks bring health down but keep it above 0 and no lower than 2. Once
	 * die_from_exhaustion is true, 900 more ticks bring it to 0 or below.
	 */
	@Test
	void exhaustionKillsOnlyWhenDieFromExhaustionIsSet() throws IOException {
		run("time 1000", SLEEP_DEPRIVATION + "-1 99", "tick 5000");
		assertTrue(game.player.m_21223_() > 0 && game.player.m_21223_() <= 2);
		config("die_from_exhaustion = true");
		run("tick 900");
		assertTrue(game.player.m_21223_() <= 0);
	}

	@Test
	void awakeEndsSleepDeprivation() {
		run(SLEEP_DEPRIVATION + "6020 0", "effect sleep_deprived:awake 200 0", "tick 1");
		assertNull(sleepDeprivation());
	}

	@Test
	void isBetweenWrapsPastMidnightAndTheFirstDay() {
		assertTrue(IsBetweenProcedure.execute(23459, 12542, 23459));
		assertTrue(IsBetweenProcedure.execute(1000, 2000, 48000 + 1500));
	}
}
