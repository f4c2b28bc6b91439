/*
 * Sends an entity id as a plain int so the server can run an interaction on a SentiplayerEntity
 * for the sender. In mode 0 the handler needs a sender for which m_5833_ is true and an entity
 * with that id in the sender's level, then calls m_6096_ with the main hand only if
 * BnmsrUtils.hasAmokatizedItem accepts the pair.
 */
package gq.arcstudio.bnmsr.network;

import gq.arcstudio.bnmsr.util.BnmsrUtils;

import java.util.function.Supplier;

import net.mcreator.nastyasmiraclestonesmod.entity.SentiplayerEntity;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;

public class SentiplayerInteractPacket {

	private final int entityId;

	public SentiplayerInteractPacket(int entityId) {
		this.entityId = entityId;
	}

	public static void encode(SentiplayerInteractPacket pkt, FriendlyByteBuf buf) {
		buf.writeInt(pkt.entityId);
	}

	public static SentiplayerInteractPacket decode(FriendlyByteBuf buf) {
		return new SentiplayerInteractPacket(buf.readInt());
	}

	public static void handle(SentiplayerInteractPacket msg, Supplier<NetworkEvent.Context> ctx) {
		ctx.get().enqueueWork(() -> {
			var mode = BnmsrPacketHandler.mode;
			var player = ctx.get().getSender();
			boolean b = mode == 0;
			if (b && (player == null)) {
				return;
			}
			if (b && (!player.m_5833_())) {
				return;
			}
			// Outside mode 0 the id is ignored and the sender itself becomes the target.
			Entity target = b ? player.m_9236_().m_6815_(msg.entityId) : player;
			if (b && (!(target instanceof SentiplayerEntity))) {
				return;
			}
			var sentiplayer = (SentiplayerEntity) target;
			if (BnmsrUtils.hasAmokatizedItem(player, sentiplayer)) {
				sentiplayer.m_6096_(player, InteractionHand.MAIN_HAND);
			}
		});
		ctx.get().setPacketHandled(true);
	}
}
