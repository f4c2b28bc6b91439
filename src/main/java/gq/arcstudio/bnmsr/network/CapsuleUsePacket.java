package gq.arcstudio.bnmsr.network;

import java.util.function.Supplier;

import gq.arcstudio.bnmsr.types.CapsuleType;
import gq.arcstudio.bnmsr.util.CurioItemUtil;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class CapsuleUsePacket {

	private final CapsuleType capsuleType;
	private static final String[] tagKeys;
	static {
		// Decodes the XOR-encoded string table, stored in two consecutive blocks
		String encoded = "7\u0006:s1b\u0011?\u000c\u00137\u00057X$U\u001c>\u0011\u001dM\"i\r\u000e\u001d+I3";
		int length = encoded.length();
		char chunkLength = 9;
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
					case 0 -> 81;
					case 1 -> 105;
					case 2 -> 66;
					case 3 -> 44;
					case 4 -> 65;
					case 5 -> 10;
					default -> 126;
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
				encoded = "7\u00057X$U\u001c>\u0011\u001dM\"i\r\u000e7\u0006:s1b\u0011?\u000c\u001dX(o\u000c\u0005>\u001e,I3";
				length = encoded.length();
				chunkLength = 14;
				index = -1;
				secondBlock = true;
			}
		}
		tagKeys = parts;
	}

	public CapsuleUsePacket(CapsuleType capsuleType) {
		this.capsuleType = capsuleType;
	}

	public static void encode(CapsuleUsePacket msg, FriendlyByteBuf buf) {
		buf.m_130068_(msg.capsuleType);
	}

	public static CapsuleUsePacket decode(FriendlyByteBuf buf) {
		return new CapsuleUsePacket(buf.m_130066_(CapsuleType.class));
	}

	public static void handle(CapsuleUsePacket msg, Supplier<NetworkEvent.Context> ctx) {
		var context = ctx.get();
		context.enqueueWork(() -> {
			var mode = BnmsrPacketHandler.mode;
			var player = context.getSender();
			boolean b = mode == 0;
			if (b && (player == null)) {
				return;
			}
			var heldItem = player.m_21120_(InteractionHand.MAIN_HAND);
			if (b && (heldItem.m_41619_())) {
				return;
			}
			var slotInfo = CurioItemUtil.resolveSlot(heldItem);
			var capsuleItem = CurioItemUtil.getItem(msg.capsuleType, slotInfo.slotName);
			if (capsuleItem != null) {
				b = mode == 0;
				var id = ForgeRegistries.ITEMS.getKey(capsuleItem);
				if (b && (id == null)) {
					return;
				}
				var localId = id.m_135815_();
				var newStack = new ItemStack(capsuleItem);
				CompoundTag tag =
						b && (!heldItem.m_41782_()) ? new CompoundTag() : heldItem.m_41783_().m_6426_();
				b = mode == 0;
				if (b && (localId.equals(tagKeys[0]))) {
					tag.m_128405_(tagKeys[3], slotInfo.level);
				} else if (localId.equals(b ? tagKeys[2] : tagKeys[0])) {
					tag.m_128405_(tagKeys[1], slotInfo.level);
				}
				if (msg.capsuleType == CapsuleType.BOX) {
					tag.m_128359_(tagKeys[4], player.m_6302_());
					tag.m_128379_("bnmsr_bound", true);
				}
				newStack.m_41751_(tag);
				player.m_21008_(InteractionHand.MAIN_HAND, newStack);
			}
		});
		context.setPacketHandled(true);
	}
}
