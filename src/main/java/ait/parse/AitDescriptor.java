package ait.parse;

import android.os.Parcel;
import android.os.Parcelable;

import b4.s_2;

import com.google.android.exoplayer2.n_2;

import java.util.Objects;

public final class AitDescriptor implements ub.a_2.b_2 {
    public static final Parcelable.Creator<AitDescriptor> CREATOR = new Parcelable.Creator<AitDescriptor>() {
        @Override
        public AitDescriptor createFromParcel(Parcel parcel) {
            // Reads url then controlCode, the same order writeToParcel writes them; change both
            // together.
            String readString = parcel.readString();
            // A null url in the parcel fails here with NullPointerException instead of building a
            // descriptor.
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
    public n_2 i() {
        return ub.b_2.b(this);
    }

    public AitDescriptor(int controlCode, String url) {
        this.controlCode = controlCode;
        this.url = url;
    }

    @Override
    public String toString() {
        int controlCode = this.controlCode;
        String url = this.url;
        StringBuilder sb = new StringBuilder(s_2.a(url, 33));
        sb.append("Ait(controlCode=");
        sb.append(controlCode);
        sb.append(",url=");
        sb.append(url);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Order must match createFromParcel: url first, then controlCode.
        parcel.writeString(this.url);
        parcel.writeInt(this.controlCode);
    }

    @Override
    public void b(com.google.android.exoplayer2.s_2.b_2 builder) {
        ub.b_2.c(this, builder);
    }

    @Override
    public byte[] c0() {
        return ub.b_2.a(this);
    }
}
