/*
 * Starts a one-time fatigue sequence on an entity: while its fatigueStarted flag is unset, it
 * changes several attributes, marks and syncs the flag, yawns, applies a first effect, then queues
 * six delayed server tasks at once. Each queued task acts only while the entity still tests
 * positive for SLEEP_DEPRIVATION, yawning at the position captured at call time and applying one
 * of two effects. The last task reapplies SLEEP_DEPRIVATION at amplifier 3 and calls execute
 * again, which repeats the sequence only if fatigueStarted has become false by then.
 */
package shrt.solutions.sleep_deprived.procedures;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.ForgeMod;

import shrt.solutions.sleep_deprived.SleepDeprivedMod;
import shrt.solutions.sleep_deprived.init.SleepDeprivedModMobEffects;
import shrt.solutions.sleep_deprived.network.SleepDeprivedModVariables;

public class FatigueLvl4Procedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// With no capability attached, a fresh PlayerVariables stands in, so its default
		// fatigueStarted decides, and since ifPresent below then stores nothing, this block runs
		// again on every call. Inside, f_22279_ first gets m_22100_ from BLOCK_REACH's m_22115_
		// times 0.03 and SWIM_SPEED from ENTITY_REACH's times 0.03, then each gets its own
		// m_22115_ times 0.6; keep this order, as the second pair reads the attributes the first
		// pair has just written.
		if (!(entity.getCapability(SleepDeprivedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new SleepDeprivedModVariables.PlayerVariables())).fatigueStarted) {
			((LivingEntity) entity).m_21051_(Attributes.f_22279_)
					.m_22100_(((LivingEntity) entity).m_21051_(ForgeMod.BLOCK_REACH.get()).m_22115_() * 0.03);
			((LivingEntity) entity).m_21051_(ForgeMod.SWIM_SPEED.get()).m_22100_(((LivingEntity) entity).m_21051_(ForgeMod.ENTITY_REACH.get()).m_22115_() * 0.03);
			((LivingEntity) entity).m_21051_(Attributes.f_22279_)
					.m_22100_(((LivingEntity) entity).m_21051_(Attributes.f_22279_).m_22115_() * 0.6);
			((LivingEntity) entity).m_21051_(ForgeMod.SWIM_SPEED.get())
					.m_22100_(((LivingEntity) entity).m_21051_(ForgeMod.SWIM_SPEED.get()).m_22115_() * 0.6);
			// Setting the flag here, before the tasks are queued, is what makes later calls skip
			// this block, the recursive call from the last task included.
			entity.getCapability(SleepDeprivedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.fatigueStarted = true;
				capability.syncPlayerVariables(entity);
			});

			PlayYawnSoundProcedure.execute(world, x, y, z);


			// The first effect is f_19610_ at amplifier 2 with the ambient and visible flags off,
			// its duration drawn by m_216271_ between 60 and 90; the m_5776_ test on m_9236_
			// decides whether it is added at all.
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, Mth.m_216271_(RandomSource.m_216327_(), 60, 90), 2, false, false));


			// Delays are drawn by m_216271_ with the bounds 1000–2000, 2000–3000, 3000–4000,
			// 4000–5000 and 5000–6000, plus a fixed 6000 for the last task, so the windows follow
			// one another and meet only at their end points.
			SleepDeprivedMod.queueServerWork(Mth.m_216271_(RandomSource.m_216327_(), 1000, 2000), () -> {
				// Each task re-tests the entity with m_21023_ for SLEEP_DEPRIVATION when it runs
				// and otherwise does nothing; world, x, y and z are the values captured at the
				// original call, not the entity's later position.
				if (entity instanceof LivingEntity livingEntity && livingEntity.m_21023_(SleepDeprivedModMobEffects.SLEEP_DEPRIVATION.get())) {

					PlayYawnSoundProcedure.execute(world, x, y, z);


					// A draw between 1 and 2 picks f_19610_ when it is 1 and f_19604_ otherwise,
					// each at amplifier 2 with a duration drawn between 120 and 360.
					if (Mth.m_216271_(RandomSource.m_216327_(), 1, 2) == 1) {

						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, Mth.m_216271_(RandomSource.m_216327_(), 120, 360), 2, false, false));

					} else {

						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, Mth.m_216271_(RandomSource.m_216327_(), 120, 360), 2, false, false));

					}
				}
			});
			// This body is the same as the task above and as the next three; only the delay bounds
			// differ, so a change to one body has to be made in all five.
			SleepDeprivedMod.queueServerWork(Mth.m_216271_(RandomSource.m_216327_(), 2000, 3000), () -> {
				if (entity instanceof LivingEntity livingEntity && livingEntity.m_21023_(SleepDeprivedModMobEffects.SLEEP_DEPRIVATION.get())) {

					PlayYawnSoundProcedure.execute(world, x, y, z);


					if (Mth.m_216271_(RandomSource.m_216327_(), 1, 2) == 1) {

						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, Mth.m_216271_(RandomSource.m_216327_(), 120, 360), 2, false, false));

					} else {

						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, Mth.m_216271_(RandomSource.m_216327_(), 120, 360), 2, false, false));

					}
				}
			});
			SleepDeprivedMod.queueServerWork(Mth.m_216271_(RandomSource.m_216327_(), 3000, 4000), () -> {
				if (entity instanceof LivingEntity livingEntity && livingEntity.m_21023_(SleepDeprivedModMobEffects.SLEEP_DEPRIVATION.get())) {

					PlayYawnSoundProcedure.execute(world, x, y, z);


					if (Mth.m_216271_(RandomSource.m_216327_(), 1, 2) == 1) {

						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, Mth.m_216271_(RandomSource.m_216327_(), 120, 360), 2, false, false));

					} else {

						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, Mth.m_216271_(RandomSource.m_216327_(), 120, 360), 2, false, false));

					}
				}
			});
			SleepDeprivedMod.queueServerWork(Mth.m_216271_(RandomSource.m_216327_(), 4000, 5000), () -> {
				if (entity instanceof LivingEntity livingEntity && livingEntity.m_21023_(SleepDeprivedModMobEffects.SLEEP_DEPRIVATION.get())) {

					PlayYawnSoundProcedure.execute(world, x, y, z);


					if (Mth.m_216271_(RandomSource.m_216327_(), 1, 2) == 1) {

						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, Mth.m_216271_(RandomSource.m_216327_(), 120, 360), 2, false, false));

					} else {

						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, Mth.m_216271_(RandomSource.m_216327_(), 120, 360), 2, false, false));

					}
				}
			});
			SleepDeprivedMod.queueServerWork(Mth.m_216271_(RandomSource.m_216327_(), 5000, 6000), () -> {
				if (entity instanceof LivingEntity livingEntity && livingEntity.m_21023_(SleepDeprivedModMobEffects.SLEEP_DEPRIVATION.get())) {

					PlayYawnSoundProcedure.execute(world, x, y, z);


					if (Mth.m_216271_(RandomSource.m_216327_(), 1, 2) == 1) {

						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, Mth.m_216271_(RandomSource.m_216327_(), 120, 360), 2, false, false));

					} else {

						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, Mth.m_216271_(RandomSource.m_216327_(), 120, 360), 2, false, false));

					}
				}
			});
			// The final task has a fixed delay and no coin flip: it adds f_19610_ for a duration
			// drawn between 60 and 360, then SLEEP_DEPRIVATION at amplifier 3 with infinite_ticks
			// narrowed to int.
			SleepDeprivedMod.queueServerWork(6000, () -> {
				if (entity instanceof LivingEntity livingEntity && livingEntity.m_21023_(SleepDeprivedModMobEffects.SLEEP_DEPRIVATION.get())) {

					PlayYawnSoundProcedure.execute(world, x, y, z);


					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, Mth.m_216271_(RandomSource.m_216327_(), 60, 360), 2, false, false));


					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(SleepDeprivedModMobEffects.SLEEP_DEPRIVATION.get(), (int) SleepDeprivedModVariables.infinite_ticks, 3, false, false));


					// fatigueStarted was set true when this sequence began, so this call returns
					// without effect unless the flag has been cleared since; if it has, the whole
					// sequence, attribute changes included, runs again.
					FatigueLvl4Procedure.execute(world, x, y, z, entity);
				}
			});
		}
	}
}
