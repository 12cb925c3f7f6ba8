// Plain stand-in for the host.
package net.minecraft.core.particles;

public class ParticleTypes {
    /**
     * Types here carry only their field name.
     */
    public static final SimpleParticleType f_123813_ = new SimpleParticleType("f_123813_");
    public static final SimpleParticleType f_123755_ = new SimpleParticleType("f_123755_");
    public static final SimpleParticleType f_123744_ = new SimpleParticleType("f_123744_");
    public static final SimpleParticleType f_123756_ = new SimpleParticleType("f_123756_");
}
