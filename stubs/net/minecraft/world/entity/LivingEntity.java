// Stand-in for Minecraft; setSleeping and getActiveEffects are the host's own.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
	private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
	private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
	private float health = 20;
	private boolean sleeping;
	protected LivingEntity(Level level, double x, double y, double z) { super(level, x, y, z); }
	public boolean m_5803_() { return sleeping; }
	public void setSleeping(boolean sleeping) { this.sleeping = sleeping; }
	public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }
	public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }
	public Collection<MobEffectInstance> getActiveEffects() { return effects.values(); }

	/**
	 * Always replaces any instance of the same effect and returns true, whereas the game first
	 * checks whether the effect can apply and merges it into an existing one.
	 */
	public boolean m_7292_(MobEffectInstance instance) {
		effects.put(instance.m_19544_(), instance);
		m_9236_().out.println("effect added " + instance);
		return true;
	}

	public boolean m_21195_(MobEffect effect) {
		MobEffectInstance removed = effects.remove(effect);
		if (removed != null)
			m_9236_().out.println("effect removed " + removed);
		return removed != null;
	}

	public float m_21223_() { return health; }

	public AttributeInstance m_21051_(Attribute attribute) {
		return attributes.computeIfAbsent(attribute, AttributeInstance::new);
	}

	/**
	 * Each hit takes off the full amount, whereas the game also applies armor and a short
	 * invulnerable window after a hit.
	 */
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (health <= 0)
			return false;
		health -= amount;
		m_9236_().out.println("hurt by " + source + " for " + amount + ", health " + health);
		if (health <= 0)
			m_9236_().out.println("died");
		return true;
	}

	// Effects apply as their m_6584_ allows, count down unless infinite (-1) and end at 0.
	protected void tickEffects() {
		for (MobEffect effect : new ArrayList<>(effects.keySet())) {
			MobEffectInstance instance = effects.get(effect);
			if (instance == null)
				continue;
			if (effect.m_6584_(instance.m_19557_(), instance.m_19564_()))
				effect.m_6742_(this, instance.m_19564_());
			if (effects.get(effect) != instance || instance.m_19557_() == -1)
				continue;
			effects.put(effect, new MobEffectInstance(effect, instance.m_19557_() - 1, instance.m_19564_(), false, false));
			if (instance.m_19557_() == 1)
				m_21195_(effect);
		}
	}
}
