// Plain stand-in for the host.
package net.minecraft.util;

import java.util.Random;

/**
 * Minecraft's RandomSource is an interface, not a class.
 */
public class RandomSource {
    private final Random random;

    public RandomSource(long seed) { random = new Random(seed); }
    public double m_188500_() { return random.nextDouble(); }
    public double m_188583_() { return random.nextGaussian(); }
}
