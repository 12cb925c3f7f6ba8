// Plain stand-in for the host.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.protocol.game.ClientboundLevelParticlesPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class PlayerList {
    /** Every packet sent to a dimension's players. */
    public final List<ClientboundLevelParticlesPacket> sent = new ArrayList<>();

    public void m_11270_(ClientboundLevelParticlesPacket packet, ResourceKey<Level> dimension) { sent.add(packet); }
}
