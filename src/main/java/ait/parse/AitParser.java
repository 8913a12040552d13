package ait.parse;

import hb.b0_2;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;

import ub.e_2;
import ub.h_2;

public final class AitParser extends h_2 {
    @Override
    public ub.a_2 b(e_2 inputBuffer, ByteBuffer byteBuffer) {
        // 0x74 is the application information table id
        if (byteBuffer.get() != 116) {
            return null;
        }
        b0_2 bits = new b0_2(byteBuffer.array(), byteBuffer.limit());
        bits.t(12);
        // The last 4 bytes of the section are left out of the application loop.
        int sectionEnd = (bits.k(12) + bits.f()) - 4;
        bits.t(44);
        bits.u(bits.k(12));
        bits.t(16);
        ArrayList arrayList = new ArrayList();
        while (bits.f() < sectionEnd) {
            bits.t(48);
            int controlCode = bits.k(8);
            bits.t(4);
            int descriptorsEnd = bits.k(12) + bits.f();
            String urlBase = null;
            String urlExtension = null;
            while (bits.f() < descriptorsEnd) {
                int descriptorTag = bits.k(8);
                int descriptorLength = bits.k(8);
                int descriptorEnd = bits.f() + descriptorLength;
                // Only tags 2 and 21 are read; any other descriptor is passed over by the
                // realignment below.
                if (descriptorTag == 2) {
                    int protocolId = bits.k(16);
                    bits.t(8);
                    // Only protocol 3 supplies a URL base; other protocols leave urlBase unset.
                    if (protocolId == 3) {
                        while (bits.f() < descriptorEnd) {
                            // When several base entries occur, the last one read wins.
                            int urlBaseLength = bits.k(8);
                            Charset charset = vf.b_2.a;
                            byte[] urlBaseBytes = new byte[urlBaseLength];
                            bits.m(urlBaseBytes, 0, urlBaseLength);
                            urlBase = new String(urlBaseBytes, charset);
                            int extensionCount = bits.k(8);
                            for (int i = 0; i < extensionCount; i++) {
                                bits.u(bits.k(8));
                            }
                        }
                    }
                } else if (descriptorTag == 21) {
                    Charset charset2 = vf.b_2.a;
                    byte[] urlExtensionBytes = new byte[descriptorLength];
                    bits.m(urlExtensionBytes, 0, descriptorLength);
                    urlExtension = new String(urlExtensionBytes, charset2);
                }
                // Realigns to descriptorEnd however much was consumed, so unread or partly read
                // descriptors keep the stream in step.
                bits.q(descriptorEnd * 8);
            }
            bits.q(descriptorsEnd * 8);
            // An application is kept only when both parts were found; "x/" plus "y" gives "x/y",
            // and an empty extension gives the base alone.
            if (!(urlBase == null || urlExtension == null)) {
                arrayList.add(new AitDescriptor(controlCode, urlExtension.length() != 0 ? urlBase.concat(urlExtension) : new String(urlBase)));
            }
        }
        // With no complete application, null is returned rather than empty metadata.
        if (arrayList.isEmpty()) {
            return null;
        }
        return new ub.a_2(arrayList);
    }
}
