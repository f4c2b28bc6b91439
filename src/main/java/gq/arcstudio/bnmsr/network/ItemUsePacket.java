package gq.arcstudio.bnmsr.network;

import java.util.function.Supplier;

import gq.arcstudio.bnmsr.types.ContainerType;
import gq.arcstudio.bnmsr.util.ItemTierUtils;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemUsePacket {

	private final ContainerType containerType;
	private static final String[] tagKeys;
	static {
		// Decodes the XOR-encoded string table, stored in two consecutive blocks
		String encoded = "~<\u001fEi\ts.\u0014\u007fk`H\u007f.\u000es.\u0014\u007fk`H\u007f..TrmU";
		int length = encoded.length();
		char chunkLength = 5;
		int index = -1;
		String[] parts = new String[5];
		int part = 0;
		boolean secondBlock = false;
		while (true) {
			index++;
			String segment = encoded.substring(index, index + chunkLength);
			char[] chars = segment.toCharArray();
			for (int i = 0; i < chars.length; i++) {
				chars[i] = (char) (chars[i] ^ switch (i % 7) {
					case 0 -> 17;
					case 1 -> 75;
					case 2 -> 113;
					case 3 -> 32;
					case 4 -> 27;
					case 5 -> 8;
					default -> 39;
				});
			}
			segment = new String(chars).intern();
			parts[part++] = segment;
			index += chunkLength;
			if (index < length) {
				chunkLength = encoded.charAt(index);
			} else if (secondBlock) {
				break;
			} else {
				encoded = "s.\u0014\u007fhxN\u007f%\u0018N|WS~;.Btpxp(\u0012Eh{ s.\u0014\u007fhxN\u007f%\u0018N|WS~;.Btpxp(\u0012Eh{xe\"\u0014R";
				length = encoded.length();
				chunkLength = 27;
				index = -1;
				secondBlock = true;
			}
		}
		tagKeys = parts;
	}

	public ItemUsePacket(ContainerType containerType) {
		this.containerType = containerType;
	}

	public static void encode(ItemUsePacket pkt, FriendlyByteBuf buf) {
		buf.m_130068_(pkt.containerType);
	}

	public static ItemUsePacket decode(FriendlyByteBuf buf) {
		return new ItemUsePacket(buf.m_130066_(ContainerType.class));
	}

	public static void handle(ItemUsePacket msg, Supplier<NetworkEvent.Context> ctx) {
		var context = ctx.get();
		context.enqueueWork(() -> {
			var mode = BnmsrPacketHandler.mode;
			var player = context.getSender();
			boolean b = mode == 0;
			if (b && (player == null)) {
				return;
			}
			var heldItem = player.m_21120_(InteractionHand.MAIN_HAND);
			int slot = heldItem.m_41619_() ? 1 : 0;
			if (b) {
				if (slot != 0) {
					return;
				}
				slot = ItemTierUtils.getSlotType(heldItem);
			}
			var itemForTier = ItemTierUtils.getItemForTier(msg.containerType, slot);
			if (itemForTier != null) {
				var itemId = ForgeRegistries.ITEMS.getKey(itemForTier);
				if (b && (itemId == null)) {
					return;
				}
				var localId = itemId.m_135815_();
				var newStack = new ItemStack(itemForTier);
				var tag =
						b && (!heldItem.m_41782_()) ? new CompoundTag() : heldItem.m_41783_().m_6426_();
				if (b && localId.equals(tagKeys[1])) {
					tag.m_128405_(tagKeys[2], slot);
				} else if (localId.equals(b ? tagKeys[3] : tagKeys[1])) {
					tag.m_128405_(tagKeys[4], slot);
				}
				if (msg.containerType == ContainerType.BOX) {
					tag.m_128359_(tagKeys[0], player.m_6302_());
					tag.m_128379_("bnmsr_bound", true);
				}
				newStack.m_41751_(tag);
				player.m_21008_(InteractionHand.MAIN_HAND, newStack);
			}
		});
		context.setPacketHandled(true);
	}
}
