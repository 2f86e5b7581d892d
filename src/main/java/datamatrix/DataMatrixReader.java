/*
 * Decodes a Data Matrix symbol from a binarized image into a ZXing Result. With the PURE_BARCODE
 * hint it treats the black bounding box as an unrotated symbol, measures the module size from the
 * top-left run and reads one sample per module; otherwise it locates four corners with the
 * Detector, orders them by counting black/white transitions along the sides, estimates the fourth
 * corner, derives even grid dimensions and samples through a perspective transform. Both paths
 * feed the sampled BitMatrix to the shared Decoder and copy its text, raw bytes, byte segments and
 * error-correction level into the result.
 */
package datamatrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.GridSampler;
import com.google.zxing.common.PerspectiveTransform;

import com.google.zxing.datamatrix.decoder.Decoder;
import com.google.zxing.datamatrix.detector.Detector;

import java.util.List;
import java.util.Map;

import numeric.MathUtils;

public final class DataMatrixReader implements Reader {

   
  public DataMatrixReader() {}

   
  @Override
  public Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints)
      throws NotFoundException, ChecksumException, FormatException {
    DecoderResult decoderResult;
    ResultPoint[] points;
    if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
      BitMatrix bits = image.getBlackMatrix();
      int[] topLeftOnBit = bits.getTopLeftOnBit();
      int[] bottomRightOnBit = bits.getBottomRightOnBit();
      if(topLeftOnBit == null || bottomRightOnBit == null){
        throw NotFoundException.INSTANCE;
      }
      // The horizontal run of black from the top-left bit is taken as one module width.
      int moduleSize = DataMatrixReader.moduleSize(topLeftOnBit, bits);
      if (moduleSize == 0) {
        throw NotFoundException.INSTANCE;
      }

      int top = topLeftOnBit[1];
      int bottom = bottomRightOnBit[1];
      int left = topLeftOnBit[0];
      int right = bottomRightOnBit[0];

      // Example: black box from x=10 to x=109 with moduleSize 10 gives (109-10+1)/10 = 10 columns;
      // integer division drops a partial module.
      int matrixWidth = (right - left + 1) / moduleSize;
      int matrixHeight = (bottom - top + 1) / moduleSize;
      if (matrixWidth <= 0 || matrixHeight <= 0) {
        throw NotFoundException.INSTANCE;
      }

      // Push in the "border" by half the module width so that we start
      // sampling in the middle of the module.
      int nudge = moduleSize >> 1;
      top += nudge;
      left += nudge;

      // Now just read off the bits
      BitMatrix bits2 = new BitMatrix(matrixWidth, matrixHeight);
      for (int y = 0; y < matrixHeight; y++) {
        // Module (x, y) is read at (left + x*moduleSize, top + y*moduleSize); with the nudge of 5
        // from the example, column 0 is read at x=15, mid-module.
        int iOffset = top + y * moduleSize;
        for (int x = 0; x < matrixWidth; x++) {
          if (bits.get(left + x * moduleSize, iOffset)) {
            bits2.set(x, y);
          }
        }
      }
      decoderResult = decoder.decode(bits2);
      // Pure-barcode results report no corner points.
      points = DataMatrixReader.NO_POINTS;
    } else {
      BitMatrix matrix = image.getBlackMatrix();
      Detector detector = new Detector(matrix);
      ResultPoint[] corners = detector.rectangleDetector.detect();

      // Taking indexes 0, 1, 3, 2 makes A, B, C, D consecutive, so the four counts below are along
      // the sides.
      ResultPoint pointA = corners[0];
      ResultPoint pointB = corners[1];
      ResultPoint pointC = corners[3];
      ResultPoint pointD = corners[2];

      // Reorder the corners around the side with the fewest transitions
      int dimension1 = detector.transitionsBetween(pointA, pointB);
      int dimension2 = detector.transitionsBetween(pointB, pointC);
      int dimension3 = detector.transitionsBetween(pointC, pointD);
      int dimension4 = detector.transitionsBetween(pointD, pointA);
      ResultPoint[] tmpCorners = new ResultPoint[]{pointD, pointA, pointB, pointC};
      // The corners of the side with the fewest transitions end at positions 1 and 2. Example:
      // counts AB 20, BC 3, CD 18, DA 19 give order A, B, C, D with B–C in the middle; if AB were
      // lowest the order would stay D, A, B, C.
      if (dimension1 > dimension2) {
          tmpCorners[0] = pointA;
          tmpCorners[1] = pointB;
          tmpCorners[2] = pointC;
          tmpCorners[3] = pointD;
          dimension1 = dimension2;
      }
      if (dimension1 > dimension3) {
          tmpCorners[0] = pointB;
          tmpCorners[1] = pointC;
          tmpCorners[2] = pointD;
          tmpCorners[3] = pointA;
          dimension1 = dimension3;
      }
      if (dimension1 > dimension4) {
          tmpCorners[0] = pointC;
          tmpCorners[1] = pointD;
          tmpCorners[2] = pointA;
          tmpCorners[3] = pointB;
      }
      pointA = tmpCorners[0];
      pointB = tmpCorners[1];
      pointC = tmpCorners[2];
      pointD = tmpCorners[3];

      // Decide which neighbouring side continues the solid border
      int shift = (detector.transitionsBetween(pointA, pointD) + 1) << 2;
      ResultPoint shiftedB = Detector.shiftPoint(pointB, pointC, shift);
      ResultPoint shiftedC = Detector.shiftPoint(pointC, pointB, shift);
      if (detector.transitionsBetween(shiftedB, pointA) < detector.transitionsBetween(shiftedC, pointD)) {
          tmpCorners[0] = pointA;
          tmpCorners[1] = pointB;
          tmpCorners[2] = pointC;
          tmpCorners[3] = pointD;
      } else {
          tmpCorners[0] = pointB;
          tmpCorners[1] = pointC;
          tmpCorners[2] = pointD;
          tmpCorners[3] = pointA;
      }
      pointA = tmpCorners[0];
      pointB = tmpCorners[1];
      pointC = tmpCorners[2];
      pointD = tmpCorners[3];

      // Recompute the fourth corner from the transitions along the other sides
      int transitionsAD = detector.transitionsBetween(pointA, pointD);
      ResultPoint pointAs = Detector.shiftPoint(pointA, pointB, (detector.transitionsBetween(pointB, pointD) + 1) << 2);
      ResultPoint pointCs = Detector.shiftPoint(pointC, pointB, (transitionsAD + 1) << 2);
      int transitionsTop = detector.transitionsBetween(pointAs, pointD);
      int transitionsRight = detector.transitionsBetween(pointCs, pointD);
      float stepsTop = transitionsTop + 1;
      // Two candidates for D: maybeC steps from D by (C−B)/stepsTop, maybeB by (A−B)/stepsRight.
      // Example: C.x − B.x = 100, 9 transitions (stepsTop 10), D.x = 50 gives maybeC.x = 60.
      ResultPoint maybeC = new ResultPoint((pointC.x - pointB.x) / stepsTop + pointD.x,
          MathUtils.scaledDelta(pointC.y, pointB.y, stepsTop, pointD.y));
      float stepsRight = transitionsRight + 1;
      ResultPoint maybeB = new ResultPoint((pointA.x - pointB.x) / stepsRight + pointD.x,
          MathUtils.scaledDelta(pointA.y, pointB.y, stepsRight, pointD.y));
      ResultPoint corrected;
      // A candidate must pass isValid; if both do, the one with more transitions to the shifted A
      // and C points wins, ties going to maybeB; if neither does, decoding fails.
      if (detector.isValid(maybeC)) {
          if (detector.isValid(maybeB)) {
              int midPoint1XAdjacent = detector.transitionsBetween(pointAs, maybeC) + detector.transitionsBetween(pointCs, maybeC);
              int midPoint2XAdjacent = detector.transitionsBetween(pointAs, maybeB) + detector.transitionsBetween(pointCs, maybeB);
              if (midPoint1XAdjacent > midPoint2XAdjacent) {
                  corrected = maybeC;
              } else {
                  corrected = maybeB;
              }
          } else {
              corrected = maybeC;
          }
      } else {
          if (!detector.isValid(maybeB)) {
              corrected = null;
          } else {
              corrected = maybeB;
          }      }

      if (corrected != null) {
          pointD = corrected;
          tmpCorners[0] = pointA;
          tmpCorners[1] = pointB;
          tmpCorners[2] = pointC;
          tmpCorners[3] = pointD;
          corners = tmpCorners;
      } else {
            throw   NotFoundException.INSTANCE;
      }

      // Move the corners onto the centres of the outer modules
      pointA = corners[0];
      pointB = corners[1];
      pointC = corners[2];
      pointD = corners[3];
      int dimensionAD = detector.transitionsBetween(pointA, pointD) + 1;
      ResultPoint centerShiftA = Detector.shiftPoint(pointA, pointB, (detector.transitionsBetween(pointC, pointD) + 1) << 2);
      ResultPoint centerShiftC = Detector.shiftPoint(pointC, pointB, dimensionAD << 2);
      int dimV = detector.transitionsBetween(centerShiftA, pointD) + 1;
      int dimH = detector.transitionsBetween(centerShiftC, pointD) + 1;
      // Odd counts are rounded up to even, e.g. 13 becomes 14.
      if ((dimV & 0x01) == 1) {
        dimV += 1;
      }
      if ((dimH & 0x01) == 1) {
        dimH += 1;
      }
      float centerX = (pointA.x + pointB.x + pointC.x + pointD.x) / 4.0f;
      float centerY = (pointA.y + pointB.y + pointC.y + pointD.y) / 4.0f;
      pointA = Detector.moveAway(pointA, centerX, centerY);
      pointB = Detector.moveAway(pointB, centerX, centerY);
      pointC = Detector.moveAway(pointC, centerX, centerY);
      pointD = Detector.moveAway(pointD, centerX, centerY);
      int shiftH = dimH << 2;
      ResultPoint shiftedAB = Detector.shiftPoint(pointA, pointB, shiftH);
      int shiftV = dimV << 2;
      // Each corner is shifted toward one neighbour by dimH << 2 and then toward the other by dimV
      // << 2.
      ResultPoint[] shifted = {
          Detector.shiftPoint(shiftedAB, pointD, shiftV),
          Detector.shiftPoint(Detector.shiftPoint(pointB, pointA, shiftH), pointC, shiftV),
          Detector.shiftPoint(Detector.shiftPoint(pointC, pointD, shiftH), pointB, shiftV),
          Detector.shiftPoint(Detector.shiftPoint(pointD, pointC, shiftH), pointA, shiftV)};

      // This order fixes the destination quad for the sampler and the points returned in the
      // result.
      ResultPoint topLeft = shifted[0];
      ResultPoint bottomLeft = shifted[1];
      ResultPoint bottomRight = shifted[2];
      ResultPoint topRight = shifted[3];
      
      int dimensionTop = detector.transitionsBetween(topLeft, topRight) + 1;
      int dimensionRight = detector.transitionsBetween(bottomRight, topRight) + 1;
      if ((dimensionTop & 0x01) == 1) {
        dimensionTop += 1;
      }
      if ((dimensionRight & 0x01) == 1) {
        dimensionRight += 1;
      }

      // Nearly square regions use the larger dimension on both sides
      if (4 * dimensionTop < 7 * dimensionRight && 4 * dimensionRight < 7 * dimensionTop) {
        dimensionTop = Math.max(dimensionTop, dimensionRight);
        dimensionRight = dimensionTop;
      }

      // Sample the grid
      GridSampler sampler = GridSampler.gridSampler;
      // Module centres 0.5 to dimension − 0.5 of a dimensionTop by dimensionRight grid map onto
      // the four image corners, so each sample lands mid-module.
      BitMatrix bits = sampler.sampleGrid(matrix, dimensionTop,
                                                                   dimensionRight, PerspectiveTransform
                                                                   .quadrilateralToQuadrilateral(
                                                                                         0.5f, 0.5f, dimensionTop - 0.5f, 0.5f,
                                                                                         dimensionTop - 0.5f, (dimensionRight - 0.5f),
                                                                                         0.5f, (dimensionRight - 0.5f),
                                                                                         (topLeft.x),
                                                                                         (topLeft.y),
                                                                                         (topRight.x),
                                                                                         topRight.y, bottomRight.x, bottomRight.y, bottomLeft.x,
                                                                                         bottomLeft.y               
                                                                                     ));
      
      points = new ResultPoint[] { topLeft, bottomLeft, bottomRight,  topRight};
      decoderResult = decoder.decode(bits);
    }
    String correctedText = decoderResult.text;
    byte[] correctedRawBytes = decoderResult.rawBytes;
    Result result = new Result(
        correctedText,
        correctedRawBytes,
        points,
        BarcodeFormat.DATA_MATRIX);
    List<byte[]> byteSegments = decoderResult.byteSegments;
    // Metadata is attached only when the decoder supplied it.
    if (byteSegments != null) {
      result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
    }
    String ecLevel = decoderResult.ecLevel;
    if (ecLevel != null) {
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    return result;
  }



  @Override
  public Result decode(BinaryBitmap image)
      throws NotFoundException, ChecksumException, FormatException {
    // No hints means the detector path is taken.
    return decode(image, null);
  }

  @Override
  public void reset() {
    // do nothing
  }


    /**
     * One Decoder serves every decode call on this reader.
     */
    public final Decoder decoder = new Decoder();

    public static final ResultPoint[] NO_POINTS = new ResultPoint[0];

    /**
     * Scans right from the top-left black bit to the first white bit; e.g. black at x 10–19 and
     * white at 20 returns 10. A run reaching the image edge throws NotFoundException since no
     * module boundary was seen.
     */
    private static int moduleSize(int[] leftTopBlack, BitMatrix image) throws NotFoundException {
      // Length of the run of set bits starting at the top-left corner
      int width = image.width;
      int x = leftTopBlack[0];
      int y = leftTopBlack[1];
      while (x < width && image.get(x, y)) {
        x++;
      }
      if (x == width) {
        throw NotFoundException.INSTANCE;
      }
      return x - leftTopBlack[0];
    }    
}
