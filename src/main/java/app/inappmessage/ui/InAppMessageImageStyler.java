/*
 * Declares the crop type and pixel corner rounding for an in-app message image.
 */
package app.inappmessage.ui;

import com.braze.enums.inappmessage.CropType;

public interface InAppMessageImageStyler {
  void setInAppMessageImageCropType(CropType cropType);

  /**
   * Corners run clockwise from the top left.
   */
  void setCornersRadiiPx(float topLeft, float topRight, float bottomRight, float bottomLeft);

  void setCornersRadiusPx(float cornersRadiusPx);
}
