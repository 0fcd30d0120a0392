/*
 * Plays particle bursts centred on a block by offsetting the location half a block on each axis.
 * The overloads that take a player also play a low-pitched sound at that player.
 */
package fr.zennovio.rainbowbeacons.utils.particles;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class EffectsPresets {

	public static void playRainbowEffect(Location location, Player player) {
		ParticleEffect.REDSTONE.display(0.5F, 0.5F, 0.5F, 0.5F, 30,
				location.add(0.5, 0.5, 0.5), 30);

		player.playSound(player.getLocation(), Sound.NOTE_PIANO, 1, 0.3F);
	}

	public static void playRainbowEffect(Location location) {
		ParticleEffect.REDSTONE.display(0.5F, 0.5F, 0.5F, 0.5F, 30,
				location.add(0.5, 0.5, 0.5), 30);
	}

	public static void playNegativeEffect(Location location, Player player) {
		ParticleEffect.SPELL_MOB.display(0.25F, 0.25F, 0.25F, 0, 30,
				location.add(0.5, 0.5, 0.5), 30);

		player.playSound(player.getLocation(), Sound.VILLAGER_NO, 1, 0.3F);
	}

	public static void playWindEffect(Location location, Player player) {
		ParticleEffect.SPELL.display(0.5F, 0.5F, 0.5F, 0.5F, 30,
				location.add(0.5, 0.5, 0.5), 30);

		player.playSound(player.getLocation(), Sound.WITHER_SHOOT, 1, 0.3F);
	}

}
