// Stand-in for Walle (com.meituan.android.walle:library, not served): reads the channel that Walle writes into the
// installed APK's signing block (id 0x71777777, a JSON object with "channel"). An APK without one (as under
// Robolectric) has no channel: getChannel answers null, or the caller's default.
package com.meituan.android.walle;

import android.content.Context;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import org.json.JSONObject;

public final class WalleChannelReader {
    private static final int WALLE_BLOCK_ID = 0x71777777;
    private static final long SIG_BLOCK_MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long SIG_BLOCK_MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"

    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        return getChannel(context, null);
    }

    public static String getChannel(Context context, String defaultChannel) {
        try {
            String json = readWalleBlock(context.getApplicationInfo().sourceDir);
            if (json != null) {
                String channel = new JSONObject(json).optString("channel", "");
                if (!channel.isEmpty()) return channel;
            }
        } catch (Exception ignored) {
            // no readable APK or no channel block
        }
        return defaultChannel;
    }

    private static String readWalleBlock(String apkPath) throws Exception {
        if (apkPath == null) return null;
        try (RandomAccessFile apk = new RandomAccessFile(apkPath, "r")) {
            long length = apk.length();
            // End of central directory: 22 bytes plus a comment of at most 65535 bytes
            long cdOffset = -1;
            for (int comment = 0; comment <= 0xffff && comment + 22 <= length; comment++) {
                long eocd = length - 22 - comment;
                apk.seek(eocd);
                if (Integer.reverseBytes(apk.readInt()) == 0x06054b50) {
                    apk.seek(eocd + 20);
                    if ((Short.reverseBytes(apk.readShort()) & 0xffff) == comment) {
                        apk.seek(eocd + 16);
                        cdOffset = Integer.reverseBytes(apk.readInt()) & 0xffffffffL;
                        break;
                    }
                }
            }
            if (cdOffset < 32) return null;
            ByteBuffer footer = read(apk, cdOffset - 24, 24);
            long blockSize = footer.getLong();
            if (footer.getLong() != SIG_BLOCK_MAGIC_LO || footer.getLong() != SIG_BLOCK_MAGIC_HI) return null;
            long start = cdOffset - blockSize - 8;
            if (start < 0 || blockSize > Integer.MAX_VALUE) return null;
            ByteBuffer pairs = read(apk, start + 8, (int) (blockSize - 24));
            while (pairs.remaining() >= 12) {
                long pairLength = pairs.getLong();
                if (pairLength < 4 || pairLength > pairs.remaining()) return null;
                int id = pairs.getInt();
                byte[] value = new byte[(int) pairLength - 4];
                pairs.get(value);
                if (id == WALLE_BLOCK_ID) return new String(value, StandardCharsets.UTF_8);
            }
            return null;
        }
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int size) throws Exception {
        byte[] bytes = new byte[size];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
