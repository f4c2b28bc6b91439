package gq.arcstudio.bnmsr.network;

import gq.arcstudio.bnmsr.util.BnmsrUtils;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class BnmsrPacketHandler {

	public static final SimpleChannel channel;
	private static final String EMPTY_TEXT = "";
	public static int mode;

	static {
		String encoded = "srzA8\u0004|}~\\";
		int length = encoded.length();
		char chunkLength = 5;
		int index = -1;
		String[] parts = new String[2];
		int partIndex = 0;
		while (true) {
			index++;
			String segment = encoded.substring(index, index + chunkLength);
			char[] chars = segment.toCharArray();
			for (int i = 0; i < chars.length; i++) {
				chars[i] = (char) (chars[i] ^ switch (i % 7) {
					case 0 -> 17;
					case 1 -> 28;
					case 2 -> 23;
					case 3 -> 50;
					case 4 -> 74;
					case 5 -> 84;
					default -> 125;
				});
			}
			segment = new String(chars).intern();
			parts[partIndex++] = segment;
			index += chunkLength;
			if (index < length) {
				chunkLength = encoded.charAt(index);
			} else {
				break;
			}
		}
		channel = NetworkRegistry.newSimpleChannel(new ResourceLocation(parts[0], parts[1]), () -> EMPTY_TEXT,
				v -> EMPTY_TEXT.equals(v), v -> EMPTY_TEXT.equals(v));
	}

	public static void register() {
		int idx = 0;
		channel.registerMessage(idx++, StorageSlotPacket.class, StorageSlotPacket::encode, StorageSlotPacket::decode,
				StorageSlotPacket::handle);
		channel.registerMessage(idx++, ItemModePacket.class, ItemModePacket::encode, ItemModePacket::decode,
				ItemModePacket::handle);
		channel.registerMessage(idx++, ItemUsePacket.class, ItemUsePacket::encode, ItemUsePacket::decode,
				ItemUsePacket::handle);
		channel.registerMessage(idx++, DeviceUsePacket.class, DeviceUsePacket::encode, DeviceUsePacket::decode,
				DeviceUsePacket::handle);
		int currentMode = mode;
		channel.registerMessage(idx++, ItemStatePacket.class, ItemStatePacket::encode, ItemStatePacket::decode,
				ItemStatePacket::handle);
		channel.registerMessage(idx++, CapsuleUsePacket.class, CapsuleUsePacket::encode, CapsuleUsePacket::decode,
				CapsuleUsePacket::handle);
		channel.registerMessage(idx++, ContainerSlotPacket.class, ContainerSlotPacket::encode,
				ContainerSlotPacket::decode, ContainerSlotPacket::handle);
		channel.registerMessage(idx++, ModePacket.class, ModePacket::encode, ModePacket::decode,
				ModePacket::handle);
		channel.registerMessage(idx++, SentiplayerSettingsPacket.class, SentiplayerSettingsPacket::encode,
				SentiplayerSettingsPacket::decode, SentiplayerSettingsPacket::handle);
		channel.registerMessage(idx++, SentiplayerInteractPacket.class, SentiplayerInteractPacket::encode,
				SentiplayerInteractPacket::decode, SentiplayerInteractPacket::handle);
		if (currentMode != 0) {
			BnmsrUtils.halted = !BnmsrUtils.halted;
		}
	}

}
