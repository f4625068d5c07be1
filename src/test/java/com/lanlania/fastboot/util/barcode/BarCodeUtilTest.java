/*
 * Writes each barcode type to PNG through BarCodeUtil and decodes the file with ZXing to check its
 * content. It also checks image height, the deprecated directory-plus-name form, cleanup on
 * failure and bare relative paths. decode is public static, so the QR and byte-array tests reuse
 * it.
 */
package com.lanlania.fastboot.util.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

public class BarCodeUtilTest {

    /**
     * TemporaryFolder gives each test a fresh directory and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * 用 ZXing 读出图片中的内容
     */
    public static String decode(BufferedImage image) throws Exception {
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new BufferedImageLuminanceSource(image)));
        // TRY_HARDER makes ZXing search the image more thoroughly; if no code is found, decode
        // throws and the test fails.
        return new MultiFormatReader().decode(bitmap, Map.of(DecodeHintType.TRY_HARDER, true)).getText();
    }

    private String write(CodeTypeEnum type, String code) throws Exception {
        // The new/dir folders do not exist yet, so this passes only if getBarCode creates missing
        // parent directories.
        String path = tmp.getRoot() + "/new/dir/" + type + ".png";
        BarCodeUtil.getBarCode(type, path, code);
        return decode(ImageIO.read(new File(path)));
    }

    @Test
    public void eachTypeWritesReadableBarcode() throws Exception {
        assertEquals("ABC-123", write(CodeTypeEnum.CODE128, "ABC-123"));
        // The input lacks its check digit, and the decoded text must include the computed one. For
        // example, EAN-13 690123456789 weighted 1,3,1,3… sums to 128, giving check digit 2.
        assertEquals("6901234567892", write(CodeTypeEnum.EAN13, "690123456789"));
        assertEquals("012345678905", write(CodeTypeEnum.UPCA, "01234567890"));
        assertEquals("12345678901231", write(CodeTypeEnum.ITF14, "1234567890123"));
    }

    @Test
    public void customHeightGivesTallerImage() throws Exception {
        String low = tmp.getRoot() + "/low.png";
        String high = tmp.getRoot() + "/high.png";
        BarCodeUtil.getBarCode(CodeTypeEnum.CODE128, low, BarCodeUtil.buildProps(true), "42");
        // Same content and base props with only the height raised, so the taller image can come
        // only from setHeight.
        BarCodeUtil.getBarCode(CodeTypeEnum.CODE128, high, BarCodeUtil.buildProps(true).setHeight(25D), "42");
        assertTrue(ImageIO.read(new File(high)).getHeight() > ImageIO.read(new File(low)).getHeight());
    }

    @Test
    @SuppressWarnings("deprecation")
    public void deprecatedFormWritesNamedPng() throws Exception {
        // Takes a directory, a bare name and the content; the file is expected as named.png inside
        // that directory.
        BarCodeUtil.getBarCode(CodeTypeEnum.CODE128, tmp.getRoot().getPath(), "named", "xyz");
        assertEquals("xyz", decode(ImageIO.read(new File(tmp.getRoot(), "named.png"))));
    }

    @Test
    public void invalidContentThrowsAndLeavesNoFile() {
        String path = tmp.getRoot() + "/bad.png";
        assertThrows(RuntimeException.class, () -> BarCodeUtil.getBarCode(CodeTypeEnum.EAN13, path, "letters"));
        // No partial file may remain after the exception.
        assertFalse(new File(path).exists());
    }

    @Test
    public void bareFileNameIsWrittenToWorkingDir() throws Exception {
        // A relative path with no parent, resolved against the working directory; finally removes
        // the file even when an assertion fails.
        File file = new File("bare-name-test.png");
        try {
            BarCodeUtil.getBarCode(CodeTypeEnum.CODE128, file.getPath(), "42");
            assertEquals("42", decode(ImageIO.read(file)));
        } finally {
            file.delete();
        }
    }
}
