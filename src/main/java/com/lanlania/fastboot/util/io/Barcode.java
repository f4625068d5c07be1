/*
 * Returns QR code or Code 128 images as PNG bytes instead of files. Each generator writes code.png
 * into a fresh temporary directory; readAndDelete reads the bytes, then removes the file and the
 * directory.
 */
package com.lanlania.fastboot.util.io;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Consumer;

import com.lanlania.fastboot.util.barcode.BarCodeUtil;
import com.lanlania.fastboot.util.barcode.CodeTypeEnum;
import com.lanlania.fastboot.util.barcode.QRCodeUtil;

/**
 * 条码生成
 */
public class Barcode {

	/**
	 * 生成二维码
	 */
	public static byte[] generateQRCode(String content) {
		return readAndDelete(dir -> QRCodeUtil.getCommoneQRCode(dir, "code", content));
	}

	/**
	 * 生成条形码
	 */
	public static byte[] generateBarcode(String content) {
		// This path has to match the code.png that readAndDelete resolves, or the read would fail.
		return readAndDelete(dir -> BarCodeUtil.getBarCode(CodeTypeEnum.CODE128, dir + "/code.png", content));
	}

	/**
	 * 在临时目录中生成 code.png, 读出其字节后删除
	 */
	private static byte[] readAndDelete(Consumer<String> writer) {
		try {
			Path dir = Files.createTempDirectory("barcode");
			Path file = dir.resolve("code.png");
			try {
				writer.accept(dir.toString());
				return Files.readAllBytes(file);
			} finally {
				// Cleanup runs even when the writer throws. deleteIfExists allows for a file the
				// generator already deleted, while delete fails if any other file was left in the
				// directory.
				Files.deleteIfExists(file);
				Files.delete(dir);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

}
