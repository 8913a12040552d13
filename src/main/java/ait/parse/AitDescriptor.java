/*
 * Holds one application entry found in an application information table, a control code and a URL,
 * as an ExoPlayer metadata entry that can pass through a Parcel. The parser builds these entries
 * and wraps them in Metadata.
 */
package ait.parse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.metadata.Metadata;

import java.util.Objects;

public final class AitDescriptor implements Metadata.Entry {
    public static final Parcelable.Creator<AitDescriptor> CREATOR = new Parcelable.Creator<AitDescriptor>() {
        @Override
        public AitDescriptor createFromParcel(Parcel parcel) {
            // The URL is read before the int because writeToParcel writes it first; any other read
            // order would mix up the fields. A null string makes requireNonNull throw.
            String readString = parcel.readString();
            Objects.requireNonNull(readString);
            return new AitDescriptor(parcel.readInt(), readString);
        }

        @Override
        public AitDescriptor[] newArray(int size) {
            return new AitDescriptor[size];
        }
    };
    public final int controlCode;
    public final String url;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Format getWrappedMetadataFormat() {
        return Metadata.Entry.super.getWrappedMetadataFormat();
    }

    public AitDescriptor(int controlCode, String url) {
        this.controlCode = controlCode;
        this.url = url;
    }

    @Override
    public String toString() {
        int controlCode = this.controlCode;
        String url = this.url;
        // Capacity 33 is the 22 fixed characters plus 11 for the longest int, such as -2147483648,
        // so the builder never has to grow. A null url throws here.
        StringBuilder sb = new StringBuilder(url.length() + 33);
        sb.append("Ait(controlCode=");
        sb.append(controlCode);
        sb.append(",url=");
        sb.append(url);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.url);
        parcel.writeInt(this.controlCode);
    }

    @Override
    public void populateMediaMetadata(MediaMetadata.Builder builder) {
        Metadata.Entry.super.populateMediaMetadata(builder);
    }

    @Override
    public byte[] getWrappedMetadataBytes() {
        return Metadata.Entry.super.getWrappedMetadataBytes();
    }
}
