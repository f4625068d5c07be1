package com.lanlania.fastboot.util.io;

/**
 * 条码生成
 */
public class Barcode {

	/**
	 * 生成二维码
	 */
	public static byte[] generateQRCode(String content) {
		return new byte[] {};
	}

	/**
	 * 生成条形码
	 */
	public static byte[] generateBarcode(String content) {
		return new byte[] {};
	}

}
