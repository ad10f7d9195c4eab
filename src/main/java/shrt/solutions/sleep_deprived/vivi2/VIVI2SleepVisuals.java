/*
 * Adds short pulses of a second effect to a living entity, based on the remaining ticks of its
 * sleep-deprivation effect, and reaches all game code through reflection. tick is the entry point
 * and first runs ensureInit. ensureInit resolves the classes, the two effect objects, four methods
 * and one constructor a single time into static fields that later calls share. If that resolution
 * fails, a flag makes every later tick return early, and tick swallows any error so the caller
 * never sees it.
 */
package shrt.solutions.sleep_deprived.vivi2;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Visual effects for VIVI2 Sleep Deprivation.
 *
 * Applies short BLINDNESS pulses to a living entity while its sleep-deprivation
 * effect has at most 6000 ticks left. The pulses get more frequent below 1200 ticks.
 * All game classes and members are resolved via reflection.
 */
public final class VIVI2SleepVisuals {
    private VIVI2SleepVisuals() {}

    /**
     * initialized is set before resolution starts, so resolution is attempted only once; failed
     * records that this single attempt threw.
     */
    private static boolean initialized = false;
    private static boolean failed = false;

    private static Class<?> livingEntityClass;
    private static Class<?> mobEffectClass;
    private static Class<?> mobEffectInstanceClass;

    private static Object sleepDeprivationEffect;
    private static Object blindnessEffect;

    private static Method hasEffectMethod;
    private static Method getEffectMethod;
    private static Method getDurationMethod;
    private static Method addEffectMethod;

    private static Constructor<?> mobEffectInstanceCtor;

    /**
     * Returns quietly on a null or non-LivingEntity argument, when the sleep-deprivation effect is
     * absent, or on any reflective error.
     */
    public static void tick(Object player) {
        try {
            ensureInit();
            if (failed) return;
            if (player == null) return;
            if (!livingEntityClass.isInstance(player)) return;

            boolean hasSleepDep = (boolean) hasEffectMethod.invoke(player, sleepDeprivationEffect);
            if (!hasSleepDep) return;

            Object inst = getEffectMethod.invoke(player, sleepDeprivationEffect);
            if (inst == null) return;

            int duration = ((Number) getDurationMethod.invoke(inst)).intValue();
            // The limit 20 * 60 * 5 is 6000, so a duration of zero or below, or above 6000, adds
            // nothing.
            if (duration <= 0 || duration > 20 * 60 * 5) return;

            int blindDuration = 0;
            // At 1200 or below, a 100-tick pulse starts whenever duration is a multiple of 20, for
            // example at 1180. From 1201 to 6000, an 80-tick pulse starts only at multiples of
            // 700, which gives seven points from 1400 to 5600.
            if (duration <= 20 * 60) {
                if (duration % 20 == 0) blindDuration = 100;
            } else {
                if (duration % 700 == 0) blindDuration = 80;
            }

            if (blindDuration > 0) {
                // blindDuration goes in as the first int argument, and the second int argument is
                // always 0.
                Object blindnessInst = mobEffectInstanceCtor.newInstance(blindnessEffect, blindDuration, 0, false, false);
                addEffectMethod.invoke(player, blindnessInst);
            }
        } catch (Throwable t) {
            // Silently ignored.
        }
    }

    private static void ensureInit() throws Exception {
        if (initialized) return;
        // Because the flag is set before the try, a failed attempt is never repeated, and tick
        // then relies on failed to stop.
        initialized = true;

        try {
            livingEntityClass = Class.forName("net.minecraft.world.entity.LivingEntity");
            mobEffectClass = Class.forName("net.minecraft.world.effect.MobEffect");
            mobEffectInstanceClass = Class.forName("net.minecraft.world.effect.MobEffectInstance");

            Class<?> modEffectsClass = Class.forName("shrt.solutions.sleep_deprived.init.SleepDeprivedModMobEffects");
            Field sleepDepField = modEffectsClass.getDeclaredField("SLEEP_DEPRIVATION");
            sleepDepField.setAccessible(true);
            Object regObject = sleepDepField.get(null);
            // The field holds an object whose public get method yields the effect; a null field
            // value throws here and marks failure.
            sleepDeprivationEffect = regObject.getClass().getMethod("get").invoke(regObject);

            Class<?> vanillaMobEffects = Class.forName("net.minecraft.world.effect.MobEffects");
            Field blindField = vanillaMobEffects.getDeclaredField("f_19610_");
            blindField.setAccessible(true);
            blindnessEffect = blindField.get(null);

            hasEffectMethod = livingEntityClass.getMethod("m_21023_", mobEffectClass);
            getEffectMethod = livingEntityClass.getMethod("m_21124_", mobEffectClass);
            addEffectMethod = livingEntityClass.getMethod("m_7292_", mobEffectInstanceClass);

            try {
                // If the first name is not found, the lookup falls back to the name getDuration.
                getDurationMethod = mobEffectInstanceClass.getMethod("m_19557_");
            } catch (NoSuchMethodException e) {
                getDurationMethod = mobEffectInstanceClass.getMethod("getDuration");
            }

            // Takes the first public constructor with parameters (MobEffect, int, int, boolean,
            // boolean); getConstructors returns them in no defined order.
            for (Constructor<?> c : mobEffectInstanceClass.getConstructors()) {
                Class<?>[] p = c.getParameterTypes();
                if (p.length != 5) continue;
                if (!p[0].equals(mobEffectClass)) continue;
                if (p[1] != int.class || p[2] != int.class) continue;
                if (p[3] != boolean.class || p[4] != boolean.class) continue;
                mobEffectInstanceCtor = c;
                break;
            }
            if (mobEffectInstanceCtor == null) {
                throw new NoSuchMethodException("MobEffectInstance(MobEffect,int,int,boolean,boolean)");
            }
        } catch (Throwable t) {
            failed = true;
            // Rethrowing makes the first tick call stop as well, and tick catches the error.
            throw t;
        }
    }
}
