/*
 * Handles a tick for an entity: it ticks the sleep visuals, starts level-1 fatigue while
 * fatigueStarted is unset, and plays a yawn the first time m_5803_ holds, guarded by
 * yawned_in_bed. At SLEEP_DEPRIVATION amplifier 99 it may deal exhaustion damage, and when AWAKE
 * is present it removes SLEEP_DEPRIVATION.
 */
package shrt.solutions.sleep_deprived.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

import shrt.solutions.sleep_deprived.configuration.ValuesConfiguration;
import shrt.solutions.sleep_deprived.init.SleepDeprivedModMobEffects;
import shrt.solutions.sleep_deprived.network.SleepDeprivedModVariables;
import shrt.solutions.sleep_deprived.vivi2.VIVI2SleepVisuals;

public class OnEffectActiveTickProcedure {
   public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
      if (entity != null) {
         // The visuals tick on every call, ahead of all the checks below.
         VIVI2SleepVisuals.tick(entity);
         // FatigueLvl1Procedure is invoked again on each call until fatigueStarted becomes true.
         if (!entity.getCapability(SleepDeprivedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
               .orElse(new SleepDeprivedModVariables.PlayerVariables()).fatigueStarted) {
            FatigueLvl1Procedure.execute(world, x, y, z, entity);
         }
         // yawned_in_bed is set before the sound plays, so the yawn plays once until that flag is
         // cleared; without a capability the flag is never stored and the yawn repeats on every
         // call while m_5803_ holds.
         if (entity instanceof LivingEntity _entSleep
               && _entSleep.m_5803_()
               && !entity.getCapability(SleepDeprivedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
               .orElse(new SleepDeprivedModVariables.PlayerVariables()).yawned_in_bed) {

            entity.getCapability(SleepDeprivedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                  .ifPresent((capability) -> {
                     capability.yawned_in_bed = true;
                     capability.syncPlayerVariables(entity);
                  });
            // m_5776_ splits the sound into m_5594_ with a null first argument at a BlockPos from
            // m_274561_, or m_7785_ at the raw coordinates; a world that is not a Level plays
            // nothing.
            if (world instanceof Level _level) {
               if (!_level.m_5776_()) {
                  _level.m_5594_(null, BlockPos.m_274561_(x, y, z),
                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("sleep_deprived:yawn")),
                        SoundSource.NEUTRAL, 1, 1);
               } else {
                  _level.m_7785_(x, y, z,
                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("sleep_deprived:yawn")),
                        SoundSource.NEUTRAL, 1, 1, false);
               }
            }
         }

         // Without SLEEP_DEPRIVATION the level is 0; otherwise it is m_19564_ of that effect's
         // instance.
         int sleepDeprivationLevel = (entity instanceof LivingEntity livingEntity
               && livingEntity.m_21023_(SleepDeprivedModMobEffects.SLEEP_DEPRIVATION.get())
               ? livingEntity.m_21124_(SleepDeprivedModMobEffects.SLEEP_DEPRIVATION.get()).m_19564_()
               : 0);
         // Damage needs all of: level exactly 99, IsBetweenProcedure true for 23459.0, 12542.0 and
         // m_8044_, a 1-in-60 draw, and m_21223_ above 2.0 or DIE_FROM_EXHAUSTION on. At 1.5,
         // since 1.5 <= 2.0, only the config can allow damage; a non-living entity uses -1.0 and
         // likewise depends on the config.
         if (sleepDeprivationLevel == 99
               && IsBetweenProcedure.execute(23459.0, 12542.0, world.m_8044_())
               && Mth.m_216271_(RandomSource.m_216327_(), 1, 60) == 1
               && (!((entity instanceof LivingEntity livingEntity
               ? livingEntity.m_21223_()
               : -1.0F) <= 2.0F)
               || ValuesConfiguration.DIE_FROM_EXHAUSTION.get())) {

            // The damage type is looked up in the world's registries by the key
            // sleep_deprived:exhaustion.
            DamageSource damageSource = new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_)
                  .m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("sleep_deprived:exhaustion"))));
            // The amount is drawn between 1 and 2 and converted to float.
            float damageAmount = Mth.m_216271_(RandomSource.m_216327_(), 1, 2);
            entity.m_6469_(damageSource, damageAmount);
         }
         // This runs after the damage step, so a tick that has AWAKE can still deal exhaustion
         // damage before SLEEP_DEPRIVATION is removed.
         if (entity instanceof LivingEntity livingEntity
               && livingEntity.m_21023_(SleepDeprivedModMobEffects.AWAKE.get())) {

            livingEntity.m_21195_(SleepDeprivedModMobEffects.SLEEP_DEPRIVATION.get());
         }
      }
   }
}
