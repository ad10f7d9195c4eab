/*
 * Counts ticks since the player last slept and applies SLEEP_DEPRIVATION once the count reaches
 * the configured limit. Each END-phase player tick adds one to ticksSinceLastSleep; if m_5803_
 * holds, the count resets to 0 and the effect is removed, otherwise the effect is added for 6020
 * at amplifier 0 when the threshold is met and the effect is absent.
 */
package shrt.solutions.sleep_deprived.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import shrt.solutions.sleep_deprived.configuration.ValuesConfiguration;
import shrt.solutions.sleep_deprived.init.SleepDeprivedModMobEffects;
import shrt.solutions.sleep_deprived.network.SleepDeprivedModVariables;

@Mod.EventBusSubscriber
public class OnPlayerTickProcedure {
   @SubscribeEvent
   public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
      // PlayerTickEvent fires in both the START and END phases; filtering to END counts each tick
      // once.
      if (event.phase == TickEvent.Phase.END) {
         execute(event, event.player);
      }
   }

   /**
    * Entry point for callers without an event; it passes null as the event.
    */
   public static void execute(Entity entity) {
      execute(null, entity);
   }

   private static void execute(@Nullable Event event, Entity entity) {
      if (entity != null) {
         {
            SleepDeprivedModVariables.PlayerVariables playerVars = entity
                  .getCapability(SleepDeprivedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                  .orElse(new SleepDeprivedModVariables.PlayerVariables());
            // The count is kept as a double; without a capability the write below is skipped and
            // the increment is lost.
            double updatedTicks = playerVars.ticksSinceLastSleep + 1;
            entity.getCapability(SleepDeprivedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                  .ifPresent(capability -> {
                     capability.ticksSinceLastSleep = updatedTicks;
                     capability.syncPlayerVariables(entity);
                  });
         }
         // This reset runs after the increment, so a tick where m_5803_ holds ends with the count
         // at 0 and never reaches the branch that adds the effect.
         if ((entity instanceof LivingEntity _entSleep && _entSleep.m_5803_())) {
            entity.getCapability(SleepDeprivedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                  .ifPresent(capability -> {
                     capability.ticksSinceLastSleep = 0;
                     capability.syncPlayerVariables(entity);
                  });
            if (entity instanceof LivingEntity livingEntity) {
               livingEntity.m_21195_(SleepDeprivedModMobEffects.SLEEP_DEPRIVATION.get());
            }
         } else if (entity.getCapability(SleepDeprivedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
               .orElse(new SleepDeprivedModVariables.PlayerVariables()).ticksSinceLastSleep >= ValuesConfiguration.MINUTES_UNTIL_TIRED.get() * 60.0 * 20.0
               && !(entity instanceof LivingEntity livingEntity
               && livingEntity.m_21023_(SleepDeprivedModMobEffects.SLEEP_DEPRIVATION.get()))) {
            if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_()) {
               _entity.m_7292_(new MobEffectInstance(SleepDeprivedModMobEffects.SLEEP_DEPRIVATION.get(), 6020, 0,
                     false, false));
            }
         }
      }
   }
}
