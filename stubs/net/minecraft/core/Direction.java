// Stand-in for Minecraft: a side; the mod only passes null.
package net.minecraft.core;

/**
 * Empty here, unlike Minecraft's Direction, which has six sides.
 */
public enum Direction {
}
