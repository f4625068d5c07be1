/*
 * Decodes the PNG byte arrays from Barcode.generateQRCode and generateBarcode to confirm each
 * holds the given text, including non-ASCII text in the QR code.
 */
package com.lanlania.fastboot.util.io;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;

import javax.imageio.ImageIO;

import org.junit.Test;

import com.lanlania.fastboot.util.barcode.BarCodeUtilTest;

public class BarcodeTest {

	/**
	 * ImageIO parses the bytes, then the shared ZXing decoder from BarCodeUtilTest reads the
	 * image.
	 */
	private static String decode(byte[] png) throws Exception {
		return BarCodeUtilTest.decode(ImageIO.read(new ByteArrayInputStream(png)));
	}

	@Test
	public void bytesArePngsOfTheContent() throws Exception {
		assertEquals("条码 A-1", decode(Barcode.generateQRCode("条码 A-1")));
		assertEquals("A-1", decode(Barcode.generateBarcode("A-1")));
	}
}
