/*
 * Corrects a block of codewords in place with a Reed-Solomon decoder over the Data Matrix
 * 256-element field, working either on the whole block or on one of its two interleaved halves.
 * The constructor builds the decoder once. decode copies the selected bytes out as unsigned ints,
 * corrects them, and writes the corrected data positions back into the caller's array.
 */
package barcode;

import com.google.zxing.ChecksumException;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

public final class InterleavedReedSolomonDecoder {

  public final ReedSolomonDecoder reedSolomonDecoder;

  public InterleavedReedSolomonDecoder() {
    this.reedSolomonDecoder = new ReedSolomonDecoder(GenericGF.DATA_MATRIX_FIELD_256);
  }

  // Mode 0 corrects all codewords; modes 1 and 2 correct only every other codeword,
  // starting at offset 0 or 1 respectively.
  public final void decode(byte[] codewordBytes, int start, int dataCodewords, int ecCodewords, int mode) throws ChecksumException {
    int codewords = dataCodewords + ecCodewords;
    int divisor = mode == 0 ? 1 : 2;
    // In modes 1 and 2 the array holds half the codewords, for example 10 data plus 8
    // error-correction codewords gives 18, and mode 2 picks the odd indices 1..17 into slots 0..8.
    int[] codewordInts = new int[codewords / divisor];

    int index;
    int i;
    for(i = 0; i < codewords; ++i) {
      if (mode == 0 || i % 2 == mode - 1) {
        index = i / divisor;
        // Masking with 255 turns the signed byte into 0..255, the range the field expects.
        codewordInts[index] = codewordBytes[i + start] & 255;
      }
    }

    try {
      this.reedSolomonDecoder.decode(codewordInts, ecCodewords / divisor);
    } catch (ReedSolomonException e) {
      throw ChecksumException.getChecksumInstance();
    }

    // Only data positions are copied back, so the error-correction bytes in the caller's array
    // keep their received values.
    for(i = 0; i < dataCodewords; ++i) {
      if (mode == 0 || i % 2 == mode - 1) {
        codewordBytes[i + start] = (byte)codewordInts[i / divisor];
      }
    }

  }
}
