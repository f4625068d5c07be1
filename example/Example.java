/*
 * Command-line demo that writes a CODE128 barcode and a QR code as PNG files into a directory,
 * then prints the byte sizes of the in-memory barcode and QR images and the fullFuzzy pattern of
 * the same text.
 */
import com.lanlania.fastboot.util.StringUtils;
import com.lanlania.fastboot.util.barcode.BarCodeUtil;
import com.lanlania.fastboot.util.barcode.CodeTypeEnum;
import com.lanlania.fastboot.util.barcode.QRCodeUtil;
import com.lanlania.fastboot.util.io.Barcode;

/**
 * 示例: java ... example/Example.java 输出目录 内容
 */
public class Example {

    public static void main(String[] args) {
        // Needs two arguments, the output directory and then the content; with fewer, this line
        // throws ArrayIndexOutOfBoundsException.
        String dir = args[0], text = args[1];
        BarCodeUtil.getBarCode(CodeTypeEnum.CODE128, dir + "/barcode.png", text);
        // The name is given without an extension, and the file is expected as qrcode.png.
        QRCodeUtil.getCommoneQRCode(dir, "qrcode", text);
        System.out.println("wrote " + dir + "/barcode.png and " + dir + "/qrcode.png");
        System.out.println("generateQRCode: " + Barcode.generateQRCode(text).length + " bytes");
        System.out.println("generateBarcode: " + Barcode.generateBarcode(text).length + " bytes");
        System.out.println("fullFuzzy: " + StringUtils.fullFuzzy(text));
    }
}
