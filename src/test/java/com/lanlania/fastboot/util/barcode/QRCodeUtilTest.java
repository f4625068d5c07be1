/*
 * Writes QR codes through QRCodeUtil and checks the default 300-pixel square, round-tripping of
 * non-ASCII text, the fallback for non-positive sizes, and that over-long content fails without
 * leaving a file.
 */
package com.lanlania.fastboot.util.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class QRCodeUtilTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void commonQRCodeIs300SquareAndReadsBack() throws Exception {
		String dir = tmp.getRoot() + "/new";
		// The Chinese characters check that non-ASCII content survives encoding and decoding.
		QRCodeUtil.getCommoneQRCode(dir, "qr", "二维码 qr-1");
		BufferedImage image = ImageIO.read(new File(dir, "qr.png"));
		assertEquals(300, image.getWidth());
		assertEquals(300, image.getHeight());
		assertEquals("二维码 qr-1", BarCodeUtilTest.decode(image));
	}

	@Test
	public void nonPositiveSizeFallsBackTo300() throws Exception {
		// Argument order is content, directory, name, width, height; both 0 and -1 fall back to
		// 300.
		QRCodeUtil.getQRCode("abc", tmp.getRoot().getPath(), "qr", 0, -1);
		BufferedImage image = ImageIO.read(new File(tmp.getRoot(), "qr.png"));
		assertEquals(300, image.getWidth());
		assertEquals(300, image.getHeight());
	}

	@Test
	public void tooLongContentThrowsAndLeavesNoFile() {
		// 5000 characters exceed the capacity of the largest QR symbol, so encoding must throw.
		assertThrows(RuntimeException.class, () -> QRCodeUtil.getCommoneQRCode(tmp.getRoot().getPath(), "long", "x".repeat(5000)));
		assertFalse(new File(tmp.getRoot(), "long.png").exists());
	}
}
