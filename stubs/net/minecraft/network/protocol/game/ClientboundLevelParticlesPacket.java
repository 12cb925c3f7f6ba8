// Plain stand-in for the host.
package net.minecraft.network.protocol.game;

import net.minecraft.core.particles.SimpleParticleType;

/**
 * Holds fields only; never serialized.
 */
public record ClientboundLevelParticlesPacket(SimpleParticleType type, boolean overrideLimiter, double x, double y,
        double z, float xDist, float yDist, float zDist, float maxSpeed, int count) {
}
