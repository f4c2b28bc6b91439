/*
 * Carries a DeviceType to the server, which replaces the sender's main-hand stack with the item
 * CurioSlotUtil returns for that type and the held stack's resolved slot. The new stack gets the
 * held stack's tag with level keys set or removed. Key names come from tagKeys, and each guard
 * depends on BnmsrPacketHandler.mode at handling time.
 */
package gq.arcstudio.bnmsr.network;

import java.util.function.Supplier;

import gq.arcstudio.bnmsr.types.DeviceType;
import gq.arcstudio.bnmsr.util.CurioSlotUtil;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class DeviceUsePacket {

	private final DeviceType deviceType;
	/**
	 * Seven names built by the static block; handle reads indices 0 to 6.
	 */
	private static final String[] tagKeys;
	static {
		// Decodes the XOR-encoded string table, stored in two consecutive blocks
		String encoded = "i4qJ;2\u007fg8Z\\18Fj\"f[-\u0018i4qJ;2\u007fg8Z\\18Fj\"f[-\u001fmb$w\u0018i4qJ;2\u007fg8Z\\18Fj\"f[-\u001fmb$w\u001di4qJ;2\u007fg8ZN6/wn\u001em_)+td5ma*)|y\u001di4qJ;2\u007fg8ZN6/wn\u001em_)+td5ma*)|y";
		int length = encoded.length();
		// Segments lie back to back: after each one, index sits on the char whose value gives the
		// next segment's length, so 19 covers only the first.
		char chunkLength = 19;
		int index = -1;
		String[] parts = new String[7];
		int part = 0;
		boolean secondBlock = false;
		while (true) {
			index++;
			String segment = encoded.substring(index, index + chunkLength);
			char[] chars = segment.toCharArray();
			for (int i = 0; i < chars.length; i++) {
				chars[i] = (char) (chars[i] ^ switch (i % 7) {
					case 0 -> 11;
					case 1 -> 65;
					case 2 -> 5;
					case 3 -> 62;
					case 4 -> 94;
					case 5 -> 64;
					default -> 25;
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
				// When the first string runs out, reading restarts on this one with a start length
				// of 5, and its end stops the loop.
				encoded = "d6k[,\u0018i4qJ;2\u007fg8ZN6/wn\u001em_)+td5m";
				length = encoded.length();
				chunkLength = 5;
				index = -1;
				secondBlock = true;
			}
		}
		tagKeys = parts;
	}

	public DeviceUsePacket(DeviceType deviceType) {
		this.deviceType = deviceType;
	}

	public static void encode(DeviceUsePacket pkt, FriendlyByteBuf buf) {
		buf.m_130068_(pkt.deviceType);
	}

	public static DeviceUsePacket decode(FriendlyByteBuf buf) {
		return new DeviceUsePacket(buf.m_130066_(DeviceType.class));
	}

	public static void handle(DeviceUsePacket msg, Supplier<NetworkEvent.Context> ctx) {
		var context = ctx.get();
		context.enqueueWork(() -> {
			var mode = BnmsrPacketHandler.mode;
			var player = context.getSender();
			// With mode 0 each null or empty check below returns early; any other mode skips them.
			boolean b = mode == 0;
			if (b && (player == null)) {
				return;
			}
			var heldItem = player.m_21120_(InteractionHand.MAIN_HAND);
			if (b && (heldItem.m_41619_())) {
				return;
			}
			var slotResult = CurioSlotUtil.resolveSlot(heldItem);
			var deviceItem = CurioSlotUtil.getItem(msg.deviceType, slotResult.slotName);
			if (deviceItem != null) {
				b = mode == 0;
				var id = ForgeRegistries.ITEMS.getKey(deviceItem);
				if (b && (id == null)) {
					return;
				}
				var localId = id.m_135815_();
				var newStack = new ItemStack(deviceItem);
				CompoundTag tag =
						b && (!heldItem.m_41782_()) ? new CompoundTag() : heldItem.m_41783_().m_6426_();
				b = mode == 0;
				// In mode 0 a positive slot level goes to m_128405_ under tagKeys[3], else
				// tagKeys[4] goes to m_128473_; the next branch does the same with tagKeys[1] and
				// tagKeys[2].
				if (b && (localId.equals(tagKeys[6]))) {
					if (slotResult.level > 0) {
						tag.m_128405_(tagKeys[3], slotResult.level);
					} else {
						tag.m_128473_(tagKeys[4]);
					}
				} else if (!b || localId.equals(tagKeys[0])) {
					// Outside mode 0 the level only picks the branch, 1 for a tagKeys[6] id and 0
					// otherwise, while slotResult.level is what gets stored.
					int level = b ? slotResult.level : (localId.equals(tagKeys[6]) ? 1 : 0);
					if (level > 0) {
						tag.m_128405_(tagKeys[1], slotResult.level);
						if (!b) {
							tag.m_128473_(tagKeys[2]);
						}
					} else {
						tag.m_128473_(tagKeys[2]);
					}
				}
				// PHONE always gets the sender's m_6302_ value and the bnmsr_bound flag; BOX gets
				// them only in mode 0.
				if (msg.deviceType == DeviceType.PHONE || (b && msg.deviceType == DeviceType.BOX)) {
					tag.m_128359_(tagKeys[5], player.m_6302_());
					tag.m_128379_("bnmsr_bound", true);
				}
				newStack.m_41751_(tag);
				player.m_21008_(InteractionHand.MAIN_HAND, newStack);
			}
		});
		context.setPacketHandled(true);
	}
}
