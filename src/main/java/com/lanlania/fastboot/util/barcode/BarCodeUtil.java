/*
 * Renders one-dimensional barcodes to PNG files with barcode4j. Every public overload ends in the
 * Property-based getBarCode, which first creates any missing parent folders. It then picks a
 * barcode bean for the requested type, sizes it from the Property, and draws the content onto a
 * black-and-white bitmap canvas that streams straight into the file. Callers outside this package
 * get a Property through buildProps or buildDefaultProps, because its constructor is
 * package-private. A failed render deletes the file and rethrows the cause as an unchecked
 * exception.
 */
package com.lanlania.fastboot.util.barcode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.krysalis.barcode4j.BarcodeGenerator;
import org.krysalis.barcode4j.impl.AbstractBarcodeBean;
import org.krysalis.barcode4j.impl.code128.Code128Bean;
import org.krysalis.barcode4j.impl.int2of5.ITF14Bean;
import org.krysalis.barcode4j.impl.upcean.EAN13Bean;
import org.krysalis.barcode4j.impl.upcean.UPCABean;
import org.krysalis.barcode4j.output.bitmap.BitmapCanvasProvider;

/**
 * 条形码生成工具
 */
public class BarCodeUtil {

    /**
     * 已弃用
     * 建议使用另一个重载方法
     *
     * @param type     条形码类型
     * @param filePath 最终生成的文件路径
     * @param fileName 最终生成的文件名称
     * @param code     需要生成的内容
     */
    @Deprecated
    public static void getBarCode(CodeTypeEnum type, String filePath, String fileName, String code) {
        // Builds "<dir>/<name>.png" and uses the field defaults of a fresh Property, which are the
        // same values buildDefaultProps gives.
        getBarCode(type, filePath + File.separator + fileName + ".png", new Property(false), code);
    }

    /**
     * 获得比较漂亮的条形码
     *
     * @param type     类型
     * @param filePath 文件路径(含名称. 例如/tmp/a.png)
     * @param property 自定义属性
     * @param code     需要生成的内容
     */
    public static void getBarCode(CodeTypeEnum type, String filePath, Property property, String code) {
        // 指定图片输出路径
        File file = generatePath(filePath);

        // try-with-resources closes the stream before the catch block runs, so the partly written
        // file can be deleted there.
        try (OutputStream os = new FileOutputStream(file)) {
            BarcodeGenerator generator = getBarcodeGenerator(type, property);
            BitmapCanvasProvider canvas = getCanvas(os, property.getDpi());
            generator.generateBarcode(canvas, code);
            // finish() encodes the drawn bitmap and writes it to the stream; without it the file
            // would get no image data.
            canvas.finish();
        } catch (Exception e) {
            // The result of delete is ignored. Any failure, including content the chosen symbology
            // rejects, reaches the caller wrapped in RuntimeException.
            file.delete();
            throw new RuntimeException(e);
        }
    }

    /**
     * 获得比较漂亮的条形码
     *
     * @param type     类型
     * @param filePath 文件路径(含名称. 例如/tmp/a.png)
     * @param code     需要生成的内容
     * @see BarCodeUtil#buildDefaultProps()
     */
    public static void getBarCode(CodeTypeEnum type, String filePath, String code) {
        getBarCode(type, filePath, buildDefaultProps(), code);
    }

    /**
     * 示例属性
     *
     * @return 示例属性
     */
    public static Property buildDefaultProps() {
        return buildProps(false);
    }

    /**
     * 构建属性
     *
     * @param custom true使用自定义的属性 false 则使用默认
     * @return 属性
     */
    public static Property buildProps(boolean custom) {
        return new Property(custom);
    }

    /**
     * 常见属性
     */
    public static class Property {

        Property(boolean customProps) {
            this.customProps = customProps;
        }

        private boolean customProps;
        /**
         * 高度(mm)
         */
        private Double height = 12.5D;
        /**
         * 宽度(条的最窄元素宽度 单位MM)
         */
        private Double width = 0.55D;
        /**
         * 下方字体大小(mm)
         */
        private Double fontSize = 3.25D;

        /**
         * Passed to the bitmap canvas as its resolution; together with the millimetre sizes it
         * decides the pixel size of the image.
         */
        private int dpi = 255;

        public int getDpi() {
            return dpi;
        }

        public void setDpi(int dpi) {
            this.dpi = dpi;
        }

        public Double getFontSize() {
            return fontSize;
        }

        public Property setFontSize(Double fontSize) {
            this.fontSize = fontSize;
            return this;
        }

        public Double getWidth() {
            return width;
        }

        public Property setWidth(Double width) {
            this.width = width;
            return this;
        }

        public Double getHeight() {
            return height;
        }

        public Property setHeight(Double height) {
            this.height = height;
            return this;
        }
    }

    private static BarcodeGenerator getBarcodeGenerator(CodeTypeEnum type, Property property) {
        AbstractBarcodeBean bean;
        switch (type) {
        case CODE128:
            bean = new Code128Bean();
            break;
        case ITF14:
            bean = new ITF14Bean();
            break;
        case UPCA:
            bean = new UPCABean();
            break;
        default:
            // EAN-13 is also used for any enum constant not matched above.
            bean = new EAN13Bean();
            break;
        }
        if (property != null) {
            bean.setBarHeight(property.getHeight());
            bean.setModuleWidth(property.getWidth());
            bean.setFontSize(property.getFontSize());
        }
        return bean;
    }

    private static File generatePath(String filePath) {
        // getAbsoluteFile gives a bare name such as "a.png" the working directory as its parent,
        // so getParentFile returns a folder here rather than null.
        File folders = new File(filePath).getAbsoluteFile().getParentFile();
        if (!folders.exists()) {
            folders.mkdirs();
        }
        return new File(filePath);
    }

    private static BitmapCanvasProvider getCanvas(OutputStream os, int dpi) {
        // TYPE_BYTE_BINARY makes a 1-bit black-and-white image; antialiasing is off and the
        // orientation is 0 degrees.
        return new BitmapCanvasProvider(os, "image/x-png", dpi, BufferedImage.TYPE_BYTE_BINARY, false, 0);
    }

    public static void main(String[] args) {
        // Writes a Code 128 barcode for "21312131" to /tmp/test111.png with the default
        // properties.
        getBarCode(CodeTypeEnum.CODE128, "/tmp/test111.png", "21312131");
    }
}
