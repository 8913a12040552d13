/*
 * Decodes an application information table section into AitDescriptor entries. decode walks the
 * section with a bit reader, skipping fixed header fields. For each application it reads the
 * control code and scans its descriptors, collecting a URL base and a URL extension. Both parts
 * must be present for the application to produce an entry.
 */
package ait.parse;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import com.google.android.exoplayer2.metadata.SimpleMetadataDecoder;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.common.base.Charsets;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;

public final class AitParser extends SimpleMetadataDecoder {
    @Override
    protected Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer byteBuffer) {
        // 0x74 is the application information table id
        if (byteBuffer.get() != 116) {
            return null;
        }
        // The reader starts at index 0 of the backing array, so the table id byte already taken by
        // get() is passed over again in the first 12 skipped bits.
        ParsableBitArray bits = new ParsableBitArray(byteBuffer.array(), byteBuffer.limit());
        bits.skipBits(12);
        // The length counts bytes after its own field. Adding the current byte position, 3, makes
        // it an absolute offset, and subtracting 4 leaves out the trailing 4 bytes. A length of
        // 100 gives an end of 99.
        int sectionEnd = (bits.readBits(12) + bits.getBytePosition()) - 4;
        bits.skipBits(44);
        // The common descriptor loop is skipped whole, using its 12-bit byte length.
        bits.skipBytes(bits.readBits(12));
        bits.skipBits(16);
        ArrayList arrayList = new ArrayList();
        while (bits.getBytePosition() < sectionEnd) {
            // Each application passes over 48 bits, reads an 8-bit control code, then a 12-bit
            // descriptor loop length turned into an absolute end.
            bits.skipBits(48);
            int controlCode = bits.readBits(8);
            bits.skipBits(4);
            int descriptorsEnd = bits.readBits(12) + bits.getBytePosition();
            String urlBase = null;
            String urlExtension = null;
            while (bits.getBytePosition() < descriptorsEnd) {
                int descriptorTag = bits.readBits(8);
                int descriptorLength = bits.readBits(8);
                int descriptorEnd = bits.getBytePosition() + descriptorLength;
                if (descriptorTag == 2) {
                    int protocolId = bits.readBits(16);
                    bits.skipBits(8);
                    if (protocolId == 3) {
                        // If several URL bases are listed, only the last one read is kept; each
                        // extension entry is skipped by its 8-bit length.
                        while (bits.getBytePosition() < descriptorEnd) {
                            int urlBaseLength = bits.readBits(8);
                            Charset charset = Charsets.US_ASCII;
                            byte[] urlBaseBytes = new byte[urlBaseLength];
                            bits.readBytes(urlBaseBytes, 0, urlBaseLength);
                            urlBase = new String(urlBaseBytes, charset);
                            int extensionCount = bits.readBits(8);
                            for (int i = 0; i < extensionCount; i++) {
                                bits.skipBytes(bits.readBits(8));
                            }
                        }
                    }
                } else if (descriptorTag == 21) {
                    Charset charset2 = Charsets.US_ASCII;
                    byte[] urlExtensionBytes = new byte[descriptorLength];
                    bits.readBytes(urlExtensionBytes, 0, descriptorLength);
                    urlExtension = new String(urlExtensionBytes, charset2);
                }
                // Jumping to the declared end passes over unknown tags and unread bytes, so one
                // descriptor cannot misalign the next.
                bits.setPosition(descriptorEnd * 8);
            }
            bits.setPosition(descriptorsEnd * 8);
            if (!(urlBase == null || urlExtension == null)) {
                arrayList.add(new AitDescriptor(controlCode, urlExtension.length() != 0 ? urlBase.concat(urlExtension) : new String(urlBase)));
            }
        }
        // Returns null rather than an empty Metadata when no application yielded both URL parts.
        if (arrayList.isEmpty()) {
            return null;
        }
        return new Metadata(arrayList);
    }
}
