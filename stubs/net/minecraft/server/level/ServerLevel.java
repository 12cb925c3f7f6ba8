// Plain stand-in for the host.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public record Explosion(double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction) {
    }

    public final List<Explosion> explosions = new ArrayList<>();
    private final MinecraftServer server = new MinecraftServer();

    public ServerLevel(long seed) { super(false, seed); }

    public void m_255391_(Entity source, double x, double y, double z, float radius, boolean fire,
            ExplosionInteraction interaction) {
        // Only records the call: unlike Minecraft, nothing breaks and no Explosion is returned.
        explosions.add(new Explosion(x, y, z, radius, fire, interaction));
    }

    public MinecraftServer m_7654_() { return server; }
}
