// Plain stand-in for the host.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.protocol.game.ClientboundLevelParticlesPacket;

public class PlayerList {
    /** Every packet sent to all players. */
    public final List<ClientboundLevelParticlesPacket> sent = new ArrayList<>();

    public void m_11268_(ClientboundLevelParticlesPacket packet) { sent.add(packet); }
}
