// Stand-in for the barcode writer interface of a library copy that the tree renamed (its body,
// BarcodeWriterBase, is ZXing's OneDimensionalCodeWriter on ZXing's served types): encode the
// contents with the given hints into a bit matrix.
package unnamed;

import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;

public interface BarcodeEncoder {
    BitMatrix encode(String contents, int padding, EnumMap<EncodeHintType, ?> hints);
}
