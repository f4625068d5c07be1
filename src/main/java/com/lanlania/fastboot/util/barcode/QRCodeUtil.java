/*
 * Encodes text as a QR code with ZXing and writes it to "<filePath>/<fileName>.png", creating the
 * folder first if it is missing. Both public methods go through creatCode, which fixes UTF-8 text,
 * medium error correction and a two-module margin. The image is 300 by 300 pixels unless a
 * positive size is given.
 */
package com.lanlania.fastboot.util.barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

/**
 * 二维码工具
 */
public class QRCodeUtil {

	private static int default_width = 300;
	private static int default_height = 300;
	private static String format = "png";// 二维码的图片格式

	/**
	 * 生成默认大小的二维码图片到指定路径
	 * @param filePath 生成文件所在的路径
	 * @param fileName 生成的文件名
	 * @param contents 二维码里面要携带的参数信息，这里建议放根据自己需求放置
	 */
	public static void getCommoneQRCode(String filePath, String fileName, String contents) {
		creatCode(contents, filePath, fileName, default_width, default_height);
	}

	/**
	 * 生成指定大小的二维码图片到指定路径
	 * @param contents 二维码里面要携带的参数信息
	 * @param filePath 生成文件所在的路径
	 * @param fileName 生成的文件名
	 * @param width    生成的二维码宽度
	 * @param height   生成的二维码高度
	 */
	public static void getQRCode(String contents, String filePath, String fileName, int width, int height) {
		// Each dimension falls back on its own: width 0 and height 150 give a 300 by 150 image.
		width = width <= 0 ? default_width : width;
		height = height <= 0 ? default_height : height;
		creatCode(contents, filePath, fileName, width, height);
	}

	private static void creatCode(String contents, String filePath, String fileName, int width, int height) {
		// 二维码相关参数设置
		HashMap<EncodeHintType, Object> hints = new HashMap<>();
		// UTF-8 lets non-ASCII content, such as Chinese text, be encoded.
		hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
		hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
		hints.put(EncodeHintType.MARGIN, 2);
		// 生成文件
		File file = new File(filePath + File.separator + fileName + ".png");
		// The folder must exist before FileOutputStream opens the file, or opening it would fail.
		File fileDir = new File(filePath);
		if (!fileDir.exists()) {
			fileDir.mkdirs();
		}
		try (FileOutputStream out = new FileOutputStream(file)) {
			// 二维码参数对象
			QRCodeWriter writer = new QRCodeWriter();
			// 开始编码信息
			BitMatrix encode = writer.encode(contents, BarcodeFormat.QR_CODE, width, height, hints);
			// 将编码转换为图像流
			MatrixToImageWriter.writeToStream(encode,format,out);
		} catch (Exception e) {
			// The stream is already closed here, so the incomplete image is removed before the
			// error is rethrown as an unchecked exception.
			file.delete();
			throw new RuntimeException(e);
		}
	}
}
