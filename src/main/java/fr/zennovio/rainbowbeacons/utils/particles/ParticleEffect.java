package fr.zennovio.rainbowbeacons.utils.particles;

import org.bukkit.Effect;
import org.bukkit.Location;

public enum ParticleEffect {

	REDSTONE(Effect.COLOURED_DUST), 
	SPELL_MOB(Effect.POTION_SWIRL), 
	SPELL(Effect.SPELL);
	
	private Effect effect;
	
	ParticleEffect(Effect effect) {
		this.effect = effect;
	}
	
	// Shows the particles to the players of the centre's world within range
	public void display(float offsetX, float offsetY, float offsetZ, float speed, int amount, Location center, double range) {
		// The int cast drops any fraction of range; a center whose world is null throws
		// NullPointerException here.
		center.getWorld().spigot().playEffect(center, effect, 0, 0, offsetX, offsetY, offsetZ, speed, amount, (int) range);
	}
	
}
