/*
 * The harmful sleep deprivation effect. Because m_6584_ returns true for every duration and
 * amplifier, m_6742_ runs on each tick the effect is active and hands the entity's level, its x, y
 * and z, and the entity itself to OnEffectActiveTickProcedure. The amplifier is not passed on.
 */
package shrt.solutions.sleep_deprived.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

import shrt.solutions.sleep_deprived.procedures.OnEffectActiveTickProcedure;

public class SleepDeprivationMobEffect extends MobEffect {
	public SleepDeprivationMobEffect() {
		super(MobEffectCategory.HARMFUL, -10079386);
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		OnEffectActiveTickProcedure.execute(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
