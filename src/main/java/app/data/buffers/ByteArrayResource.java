package app.data.buffers;

import com.bumptech.glide.load.engine.Resource;

import java.util.Objects;

/**
 * A resource wrapping a primitive byte array.
 */
public class ByteArrayResource implements Resource<byte[]> {

  public final byte[] bytes;

  /**
   * Constructor.
   * @param bytes array of bytes
   */
  public ByteArrayResource(byte[] bytes) {
    this.bytes = Objects.requireNonNull(bytes, "Argument must not be null");
  }

  @Override
  public Class<byte[]> getResourceClass() {
    return byte[].class;
  }

  @Override
  public byte[] get() {
    // This returns the same array rather than a copy, so caller changes show in later reads.
    return bytes;
  }

  @Override
  public int getSize() {
    return bytes.length;
  }

  /**
   * There is nothing to release; the array stays referenced here.
   */
  @Override
  public void recycle() {
    // Do nothing.
  }
}
